/*
 * Video window states as a ParcelableEnum: full or scaled.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLVideoWindowState implements ParcelableEnum {
	EN_TCL_FULL,
	EN_TCL_SCALED;

	public static final Creator<EnTCLVideoWindowState> CREATOR = ParcelableEnum.creator(EnTCLVideoWindowState.class);
}
