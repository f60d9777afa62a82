/*
 * Equalizer bands as a ParcelableEnum, ordered from the lowest frequency band to the highest.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLAudioEqType implements ParcelableEnum {
	EN_TCL_100HZ,
	EN_TCL_300HZ,
	EN_TCL_1KHZ,
	EN_TCL_3KHZ,
	EN_TCL_10KHZ;

	public static final Creator<EnTCLAudioEqType> CREATOR = ParcelableEnum.creator(EnTCLAudioEqType.class);
}
