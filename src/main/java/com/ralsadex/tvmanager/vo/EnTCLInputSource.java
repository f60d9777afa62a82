/*
 * Input sources as a ParcelableEnum. EN_TCL_NONE sits first so that EN_TCL_ATV lands on id 1 and
 * EN_TCL_DTV on id 2.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = the native source id (1 ATV, 2 DTV). */
public enum EnTCLInputSource implements ParcelableEnum {
	EN_TCL_NONE,
	EN_TCL_ATV,
	EN_TCL_DTV,
	EN_TCL_STORAGE,
	EN_TCL_STORAGE2,
	EN_TCL_KTV,
	EN_TCL_OSD;

	public static final Creator<EnTCLInputSource> CREATOR = ParcelableEnum.creator(EnTCLInputSource.class);
}
