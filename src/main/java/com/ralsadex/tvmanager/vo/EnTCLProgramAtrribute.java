/*
 * Program attributes as a ParcelableEnum, from EN_TCL_FAVORITE at ordinal 0 to EN_TCL_SCRAMBLE at
 * 5.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLProgramAtrribute implements ParcelableEnum {
	EN_TCL_FAVORITE,
	EN_TCL_HIDE,
	EN_TCL_SKIP,
	EN_TCL_DELETE,
	EN_TCL_LOCK,
	EN_TCL_SCRAMBLE;

	public static final Creator<EnTCLProgramAtrribute> CREATOR = ParcelableEnum.creator(EnTCLProgramAtrribute.class);
}
