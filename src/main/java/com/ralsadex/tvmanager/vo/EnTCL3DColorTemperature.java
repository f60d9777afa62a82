/*
 * 3D color temperature choices as a ParcelableEnum; declaration order fixes each constant's
 * ordinal.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCL3DColorTemperature implements ParcelableEnum {
	EN_TCL_3D_STANDARD,
	EN_TCL_3D_COOL,
	EN_TCL_3D_WARM,
	EN_TCL_3D_MAX;

	public static final Creator<EnTCL3DColorTemperature> CREATOR = ParcelableEnum.creator(EnTCL3DColorTemperature.class);
}
