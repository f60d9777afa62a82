/*
 * Energy saving levels as a ParcelableEnum: off, low, high, then EN_TCL_ENERGY_SAVING_MAX at
 * ordinal 3.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLEnergySaving implements ParcelableEnum {
	EN_TCL_ENERGY_SAVING_OFF,
	EN_TCL_ENERGY_SAVING_LOW,
	EN_TCL_ENERGY_SAVING_HIGH,
	EN_TCL_ENERGY_SAVING_MAX;

	public static final Creator<EnTCLEnergySaving> CREATOR = ParcelableEnum.creator(EnTCLEnergySaving.class);
}
