package com.ralsadex.tvmanager.vo;
parcelable EnTCLAustraliaRegion;
