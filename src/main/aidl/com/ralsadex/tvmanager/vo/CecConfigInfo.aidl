package com.ralsadex.tvmanager.vo;
parcelable CecConfigInfo;
