package com.ralsadex.tvmanager.vo;
parcelable EnTCLSubtitleMode;
