/*
 * Subtitle modes as a ParcelableEnum: normal, hearing impaired, then EN_TCL_SUBTITLE_MAX at
 * ordinal 2.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLSubtitleMode implements ParcelableEnum {
	EN_TCL_SUBTITLE_NORMAL,
	EN_TCL_SUBTITLE_HEARING_IMPAIRED,
	EN_TCL_SUBTITLE_MAX;

	public static final Creator<EnTCLSubtitleMode> CREATOR = ParcelableEnum.creator(EnTCLSubtitleMode.class);
}
