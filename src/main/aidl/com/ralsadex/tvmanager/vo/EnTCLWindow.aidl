package com.ralsadex.tvmanager.vo;
parcelable EnTCLWindow;
