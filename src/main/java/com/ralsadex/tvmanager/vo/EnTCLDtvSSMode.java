package com.ralsadex.tvmanager.vo;

public enum EnTCLDtvSSMode implements ParcelableEnum {
	EN_TCL_SS_COMMON_VIDEO,
	EN_TCL_SS_MAX;

	public static final Creator<EnTCLDtvSSMode> CREATOR = ParcelableEnum.creator(EnTCLDtvSSMode.class);
}
