/*
 * Fine tune directions as a ParcelableEnum: up, down, then EN_TCL_MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLFineTuneMode implements ParcelableEnum {
	EN_TCL_UP,
	EN_TCL_DOWN,
	EN_TCL_MAX;

	public static final Creator<EnTCLFineTuneMode> CREATOR = ParcelableEnum.creator(EnTCLFineTuneMode.class);
}
