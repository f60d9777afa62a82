package com.ralsadex.tvmanager.vo;
parcelable EnTCLVideoStandard;
