package com.ralsadex.tvmanager.vo;
parcelable DtvScanOption;
