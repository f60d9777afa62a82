package com.ralsadex.tvmanager.vo;
parcelable DtvPvrMediaFileInfo;
