/*
 * Mutable holder with one getter and setter per part; nothing normalises overflow, so minute 75 is
 * stored as 75 rather than carried into the hour.
 */
package com.ralsadex.tvapi.model;

/**
 * A time of day. The values are stored with no range check and read 0 until set.
 */
public class TimeInformation {
	protected int hour;
	protected int minute;
	protected int second;

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}
}
