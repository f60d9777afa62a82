/*
 * Picture setting updates as a ParcelableEnum, holding one black stretch update.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPicSetting implements ParcelableEnum {
	EN_TCL_UPDATE_BLACK_STRETCH;

	public static final Creator<EnTCLPicSetting> CREATOR = ParcelableEnum.creator(EnTCLPicSetting.class);
}
