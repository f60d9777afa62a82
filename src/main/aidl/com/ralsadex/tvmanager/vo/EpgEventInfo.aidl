package com.ralsadex.tvmanager.vo;
parcelable EpgEventInfo;
