package com.ralsadex.tvmanager.vo;
parcelable EnTCLSleepTimer;
