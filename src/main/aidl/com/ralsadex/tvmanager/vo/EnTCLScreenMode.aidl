package com.ralsadex.tvmanager.vo;
parcelable EnTCLScreenMode;
