package com.ralsadex.tvmanager.vo;
parcelable EnTCLLanguage;
