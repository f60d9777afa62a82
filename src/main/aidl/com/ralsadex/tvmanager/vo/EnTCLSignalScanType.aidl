package com.ralsadex.tvmanager.vo;
parcelable EnTCLSignalScanType;
