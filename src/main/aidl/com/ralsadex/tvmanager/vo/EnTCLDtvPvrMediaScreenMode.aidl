package com.ralsadex.tvmanager.vo;
parcelable EnTCLDtvPvrMediaScreenMode;
