/*
 * Audio channel choices as a ParcelableEnum. Since the ordinal is the native MTS value, reordering
 * the constants changes what the device receives.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = the native MTS value (getMTS_native/setMTS_native). No name is fixed by the code. */
public enum EnTCLAudioChannel implements ParcelableEnum {
	EN_TCL_STEREO,
	EN_TCL_LEFT,
	EN_TCL_RIGHT;

	public static final Creator<EnTCLAudioChannel> CREATOR = ParcelableEnum.creator(EnTCLAudioChannel.class);
}
