/*
 * Time zones as a ParcelableEnum; three zones take ordinals 0 to 2 and EN_TCL_TIME_ZONE_MAX takes
 * 3.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLTimeZone implements ParcelableEnum {
	EN_TCL_TIME_ZONE_GMT_8,
	EN_TCL_TIME_ZONE_GMT_9,
	EN_TCL_TIME_ZONE_GMT_10,
	EN_TCL_TIME_ZONE_MAX;

	public static final Creator<EnTCLTimeZone> CREATOR = ParcelableEnum.creator(EnTCLTimeZone.class);
}
