package com.ralsadex.tvmanager.vo;
parcelable EnTCL3DVideo3DTo2D;
