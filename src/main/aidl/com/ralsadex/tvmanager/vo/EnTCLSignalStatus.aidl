package com.ralsadex.tvmanager.vo;
parcelable EnTCLSignalStatus;
