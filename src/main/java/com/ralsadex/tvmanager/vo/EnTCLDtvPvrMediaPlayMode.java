/*
 * Recorded-media play modes as a ParcelableEnum: normal, repeat one, repeat all, then
 * EN_PLAY_MODE_MAX at ordinal 3.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLDtvPvrMediaPlayMode implements ParcelableEnum {
	EN_PLAY_MODE_NORMAL,
	EN_PLAY_MODE_REPEAT_ONE,
	EN_PLAY_MODE_REPEAT_ALL,
	EN_PLAY_MODE_MAX;

	public static final Creator<EnTCLDtvPvrMediaPlayMode> CREATOR = ParcelableEnum.creator(EnTCLDtvPvrMediaPlayMode.class);
}
