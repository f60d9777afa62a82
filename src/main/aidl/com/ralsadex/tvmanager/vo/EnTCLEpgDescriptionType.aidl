package com.ralsadex.tvmanager.vo;
parcelable EnTCLEpgDescriptionType;
