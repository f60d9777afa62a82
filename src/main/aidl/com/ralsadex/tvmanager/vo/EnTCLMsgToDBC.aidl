package com.ralsadex.tvmanager.vo;
parcelable EnTCLMsgToDBC;
