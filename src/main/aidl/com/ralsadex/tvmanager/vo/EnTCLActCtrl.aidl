package com.ralsadex.tvmanager.vo;
parcelable EnTCLActCtrl;
