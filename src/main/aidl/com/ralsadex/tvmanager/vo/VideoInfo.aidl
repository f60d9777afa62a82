package com.ralsadex.tvmanager.vo;
parcelable VideoInfo;
