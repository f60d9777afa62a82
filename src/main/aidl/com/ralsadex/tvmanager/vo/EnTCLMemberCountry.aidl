package com.ralsadex.tvmanager.vo;
parcelable EnTCLMemberCountry;
