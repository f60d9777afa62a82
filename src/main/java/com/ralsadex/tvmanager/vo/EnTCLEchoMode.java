/*
 * Echo modes as a ParcelableEnum, with a single default constant.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLEchoMode implements ParcelableEnum {
	EN_TCL_ECHO_MODE_DEFAULT;

	public static final Creator<EnTCLEchoMode> CREATOR = ParcelableEnum.creator(EnTCLEchoMode.class);
}
