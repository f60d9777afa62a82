package com.ralsadex.tvmanager.vo;
parcelable DateInformation;
