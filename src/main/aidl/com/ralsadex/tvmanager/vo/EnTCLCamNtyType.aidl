package com.ralsadex.tvmanager.vo;
parcelable EnTCLCamNtyType;
