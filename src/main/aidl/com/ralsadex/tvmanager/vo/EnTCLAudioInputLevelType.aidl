package com.ralsadex.tvmanager.vo;
parcelable EnTCLAudioInputLevelType;
