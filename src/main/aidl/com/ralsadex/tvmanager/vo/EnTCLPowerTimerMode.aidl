package com.ralsadex.tvmanager.vo;
parcelable EnTCLPowerTimerMode;
