package com.ralsadex.tvmanager.vo;
parcelable EnTCLDolbyAudioInfo;
