package com.ralsadex.tvmanager.vo;
parcelable EnTCLMemberServiceType;
