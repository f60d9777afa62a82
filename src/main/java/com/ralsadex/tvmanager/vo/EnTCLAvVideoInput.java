/*
 * AV video input choices as a ParcelableEnum, with automatic selection first at ordinal 0.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLAvVideoInput implements ParcelableEnum {
	EN_TCL_AV_AUTO,
	EN_TCL_AV_CVBS,
	EN_TCL_AV_SVIDEO,
	EN_TCL_AV_MAX;

	public static final Creator<EnTCLAvVideoInput> CREATOR = ParcelableEnum.creator(EnTCLAvVideoInput.class);
}
