/*
 * EPG description types as a ParcelableEnum, holding only EN_TCL_SHORT.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLEpgDescriptionType implements ParcelableEnum {
	EN_TCL_SHORT;

	public static final Creator<EnTCLEpgDescriptionType> CREATOR = ParcelableEnum.creator(EnTCLEpgDescriptionType.class);
}
