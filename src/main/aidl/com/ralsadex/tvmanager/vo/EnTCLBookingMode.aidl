package com.ralsadex.tvmanager.vo;
parcelable EnTCLBookingMode;
