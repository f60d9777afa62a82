package com.ralsadex.tvmanager.vo;
parcelable EnTCLPicSetting;
