/*
 * Source labels as a ParcelableEnum. EN_TCL_SOURCE_NAME_OTHER is ordinal 0, the four device labels
 * follow, and EN_TCL_SOURCE_NAME_MAX is 5.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLSourceName implements ParcelableEnum {
	EN_TCL_SOURCE_NAME_OTHER,
	EN_TCL_SOURCE_NAME_DVD,
	EN_TCL_SOURCE_NAME_GAME,
	EN_TCL_SOURCE_NAME_PC,
	EN_TCL_SOURCE_NAME_STB,
	EN_TCL_SOURCE_NAME_MAX;

	public static final Creator<EnTCLSourceName> CREATOR = ParcelableEnum.creator(EnTCLSourceName.class);
}
