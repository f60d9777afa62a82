package com.ralsadex.tvmanager.vo;
parcelable EnTCLFineTuneMode;
