/*
 * VGA auto adjust results as a ParcelableEnum; here failure is ordinal 0 and success is 1.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLVgaAutoAdjustResult implements ParcelableEnum {
	EN_TCL_END_FAILED,
	EN_TCL_END_SUCESSED;

	public static final Creator<EnTCLVgaAutoAdjustResult> CREATOR = ParcelableEnum.creator(EnTCLVgaAutoAdjustResult.class);
}
