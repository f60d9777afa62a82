package com.ralsadex.tvmanager.vo;
parcelable EnTCLDtvSSMode;
