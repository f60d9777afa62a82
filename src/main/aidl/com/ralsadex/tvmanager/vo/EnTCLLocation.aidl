package com.ralsadex.tvmanager.vo;
parcelable EnTCLLocation;
