package com.ralsadex.tvmanager.vo;
parcelable PanelProperty;
