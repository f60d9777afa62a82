package com.ralsadex.tvmanager.vo;
parcelable EnTCLSourceName;
