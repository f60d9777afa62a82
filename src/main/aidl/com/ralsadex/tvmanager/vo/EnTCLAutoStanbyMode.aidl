package com.ralsadex.tvmanager.vo;
parcelable EnTCLAutoStanbyMode;
