/*
 * Noise reduction levels as a ParcelableEnum. The four fixed levels come before
 * EN_TCL_NOISE_REDUCTION_AUTO at ordinal 4, with EN_TCL_NOISE_REDUCTION_MAX at 5.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPictureNoiseReductionMode implements ParcelableEnum {
	EN_TCL_NOISE_REDUCTION_OFF,
	EN_TCL_NOISE_REDUCTION_LOW,
	EN_TCL_NOISE_REDUCTION_MIDDLE,
	EN_TCL_NOISE_REDUCTION_HIGH,
	EN_TCL_NOISE_REDUCTION_AUTO,
	EN_TCL_NOISE_REDUCTION_MAX;

	public static final Creator<EnTCLPictureNoiseReductionMode> CREATOR = ParcelableEnum.creator(EnTCLPictureNoiseReductionMode.class);
}
