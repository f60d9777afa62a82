package com.ralsadex.tvmanager.vo;
parcelable DtvTeletextShowState;
