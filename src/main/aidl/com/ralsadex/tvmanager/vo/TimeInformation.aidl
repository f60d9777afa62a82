package com.ralsadex.tvmanager.vo;
parcelable TimeInformation;
