package com.ralsadex.tvmanager.vo;
parcelable EnTCLEnergySaving;
