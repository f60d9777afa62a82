/*
 * Picture views as a ParcelableEnum: full, normal, then EN_TCL_MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPictureView implements ParcelableEnum {
	EN_TCL_FULL,
	EN_TCL_NORMAL,
	EN_TCL_MAX;

	public static final Creator<EnTCLPictureView> CREATOR = ParcelableEnum.creator(EnTCLPictureView.class);
}
