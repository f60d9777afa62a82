/*
 * Capture source types as a ParcelableEnum: DTV or HDMI.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLCaptureType implements ParcelableEnum {
	EN_TCL_DTV,
	EN_TCL_HDMI;

	public static final Creator<EnTCLCaptureType> CREATOR = ParcelableEnum.creator(EnTCLCaptureType.class);
}
