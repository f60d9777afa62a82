package com.ralsadex.tvmanager.vo;
parcelable EnTCLColorTemperature;
