package com.ralsadex.tvmanager.vo;

public enum EnTCLSleepTimer implements ParcelableEnum {
	EN_TCL_SLEEP_TIMER_OFF,
	EN_TCL_SLEEP_TIMER_MAX;

	public static final Creator<EnTCLSleepTimer> CREATOR = ParcelableEnum.creator(EnTCLSleepTimer.class);
}
