package com.ralsadex.tvmanager.vo;
parcelable EnTCLProjectType;
