/*
 * Analog audio standards as a ParcelableEnum, from EN_TCL_BG at ordinal 0 through EN_TCL_M at 4.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLAudioStandard implements ParcelableEnum {
	EN_TCL_BG,
	EN_TCL_DK,
	EN_TCL_I,
	EN_TCL_L,
	EN_TCL_M;

	public static final Creator<EnTCLAudioStandard> CREATOR = ParcelableEnum.creator(EnTCLAudioStandard.class);
}
