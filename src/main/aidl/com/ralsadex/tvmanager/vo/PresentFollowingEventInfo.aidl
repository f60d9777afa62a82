package com.ralsadex.tvmanager.vo;
parcelable PresentFollowingEventInfo;
