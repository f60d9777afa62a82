package com.ralsadex.tvmanager.vo;
parcelable EnTCLAudioStandard;
