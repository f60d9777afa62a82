package com.ralsadex.tvmanager.vo;
parcelable EnTCLInputSource;
