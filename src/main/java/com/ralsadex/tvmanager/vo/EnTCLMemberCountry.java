/*
 * Member countries as a ParcelableEnum, holding only EN_TCL_COUNTRY_OTHER.
 */
package com.ralsadex.tvmanager.vo;

/** No name is fixed by the code (TvScanProxy.setSystemCountry ignores it). */
public enum EnTCLMemberCountry implements ParcelableEnum {
	EN_TCL_COUNTRY_OTHER;

	public static final Creator<EnTCLMemberCountry> CREATOR = ParcelableEnum.creator(EnTCLMemberCountry.class);
}
