package com.ralsadex.tvmanager.vo;
parcelable ScreenPixelInfo;
