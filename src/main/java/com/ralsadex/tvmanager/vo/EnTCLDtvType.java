/*
 * Digital tuner types as a ParcelableEnum; EN_TCL_DVBC is tuner id 0 and EN_TCL_DVBT2 is 4.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = Tuner.TUNER_* id. */
public enum EnTCLDtvType implements ParcelableEnum {
	EN_TCL_DVBC,
	EN_TCL_DTMB,
	EN_TCL_DVBT,
	EN_TCL_ATSC,
	EN_TCL_DVBT2;

	public static final Creator<EnTCLDtvType> CREATOR = ParcelableEnum.creator(EnTCLDtvType.class);
}
