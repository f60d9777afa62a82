package com.ralsadex.tvmanager.vo;
parcelable EnTCLPictureWhiteBalanceType;
