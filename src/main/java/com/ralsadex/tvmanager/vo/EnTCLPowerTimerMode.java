package com.ralsadex.tvmanager.vo;

public enum EnTCLPowerTimerMode implements ParcelableEnum {
	EN_TCL_POWER_TIMER_OFF,
	EN_TCL_POWER_TIMER_MAX;

	public static final Creator<EnTCLPowerTimerMode> CREATOR = ParcelableEnum.creator(EnTCLPowerTimerMode.class);
}
