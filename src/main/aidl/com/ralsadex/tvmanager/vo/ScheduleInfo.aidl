package com.ralsadex.tvmanager.vo;
parcelable ScheduleInfo;
