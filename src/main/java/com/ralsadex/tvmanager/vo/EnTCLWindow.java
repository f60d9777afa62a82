/*
 * Video windows as a ParcelableEnum, holding only EN_TCL_MAIN.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLWindow implements ParcelableEnum {
	EN_TCL_MAIN;

	public static final Creator<EnTCLWindow> CREATOR = ParcelableEnum.creator(EnTCLWindow.class);
}
