package com.ralsadex.tvmanager.vo;
parcelable EnTCLCaptureState;
