package com.ralsadex.tvmanager.vo;
parcelable EnTCLMixedDimmingMode;
