package com.ralsadex.tvmanager.vo;
parcelable TCLAudioFormat;
