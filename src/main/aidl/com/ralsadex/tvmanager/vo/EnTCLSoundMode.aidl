package com.ralsadex.tvmanager.vo;
parcelable EnTCLSoundMode;
