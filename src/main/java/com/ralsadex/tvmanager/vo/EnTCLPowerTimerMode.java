/*
 * Power timer modes as a ParcelableEnum: off, once, daily, then EN_TCL_POWER_TIMER_MAX at ordinal
 * 3.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPowerTimerMode implements ParcelableEnum {
	EN_TCL_POWER_TIMER_OFF,
	EN_TCL_POWER_TIMER_ONCE,
	EN_TCL_POWER_TIMER_DAILY,
	EN_TCL_POWER_TIMER_MAX;

	public static final Creator<EnTCLPowerTimerMode> CREATOR = ParcelableEnum.creator(EnTCLPowerTimerMode.class);
}
