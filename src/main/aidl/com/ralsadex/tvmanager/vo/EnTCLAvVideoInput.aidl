package com.ralsadex.tvmanager.vo;
parcelable EnTCLAvVideoInput;
