/*
 * Signal statuses as a ParcelableEnum. Three reserved constants fill ordinals 1 to 3 so that
 * EN_TCL_STABLE lands on 4.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = the native signal status; 4 means stable. */
public enum EnTCLSignalStatus implements ParcelableEnum {
	EN_TCL_NULL,
	EN_TCL_SIGNAL_RESERVED_1,
	EN_TCL_SIGNAL_RESERVED_2,
	EN_TCL_SIGNAL_RESERVED_3,
	EN_TCL_STABLE;

	public static final Creator<EnTCLSignalStatus> CREATOR = ParcelableEnum.creator(EnTCLSignalStatus.class);
}
