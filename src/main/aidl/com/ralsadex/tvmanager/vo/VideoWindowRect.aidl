package com.ralsadex.tvmanager.vo;
parcelable VideoWindowRect;
