package com.ralsadex.tvmanager.vo;
parcelable EnTCLCaptureType;
