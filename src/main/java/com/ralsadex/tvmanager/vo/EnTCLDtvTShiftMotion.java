/*
 * Time-shift motion states as a ParcelableEnum: normal, pause, fast forward, fast backward, then
 * EN_TCL_TSHIFT_MAX at 4.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLDtvTShiftMotion implements ParcelableEnum {
	EN_TCL_TSHIFT_NORMAL,
	EN_TCL_TSHIFT_PAUSE,
	EN_TCL_TSHIFT_FAST_FORWARD,
	EN_TCL_TSHIFT_FAST_BACKWARD,
	EN_TCL_TSHIFT_MAX;

	public static final Creator<EnTCLDtvTShiftMotion> CREATOR = ParcelableEnum.creator(EnTCLDtvTShiftMotion.class);
}
