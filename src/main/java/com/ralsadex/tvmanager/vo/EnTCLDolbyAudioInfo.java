/*
 * Dolby audio formats as a ParcelableEnum, with EN_TCL_NONE first at ordinal 0.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLDolbyAudioInfo implements ParcelableEnum {
	EN_TCL_NONE,
	EN_TCL_DOLBY_DIGITAL,
	EN_TCL_DOLBY_DIGITAL_PLUS;

	public static final Creator<EnTCLDolbyAudioInfo> CREATOR = ParcelableEnum.creator(EnTCLDolbyAudioInfo.class);
}
