package com.ralsadex.tvmanager.vo;
parcelable EnTCLMmiType;
