/*
 * DTV screen modes as a ParcelableEnum. The ordinal is passed as the native mode, so inserting a
 * constant would shift every later mode; for example, EN_TCL_DTV_SS_AUDIO_ONLY is 5 and
 * EN_TCL_DTV_SS_MAX is 10.
 */
package com.ralsadex.tvmanager.vo;

/** Same order as ChannelCommon.ScreenMode: ordinal = the native screen mode. */
public enum EnTCLScreenMode implements ParcelableEnum {
	EN_TCL_DTV_SS_INVALID_SERVICE,
	EN_TCL_DTV_SS_NO_CI_MODULE,
	EN_TCL_DTV_SS_SCRAMBLED_PROGRAM,
	EN_TCL_DTV_SS_CH_BLOCK,
	EN_TCL_DTV_SS_PARENTAL_BLOCK,
	EN_TCL_DTV_SS_AUDIO_ONLY,
	EN_TCL_DTV_SS_DATA_ONLY,
	EN_TCL_DTV_SS_COMMON_VIDEO,
	EN_TCL_DTV_SS_LOCK,
	EN_TCL_DTV_SS_UNLOCK,
	EN_TCL_DTV_SS_MAX;

	public static final Creator<EnTCLScreenMode> CREATOR = ParcelableEnum.creator(EnTCLScreenMode.class);
}
