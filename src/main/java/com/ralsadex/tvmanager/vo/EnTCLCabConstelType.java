/*
 * Cable QAM constellations as a ParcelableEnum; a manual scan with EN_TCL_QAM64 puts ordinal 2
 * into DtvScanParams.mod.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = DtvScanParams.mod for a manual scan. No name is fixed by the code. */
public enum EnTCLCabConstelType implements ParcelableEnum {
	EN_TCL_QAM16,
	EN_TCL_QAM32,
	EN_TCL_QAM64,
	EN_TCL_QAM128,
	EN_TCL_QAM256;

	public static final Creator<EnTCLCabConstelType> CREATOR = ParcelableEnum.creator(EnTCLCabConstelType.class);
}
