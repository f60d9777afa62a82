package com.ralsadex.tvmanager.vo;
parcelable AudioLangInfo;
