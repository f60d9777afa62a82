package com.ralsadex.tvmanager.vo;
parcelable EnTCLBridgeTiming;
