package com.ralsadex.tvmanager.vo;
parcelable EnTCLInputSourceSwitchResult;
