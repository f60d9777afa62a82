package com.ralsadex.tvmanager.vo;
parcelable EnTCLDecPageLanguage;
