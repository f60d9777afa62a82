/*
 * White balance parameters as a ParcelableEnum. The three gains take ordinals 0 to 2 and the
 * matching offsets take 3 to 5, each in red, green, blue order.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPictureWhiteBalanceType implements ParcelableEnum {
	EN_TCL_WHITE_BALANCE_R_GAIN,
	EN_TCL_WHITE_BALANCE_G_GAIN,
	EN_TCL_WHITE_BALANCE_B_GAIN,
	EN_TCL_WHITE_BALANCE_R_OFFSET,
	EN_TCL_WHITE_BALANCE_G_OFFSET,
	EN_TCL_WHITE_BALANCE_B_OFFSET;

	public static final Creator<EnTCLPictureWhiteBalanceType> CREATOR = ParcelableEnum.creator(EnTCLPictureWhiteBalanceType.class);
}
