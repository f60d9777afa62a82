package com.ralsadex.tvmanager.vo;
parcelable EnTCLVgaAutoAdjustResult;
