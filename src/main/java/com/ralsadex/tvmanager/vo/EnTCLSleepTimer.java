/*
 * Sleep timer settings as a ParcelableEnum. Off is ordinal 0, the six durations from 10 to 120
 * minutes take 1 to 6, and EN_TCL_SLEEP_TIMER_MAX takes 7.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLSleepTimer implements ParcelableEnum {
	EN_TCL_SLEEP_TIMER_OFF,
	EN_TCL_SLEEP_TIMER_10MIN,
	EN_TCL_SLEEP_TIMER_20MIN,
	EN_TCL_SLEEP_TIMER_30MIN,
	EN_TCL_SLEEP_TIMER_60MIN,
	EN_TCL_SLEEP_TIMER_90MIN,
	EN_TCL_SLEEP_TIMER_120MIN,
	EN_TCL_SLEEP_TIMER_MAX;

	public static final Creator<EnTCLSleepTimer> CREATOR = ParcelableEnum.creator(EnTCLSleepTimer.class);
}
