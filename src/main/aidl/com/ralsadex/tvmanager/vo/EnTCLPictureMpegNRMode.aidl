package com.ralsadex.tvmanager.vo;
parcelable EnTCLPictureMpegNRMode;
