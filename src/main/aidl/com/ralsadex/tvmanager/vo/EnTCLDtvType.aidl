package com.ralsadex.tvmanager.vo;
parcelable EnTCLDtvType;
