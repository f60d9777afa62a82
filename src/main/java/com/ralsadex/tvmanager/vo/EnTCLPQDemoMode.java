/*
 * PQ demo switch as a ParcelableEnum: off at ordinal 0 and on at 1.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPQDemoMode implements ParcelableEnum {
	EN_TCL_DEMO_OFF,
	EN_TCL_DEMO_ON;

	public static final Creator<EnTCLPQDemoMode> CREATOR = ParcelableEnum.creator(EnTCLPQDemoMode.class);
}
