/*
 * Bridge timing switch as a ParcelableEnum; off sends mode 0 and on sends mode 1 to the native
 * call.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = the timing mode sent to setSignalBridgeTiming_native. No name is fixed by the code. */
public enum EnTCLBridgeTiming implements ParcelableEnum {
	EN_TCL_BRIDGE_TIMING_OFF,
	EN_TCL_BRIDGE_TIMING_ON;

	public static final Creator<EnTCLBridgeTiming> CREATOR = ParcelableEnum.creator(EnTCLBridgeTiming.class);
}
