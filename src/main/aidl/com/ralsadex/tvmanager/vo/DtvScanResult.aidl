package com.ralsadex.tvmanager.vo;
parcelable DtvScanResult;
