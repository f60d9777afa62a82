package com.ralsadex.tvmanager.vo;
parcelable EnTCLSpdifType;
