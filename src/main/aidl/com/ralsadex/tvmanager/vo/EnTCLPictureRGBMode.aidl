package com.ralsadex.tvmanager.vo;
parcelable EnTCLPictureRGBMode;
