/*
 * Black stretch levels as a ParcelableEnum: off, low, high, then EN_TCL_BLACK_MAX at ordinal 3.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPictureBlackStretchMode implements ParcelableEnum {
	EN_TCL_BLACK_OFF,
	EN_TCL_BLACK_LOW,
	EN_TCL_BLACK_HIGH,
	EN_TCL_BLACK_MAX;

	public static final Creator<EnTCLPictureBlackStretchMode> CREATOR = ParcelableEnum.creator(EnTCLPictureBlackStretchMode.class);
}
