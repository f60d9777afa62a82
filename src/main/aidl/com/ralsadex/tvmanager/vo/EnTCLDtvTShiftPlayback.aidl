package com.ralsadex.tvmanager.vo;
parcelable EnTCLDtvTShiftPlayback;
