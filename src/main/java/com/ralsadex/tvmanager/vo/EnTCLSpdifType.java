/*
 * SPDIF output types as a ParcelableEnum: off, PCM, or auto.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLSpdifType implements ParcelableEnum {
	EN_TCL_OFF,
	EN_TCL_PCM,
	EN_TCL_AUTO;

	public static final Creator<EnTCLSpdifType> CREATOR = ParcelableEnum.creator(EnTCLSpdifType.class);
}
