package com.ralsadex.tvmanager.vo;
parcelable TCLAudioLanguageInfo;
