package com.ralsadex.tvmanager.vo;
parcelable DtvPvrDiskInfo;
