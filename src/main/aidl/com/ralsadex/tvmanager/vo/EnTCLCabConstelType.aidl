package com.ralsadex.tvmanager.vo;
parcelable EnTCLCabConstelType;
