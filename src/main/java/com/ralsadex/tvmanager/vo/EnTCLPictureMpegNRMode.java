/*
 * MPEG noise reduction levels as a ParcelableEnum: off, low, middle, high, then EN_TCL_MPEG_NR_MAX
 * at ordinal 4.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPictureMpegNRMode implements ParcelableEnum {
	EN_TCL_MPEG_NR_OFF,
	EN_TCL_MPEG_NR_LOW,
	EN_TCL_MPEG_NR_MIDDLE,
	EN_TCL_MPEG_NR_HIGH,
	EN_TCL_MPEG_NR_MAX;

	public static final Creator<EnTCLPictureMpegNRMode> CREATOR = ParcelableEnum.creator(EnTCLPictureMpegNRMode.class);
}
