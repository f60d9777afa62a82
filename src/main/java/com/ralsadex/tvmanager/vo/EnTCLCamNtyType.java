/*
 * CAM notification kinds as a ParcelableEnum. values() holds exactly fifteen constants, so the
 * code DtvCiProxy uses as an index must stay within 0..14. New constants go at the end so existing
 * codes keep their meaning.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = CamNtyCommon.CAM_NTY_COND_* code (0..14); DtvCiProxy indexes values() by it. */
public enum EnTCLCamNtyType implements ParcelableEnum {
	EN_TCL_CARD_INSERT,
	EN_TCL_CARD_NAME,
	EN_TCL_CARD_REMOVE,
	EN_TCL_MMI_ENQUIRY,
	EN_TCL_MMI_MENU,
	EN_TCL_MMI_LIST,
	EN_TCL_MMI_CLOSE,
	EN_TCL_HOST_SESS_OPEN,
	EN_TCL_HOST_TUNE,
	EN_TCL_HOST_REPLACE,
	EN_TCL_HOST_CLEAR_REPLACE,
	EN_TCL_HOST_SESS_CLOSE,
	EN_TCL_CA_SYSTEM_ID_WAIT,
	EN_TCL_CA_SYSTEM_ID_READY,
	EN_TCL_CA_SYSTEM_ID_MATCH;

	public static final Creator<EnTCLCamNtyType> CREATOR = ParcelableEnum.creator(EnTCLCamNtyType.class);
}
