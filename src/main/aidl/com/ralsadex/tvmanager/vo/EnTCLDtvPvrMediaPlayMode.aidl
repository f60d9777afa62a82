package com.ralsadex.tvmanager.vo;
parcelable EnTCLDtvPvrMediaPlayMode;
