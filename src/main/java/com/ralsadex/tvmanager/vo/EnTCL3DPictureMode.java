/*
 * 3D picture modes as a ParcelableEnum; EN_TCL_3D_STANDARD is ordinal 0 and EN_TCL_3D_USER is
 * ordinal 1.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCL3DPictureMode implements ParcelableEnum {
	EN_TCL_3D_STANDARD,
	EN_TCL_3D_USER,
	EN_TCL_3D_MAX;

	public static final Creator<EnTCL3DPictureMode> CREATOR = ParcelableEnum.creator(EnTCL3DPictureMode.class);
}
