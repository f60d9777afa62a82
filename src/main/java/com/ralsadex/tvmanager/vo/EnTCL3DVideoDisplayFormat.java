/*
 * 3D video display formats as a ParcelableEnum, with EN_TCL_3D_NONE at ordinal 0 and EN_TCL_3D_MAX
 * at 10. A constant added before MAX shifts MAX's ordinal by one.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCL3DVideoDisplayFormat implements ParcelableEnum {
	EN_TCL_3D_NONE,
	EN_TCL_3D_SIDE_BY_SIDE,
	EN_TCL_3D_TOP_BOTTOM,
	EN_TCL_3D_FRAME_PACKING,
	EN_TCL_3D_LINE_ALTERNATIVE,
	EN_TCL_3D_2DTO3D,
	EN_TCL_3D_AUTO,
	EN_TCL_3D_CHECK_BOARD,
	EN_TCL_3D_PIXEL_ALTERNATIVE,
	EN_TCL_3D_ALTERNATIVE,
	EN_TCL_3D_MAX;

	public static final Creator<EnTCL3DVideoDisplayFormat> CREATOR = ParcelableEnum.creator(EnTCL3DVideoDisplayFormat.class);
}
