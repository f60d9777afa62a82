package com.ralsadex.tvmanager.vo;
parcelable EnTCLPictureType;
