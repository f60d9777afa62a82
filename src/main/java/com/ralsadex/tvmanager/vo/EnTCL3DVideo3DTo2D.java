/*
 * 3D-to-2D conversion choices as a ParcelableEnum, with off first at ordinal 0 and
 * EN_TCL_3DTO2D_MAX last.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCL3DVideo3DTo2D implements ParcelableEnum {
	EN_TCL_3DTO2D_OFF,
	EN_TCL_3DTO2D_LEFT,
	EN_TCL_3DTO2D_RIGHT,
	EN_TCL_3DTO2D_MAX;

	public static final Creator<EnTCL3DVideo3DTo2D> CREATOR = ParcelableEnum.creator(EnTCL3DVideo3DTo2D.class);
}
