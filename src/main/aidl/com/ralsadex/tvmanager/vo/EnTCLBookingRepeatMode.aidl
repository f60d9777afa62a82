package com.ralsadex.tvmanager.vo;
parcelable EnTCLBookingRepeatMode;
