/*
 * Signal scan types as a ParcelableEnum, holding only EN_TCL_NONE.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLSignalScanType implements ParcelableEnum {
	EN_TCL_NONE;

	public static final Creator<EnTCLSignalScanType> CREATOR = ParcelableEnum.creator(EnTCLSignalScanType.class);
}
