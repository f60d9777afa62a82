package com.ralsadex.tvmanager.vo;
parcelable ProgramInfo;
