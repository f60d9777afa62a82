package com.ralsadex.tvmanager.vo;
parcelable EnTCLSoundScene;
