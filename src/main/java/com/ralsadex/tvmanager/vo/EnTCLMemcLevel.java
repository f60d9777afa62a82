/*
 * MEMC levels as a ParcelableEnum, from EN_TCL_MEMC_CLOSE at ordinal 0 to EN_TCL_MEMC_CUSTOMER at
 * 4.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLMemcLevel implements ParcelableEnum {
	EN_TCL_MEMC_CLOSE,
	EN_TCL_MEMC_LOW,
	EN_TCL_MEMC_MID,
	EN_TCL_MEMC_HIGH,
	EN_TCL_MEMC_CUSTOMER;

	public static final Creator<EnTCLMemcLevel> CREATOR = ParcelableEnum.creator(EnTCLMemcLevel.class);
}
