package com.ralsadex.tvmanager.vo;
parcelable EnTCLDtvScanStatus;
