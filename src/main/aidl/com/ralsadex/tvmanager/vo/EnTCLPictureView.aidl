package com.ralsadex.tvmanager.vo;
parcelable EnTCLPictureView;
