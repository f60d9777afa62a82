package com.ralsadex.tvmanager.vo;
parcelable DtvProgramSignalInfo;
