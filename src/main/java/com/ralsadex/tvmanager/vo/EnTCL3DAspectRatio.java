/*
 * 3D aspect ratio choices, parceled through the creator that ParcelableEnum builds for this class.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCL3DAspectRatio implements ParcelableEnum {
	EN_TCL_3D_AUTO,
	EN_TCL_3D_16X9,
	EN_TCL_3D_4X3,
	EN_TCL_3D_MAX;

	public static final Creator<EnTCL3DAspectRatio> CREATOR = ParcelableEnum.creator(EnTCL3DAspectRatio.class);
}
