/*
 * Teletext states as a ParcelableEnum: off at ordinal 0, on at 1, then EN_TCL_TEXT_STATE_MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLTeletextState implements ParcelableEnum {
	EN_TCL_TEXT_STATE_OFF,
	EN_TCL_TEXT_STATE_ON,
	EN_TCL_TEXT_STATE_MAX;

	public static final Creator<EnTCLTeletextState> CREATOR = ParcelableEnum.creator(EnTCLTeletextState.class);
}
