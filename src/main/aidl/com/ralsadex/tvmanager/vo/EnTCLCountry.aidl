package com.ralsadex.tvmanager.vo;
parcelable EnTCLCountry;
