/*
 * 3D navigation modes as a ParcelableEnum, from EN_TCL_3D_MANAUL at ordinal 0 to EN_TCL_3D_MAX at
 * 4.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCL3DNavigation implements ParcelableEnum {
	EN_TCL_3D_MANAUL,
	EN_TCL_3D_AUTO,
	EN_TCL_3D_SEMI_AUTO,
	EN_TCL_3D_TO_2D_AUTO,
	EN_TCL_3D_MAX;

	public static final Creator<EnTCL3DNavigation> CREATOR = ParcelableEnum.creator(EnTCL3DNavigation.class);
}
