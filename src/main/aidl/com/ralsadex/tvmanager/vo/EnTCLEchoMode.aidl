package com.ralsadex.tvmanager.vo;
parcelable EnTCLEchoMode;
