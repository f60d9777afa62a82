/*
 * Singleton pass-through to native clock and timer settings: time zone, time sync, current date
 * and time, power-on and power-off times and modes, sleep timer, region and clock offset. Every
 * public method forwards its argument or result to a static native method unchanged, with no
 * checking or conversion. Any error code or null the native side returns therefore reaches the
 * caller as is.
 */
package com.ralsadex.tvapi.atv;

import android.util.Log;

import com.ralsadex.tvapi.model.DateInformation;
import com.ralsadex.tvapi.model.TimeInformation;

public class TvAlarmApi {
	public static final String TAG = "TvAlarmApi";
	private static TvAlarmApi sInstance = null;

	/**
	 * Creates the instance on first call; the second null check inside the lock stops two threads
	 * that both saw null from each building one.
	 */
	public static TvAlarmApi getInstance() {
		if (sInstance == null) {
			synchronized (TvAlarmApi.class) {
				if (sInstance == null) {
					sInstance = new TvAlarmApi();
				}
			}
		}

		return sInstance;
	}

	public int getTimeZone() {
		return getTimeZone_native();
	}

	public void setTimeZone(int timezone) {
		setTimeZone_native(timezone);
	}

	public boolean getTimeSync() {
		return getTimeSync_native();
	}

	public void setTimeSync(boolean enable) {
		setTimeSync_native(enable);
	}

	public DateInformation getCurrentDate() {
		return getCurrentDate_native();
	}

	/**
	 * The DateInformation object goes to native code unchanged, with no null check.
	 */
	public void setCurrentDate(DateInformation date) {
		setCurrentDate_native(date);
	}

	public TimeInformation getCurrentTime() {
		return getCurrentTime_native();
	}

	/**
	 * The TimeInformation goes to native code as given; setPowerOnTime and setPowerOffTime pass
	 * theirs the same way.
	 */
	public void setCurrentTime(TimeInformation time) {
		setCurrentTime_native(time);
	}

	public TimeInformation getPowerOnTime() {
		return getPowerOnTime_native();
	}

	public void setPowerOnTime(TimeInformation time) {
		setPowerOnTime_native(time);
	}

	public TimeInformation getPowerOffTime() {
		return getPowerOffTime_native();
	}

	public void setPowerOffTime(TimeInformation time) {
		setPowerOffTime_native(time);
	}

	public int getSleepTimerType() {
		return getSleepTimerType_native();
	}

	public void setSleepTimerType(int type) {
		setSleepTimerType_native(type);
	}

	public int getPowerOffTimerMode() {
		return getPowerOffTimerMode_native();
	}

	public void setPowerOffTimerMode(int mode) {
		setPowerOffTimerMode_native(mode);
	}

	public int getPowerOnTimerMode() {
		return getPowerOnTimerMode_native();
	}

	public void setPowerOnTimerMode(int mode) {
		setPowerOnTimerMode_native(mode);
	}

	/**
	 * Read-only here; no setter for the sleep time is exposed, only setSleepTimerType.
	 */
	public int getSleepTime() {
		return getSleepTime_native();
	}

	public int getAustraliaRegion() {
		return getAustraliaRegion_native();
	}

	public void setAustraliaRegion(int region) {
		setAustraliaRegion_native(region);
	}

	public int getClockOffset() {
		// The native offset is fetched twice, once for the log and once for the return, so the
		// logged and returned values come from separate calls.
		Log.d("alarmdbg", "TvAlarmApi,getClockOffset_native="+getClockOffset_native());
		return getClockOffset_native();
	}

	private static native int getTimeZone_native();

	private static native void setTimeZone_native(int timezone);

	private static native boolean getTimeSync_native();

	private static native void setTimeSync_native(boolean enable);

	private static native DateInformation getCurrentDate_native();

	private static native void setCurrentDate_native(DateInformation di);

	private static native TimeInformation getCurrentTime_native();

	private static native void setCurrentTime_native(TimeInformation ti);

	private static native TimeInformation getPowerOnTime_native();

	private static native void setPowerOnTime_native(TimeInformation ti);

	private static native TimeInformation getPowerOffTime_native();

	private static native void setPowerOffTime_native(TimeInformation ti);

	private static native int getSleepTimerType_native();

	private static native void setSleepTimerType_native(int type);

	private static native int getPowerOffTimerMode_native();

	private static native void setPowerOffTimerMode_native(int mode);

	private static native int getPowerOnTimerMode_native();

	private static native void setPowerOnTimerMode_native(int mode);

	private static native int getSleepTime_native();

	private static native int getClockOffset_native();

	private static native int getAustraliaRegion_native();

	private static native void setAustraliaRegion_native(int type);
}
