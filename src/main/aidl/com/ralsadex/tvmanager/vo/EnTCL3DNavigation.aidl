package com.ralsadex.tvmanager.vo;
parcelable EnTCL3DNavigation;
