package com.ralsadex.tvmanager.vo;
parcelable EnTCLPQDemoMode;
