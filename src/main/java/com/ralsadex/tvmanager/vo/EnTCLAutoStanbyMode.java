/*
 * Auto standby settings as a ParcelableEnum: off at ordinal 0 and the four-hour setting at 1.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLAutoStanbyMode implements ParcelableEnum {
	EN_TCL_AUTO_STANDBY_OFF,
	EN_TCL_AUTO_STANDBY_4H,
	EN_TCL_AUTO_STANDBY_MAX;

	public static final Creator<EnTCLAutoStanbyMode> CREATOR = ParcelableEnum.creator(EnTCLAutoStanbyMode.class);
}
