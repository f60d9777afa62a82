package com.ralsadex.tvmanager.vo;
parcelable EnTCLLightSensorStatus;
