package com.ralsadex.tvmanager.vo;
parcelable EnTCLDtvTShiftMotion;
