/*
 * Channel selection modes as a ParcelableEnum, with E_TCL_MAX as the last constant.
 */
package com.ralsadex.tvmanager.vo;

public enum ENTCLChannelSelectMode implements ParcelableEnum {
	E_TCL_LAST_STATUS,
	E_TCL_USER_SELECT,
	E_TCL_MAX;

	public static final Creator<ENTCLChannelSelectMode> CREATOR = ParcelableEnum.creator(ENTCLChannelSelectMode.class);
}
