/*
 * Picture modes as a ParcelableEnum; five modes take ordinals 0 to 4 before EN_TCL_MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPictureMode implements ParcelableEnum {
	EN_TCL_STANDARD,
	EN_TCL_VIVID,
	EN_TCL_MILD,
	EN_TCL_USER,
	EN_TCL_STUDIO,
	EN_TCL_MAX;

	public static final Creator<EnTCLPictureMode> CREATOR = ParcelableEnum.creator(EnTCLPictureMode.class);
}
