package com.ralsadex.tvmanager.vo;
parcelable ENTCLChannelSelectMode;
