package com.ralsadex.tvmanager.vo;
parcelable DtvSubtitleInfo;
