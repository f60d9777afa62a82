package com.ralsadex.tvmanager.vo;
parcelable EnTCLProgramAtrribute;
