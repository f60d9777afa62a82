package com.ralsadex.tvmanager.vo;
parcelable EnTCLMemcLevel;
