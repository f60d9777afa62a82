package com.ralsadex.tvmanager.vo;
parcelable EnTCLVideoWindowState;
