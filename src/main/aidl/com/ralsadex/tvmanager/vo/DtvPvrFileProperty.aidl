package com.ralsadex.tvmanager.vo;
parcelable DtvPvrFileProperty;
