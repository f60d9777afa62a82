package com.ralsadex.tvmanager.vo;
parcelable EnTCLPictureNoiseReductionMode;
