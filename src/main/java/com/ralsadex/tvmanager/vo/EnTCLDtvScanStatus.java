/*
 * Scan statuses as a ParcelableEnum. The reserved constants exist so that codes 3 to 6 each have a
 * constant at the same ordinal.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = the native scan status; TvScanProxy maps codes 0..6 (0 processing, 1 complete). */
public enum EnTCLDtvScanStatus implements ParcelableEnum {
	EN_TCL_PROCESSING,
	EN_TCL_COMPLETE,
	EN_TCL_NONE,
	EN_TCL_DTV_SCAN_STATUS_RESERVED_3,
	EN_TCL_DTV_SCAN_STATUS_RESERVED_4,
	EN_TCL_DTV_SCAN_STATUS_RESERVED_5,
	EN_TCL_DTV_SCAN_STATUS_RESERVED_6;

	public static final Creator<EnTCLDtvScanStatus> CREATOR = ParcelableEnum.creator(EnTCLDtvScanStatus.class);
}
