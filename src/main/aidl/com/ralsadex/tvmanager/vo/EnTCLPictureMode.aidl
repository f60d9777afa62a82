package com.ralsadex.tvmanager.vo;
parcelable EnTCLPictureMode;
