package com.ralsadex.tvmanager.vo;
parcelable EnTCLAudioChannel;
