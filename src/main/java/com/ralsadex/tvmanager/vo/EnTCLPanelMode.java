/*
 * Panel modes as a ParcelableEnum: EN_TCL_4K2K, normal, then EN_TCL_MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPanelMode implements ParcelableEnum {
	EN_TCL_4K2K,
	EN_TCL_NORMAL,
	EN_TCL_MAX;

	public static final Creator<EnTCLPanelMode> CREATOR = ParcelableEnum.creator(EnTCLPanelMode.class);
}
