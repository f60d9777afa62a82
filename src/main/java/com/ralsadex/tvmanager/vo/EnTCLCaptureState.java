/*
 * Capture states as a ParcelableEnum. Since the order follows the state codes, code 1 means
 * capturing and code 4 means error.
 */
package com.ralsadex.tvmanager.vo;

/** Same order as the capture state codes 0..4 (VirtualCapture, TvCaptureProxy). */
public enum EnTCLCaptureState implements ParcelableEnum {
	EN_TCL_STATE_IDLE,
	EN_TCL_STATE_CAPTURING,
	EN_TCL_STATE_STOPPING,
	EN_TCL_STATE_STOPOVER,
	EN_TCL_STATE_ERROR;

	public static final Creator<EnTCLCaptureState> CREATOR = ParcelableEnum.creator(EnTCLCaptureState.class);
}
