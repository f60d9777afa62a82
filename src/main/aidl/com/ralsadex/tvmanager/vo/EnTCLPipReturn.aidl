package com.ralsadex.tvmanager.vo;
parcelable EnTCLPipReturn;
