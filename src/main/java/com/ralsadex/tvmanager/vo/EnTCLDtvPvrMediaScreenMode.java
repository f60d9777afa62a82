/*
 * Recorded-media screen modes as a ParcelableEnum, with auto at ordinal 0 and full at 1.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLDtvPvrMediaScreenMode implements ParcelableEnum {
	EN_SCREEN_AUTO,
	EN_SCREEN_FULL,
	EN_SCREEN_MAX;

	public static final Creator<EnTCLDtvPvrMediaScreenMode> CREATOR = ParcelableEnum.creator(EnTCLDtvPvrMediaScreenMode.class);
}
