package com.ralsadex.tvmanager.vo;
parcelable EnTCLPanelMode;
