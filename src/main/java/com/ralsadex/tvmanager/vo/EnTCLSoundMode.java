/*
 * Sound modes as a ParcelableEnum; six modes take ordinals 0 to 5 before EN_TCL_MAX at 6.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLSoundMode implements ParcelableEnum {
	EN_TCL_STANDARD,
	EN_TCL_MUSIC,
	EN_TCL_MOVIE,
	EN_TCL_NEWS,
	EN_TCL_USER,
	EN_TCL_SUBWOOFER,
	EN_TCL_MAX;

	public static final Creator<EnTCLSoundMode> CREATOR = ParcelableEnum.creator(EnTCLSoundMode.class);
}
