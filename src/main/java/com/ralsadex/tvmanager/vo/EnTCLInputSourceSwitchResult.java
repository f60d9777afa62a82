/*
 * Input source switch results as a ParcelableEnum. Success is ordinal 0 here, unlike
 * EnTCLVgaAutoAdjustResult, where failure is 0.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLInputSourceSwitchResult implements ParcelableEnum {
	EN_TCL_END_SUCESSED,
	EN_TCL_END_FAILED;

	public static final Creator<EnTCLInputSourceSwitchResult> CREATOR = ParcelableEnum.creator(EnTCLInputSourceSwitchResult.class);
}
