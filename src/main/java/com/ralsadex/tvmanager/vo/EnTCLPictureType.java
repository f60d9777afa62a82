/*
 * Picture types as a ParcelableEnum: auto, video, PC, then EN_TCL_MAX at ordinal 3.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPictureType implements ParcelableEnum {
	EN_TCL_AUTO,
	EN_TCL_VIDEO,
	EN_TCL_PC,
	EN_TCL_MAX;

	public static final Creator<EnTCLPictureType> CREATOR = ParcelableEnum.creator(EnTCLPictureType.class);
}
