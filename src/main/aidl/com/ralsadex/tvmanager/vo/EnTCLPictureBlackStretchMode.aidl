package com.ralsadex.tvmanager.vo;
parcelable EnTCLPictureBlackStretchMode;
