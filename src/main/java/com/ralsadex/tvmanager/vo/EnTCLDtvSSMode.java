/*
 * DTV screen states as a ParcelableEnum. The constants match EnTCLScreenMode one for one in the
 * same order, so ordinals line up between the two enums.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLDtvSSMode implements ParcelableEnum {
	EN_TCL_SS_INVALID_SERVICE,
	EN_TCL_SS_NO_CI_MODULE,
	EN_TCL_SS_SCRAMBLED_PROGRAM,
	EN_TCL_SS_CH_BLOCK,
	EN_TCL_SS_PARENTAL_BLOCK,
	EN_TCL_SS_AUDIO_ONLY,
	EN_TCL_SS_DATA_ONLY,
	EN_TCL_SS_COMMON_VIDEO,
	EN_TCL_SS_LOCK,
	EN_TCL_SS_UNLOCK,
	EN_TCL_SS_MAX;

	public static final Creator<EnTCLDtvSSMode> CREATOR = ParcelableEnum.creator(EnTCLDtvSSMode.class);
}
