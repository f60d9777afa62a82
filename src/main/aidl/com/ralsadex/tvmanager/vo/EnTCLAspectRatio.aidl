package com.ralsadex.tvmanager.vo;
parcelable EnTCLAspectRatio;
