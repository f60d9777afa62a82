package com.ralsadex.tvmanager.vo;
parcelable EnTCLTeletextState;
