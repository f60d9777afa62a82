package com.ralsadex.tvmanager.vo;
parcelable EnTCLTimeZone;
