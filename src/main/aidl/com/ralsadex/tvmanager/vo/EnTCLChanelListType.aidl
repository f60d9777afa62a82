package com.ralsadex.tvmanager.vo;
parcelable EnTCLChanelListType;
