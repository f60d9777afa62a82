/*
 * Analog video standards as a ParcelableEnum; eight fixed standards take ordinals 0 to 7 and
 * EN_TCL_AUTO takes 8.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLVideoStandard implements ParcelableEnum {
	EN_TCL_PAL_BGHI,
	EN_TCL_NTSC_M,
	EN_TCL_SECAM,
	EN_TCL_NTSC_44,
	EN_TCL_PAL_M,
	EN_TCL_PAL_N,
	EN_TCL_PAL_60,
	EN_TCL_NOTSTANDARD,
	EN_TCL_AUTO;

	public static final Creator<EnTCLVideoStandard> CREATOR = ParcelableEnum.creator(EnTCLVideoStandard.class);
}
