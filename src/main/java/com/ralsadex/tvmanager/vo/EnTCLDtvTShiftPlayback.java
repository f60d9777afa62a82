/*
 * Time-shift playback commands as a ParcelableEnum. The command sent is the ordinal, so pause is 1
 * and fast backward is 3.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = the timeShiftPlayback_native command. No name is fixed by the code. */
public enum EnTCLDtvTShiftPlayback implements ParcelableEnum {
	EN_TCL_TSHIFT_PLAY,
	EN_TCL_TSHIFT_PAUSE,
	EN_TCL_TSHIFT_FAST_FORWARD,
	EN_TCL_TSHIFT_FAST_BACKWARD;

	public static final Creator<EnTCLDtvTShiftPlayback> CREATOR = ParcelableEnum.creator(EnTCLDtvTShiftPlayback.class);
}
