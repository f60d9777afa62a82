package com.ralsadex.tvmanager.vo;
parcelable EnTCLAudioEqType;
