/*
 * Countries as a ParcelableEnum; EN_TCL_COUNTRY_NUM at ordinal 2 equals the country count.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLCountry implements ParcelableEnum {
	EN_TCL_ARAB,
	EN_TCL_AUSTRALIA,
	EN_TCL_COUNTRY_NUM;

	public static final Creator<EnTCLCountry> CREATOR = ParcelableEnum.creator(EnTCLCountry.class);
}
