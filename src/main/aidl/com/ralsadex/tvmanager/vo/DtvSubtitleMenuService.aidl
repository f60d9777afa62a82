package com.ralsadex.tvmanager.vo;
parcelable DtvSubtitleMenuService;
