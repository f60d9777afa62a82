package com.ralsadex.tvmanager.vo;
parcelable EnTCLDtvPvrMediaSortType;
