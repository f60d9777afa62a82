package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvAlarmApi;
import com.ralsadex.tvapi.model.DateInformation;
import com.ralsadex.tvapi.model.TimeInformation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's clock natives behind TvAlarmApi: one clock (date and time of day), the
 * power on/off times, timer modes, time zone and region, and the local time offset on air per region.
 */
@Implements(TvAlarmApi.class)
public class ShadowTvAlarmApi {
	/** Minutes of each EnTCLSleepTimer, by ordinal. */
	private static final int[] SLEEP_MINUTES = {0, 10, 20, 30, 60, 90, 120};

	/** The broadcast carries this local time offset (seconds) for the region with that code. */
	public static void timeOffsetOnAir(int regionCode, int seconds) {
		DeviceStore.put("alarm.offset." + regionCode, seconds);
	}

	@Implementation
	protected static int getClockOffset_native() {
		return DeviceStore.get("alarm.offset." + getAustraliaRegion_native(), 0);
	}

	@Implementation
	protected static void setCurrentDate_native(DateInformation di) {
		DeviceStore.put("alarm.clock", di);
	}

	@Implementation
	protected static DateInformation getCurrentDate_native() {
		return DeviceStore.get("alarm.clock", null);
	}

	/** Sets the time of day of the same clock the date belongs to. */
	@Implementation
	protected static void setCurrentTime_native(TimeInformation ti) {
		DateInformation clock = DeviceStore.get("alarm.clock", new DateInformation());
		clock.setHour(ti.getHour());
		clock.setMinute(ti.getMinute());
		clock.setSecond(ti.getSecond());
		DeviceStore.put("alarm.clock", clock);
	}

	@Implementation
	protected static TimeInformation getCurrentTime_native() {
		DateInformation clock = DeviceStore.get("alarm.clock", null);
		if (clock == null) {
			return null;
		}
		TimeInformation time = new TimeInformation();
		time.setHour(clock.getHour());
		time.setMinute(clock.getMinute());
		time.setSecond(clock.getSecond());
		return time;
	}

	@Implementation
	protected static void setPowerOnTime_native(TimeInformation ti) {
		DeviceStore.put("alarm.powerOn", ti);
	}

	@Implementation
	protected static TimeInformation getPowerOnTime_native() {
		return DeviceStore.get("alarm.powerOn", null);
	}

	@Implementation
	protected static void setPowerOffTime_native(TimeInformation ti) {
		DeviceStore.put("alarm.powerOff", ti);
	}

	@Implementation
	protected static TimeInformation getPowerOffTime_native() {
		return DeviceStore.get("alarm.powerOff", null);
	}

	@Implementation
	protected static void setTimeZone_native(int timezone) {
		DeviceStore.put("alarm.timeZone", timezone);
	}

	@Implementation
	protected static int getTimeZone_native() {
		return DeviceStore.get("alarm.timeZone", 0);
	}

	@Implementation
	protected static void setTimeSync_native(boolean enable) {
		DeviceStore.put("alarm.timeSync", enable);
	}

	@Implementation
	protected static boolean getTimeSync_native() {
		return DeviceStore.get("alarm.timeSync", false);
	}

	@Implementation
	protected static void setSleepTimerType_native(int type) {
		DeviceStore.put("alarm.sleepTimer", type);
		DeviceStore.put("alarm.sleepEnd", System.currentTimeMillis()
				+ (type < SLEEP_MINUTES.length ? SLEEP_MINUTES[type] : 0) * 60000L);
	}

	/** Minutes left until the sleep timer turns the set off; 0 when it is off. */
	@Implementation
	protected static int getSleepTime_native() {
		long left = DeviceStore.get("alarm.sleepEnd", 0L) - System.currentTimeMillis();
		return left > 0 ? (int) ((left + 59999) / 60000) : 0;
	}

	@Implementation
	protected static int getSleepTimerType_native() {
		return DeviceStore.get("alarm.sleepTimer", 0);
	}

	@Implementation
	protected static void setPowerOffTimerMode_native(int mode) {
		DeviceStore.put("alarm.powerOffMode", mode);
	}

	@Implementation
	protected static int getPowerOffTimerMode_native() {
		return DeviceStore.get("alarm.powerOffMode", 0);
	}

	@Implementation
	protected static void setPowerOnTimerMode_native(int mode) {
		DeviceStore.put("alarm.powerOnMode", mode);
	}

	@Implementation
	protected static int getPowerOnTimerMode_native() {
		return DeviceStore.get("alarm.powerOnMode", 0);
	}

	@Implementation
	protected static void setAustraliaRegion_native(int type) {
		DeviceStore.put("alarm.region", type);
	}

	@Implementation
	protected static int getAustraliaRegion_native() {
		return DeviceStore.get("alarm.region", 0);
	}
}
