/*
 * RGB channel modes as a ParcelableEnum: off, red only, green only, blue only, then EN_TCL_RGB_MAX
 * at 4.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPictureRGBMode implements ParcelableEnum {
	EN_TCL_RGB_OFF,
	EN_TCL_RGB_RED_ONLY,
	EN_TCL_RGB_GREEN_ONLY,
	EN_TCL_RGB_BLUE_ONLY,
	EN_TCL_RGB_MAX;

	public static final Creator<EnTCLPictureRGBMode> CREATOR = ParcelableEnum.creator(EnTCLPictureRGBMode.class);
}
