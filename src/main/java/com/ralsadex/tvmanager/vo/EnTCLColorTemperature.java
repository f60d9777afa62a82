/*
 * Picture color temperatures as a ParcelableEnum, with EN_TCL_PERSONAL at ordinal 3 before
 * EN_TCL_MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLColorTemperature implements ParcelableEnum {
	EN_TCL_STANDARD,
	EN_TCL_COOL,
	EN_TCL_WARM,
	EN_TCL_PERSONAL,
	EN_TCL_MAX;

	public static final Creator<EnTCLColorTemperature> CREATOR = ParcelableEnum.creator(EnTCLColorTemperature.class);
}
