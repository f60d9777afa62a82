package com.ralsadex.tvmanager.vo;
parcelable CecDeviceInfo;
