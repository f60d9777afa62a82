package com.ralsadex.tvmanager.vo;
parcelable DtvPvrMediaVideoDetail;
