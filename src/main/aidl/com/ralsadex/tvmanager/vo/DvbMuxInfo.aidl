package com.ralsadex.tvmanager.vo;
parcelable DvbMuxInfo;
