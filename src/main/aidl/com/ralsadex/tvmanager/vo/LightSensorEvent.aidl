package com.ralsadex.tvmanager.vo;
parcelable LightSensorEvent;
