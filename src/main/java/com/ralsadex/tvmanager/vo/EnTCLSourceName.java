package com.ralsadex.tvmanager.vo;

public enum EnTCLSourceName implements ParcelableEnum {
	EN_TCL_SOURCE_NAME_OTHER,
	EN_TCL_SOURCE_NAME_MAX;

	public static final Creator<EnTCLSourceName> CREATOR = ParcelableEnum.creator(EnTCLSourceName.class);
}
