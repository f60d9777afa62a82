/*
 * Protected fields with one getter and setter each let the native side or a caller fill the parts
 * one at a time; no method copies, compares or converts them.
 */
package com.ralsadex.tvapi.model;

/**
 * A calendar date with its time of day and weekday. The values are stored with no range check,
 * and weekday is not checked against the date. All read 0 until set.
 */
public class DateInformation {
	protected int year;
	/**
	 * No base is fixed here; whether the first month is 0 or 1 depends on whoever fills the field.
	 */
	protected int month;
	protected int day;
	/**
	 * Kept apart from the date, so a setter call on year, month or day leaves it stale.
	 */
	protected int weekday;
	protected int hour;
	protected int minute;
	protected int second;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getWeekday() {
		return weekday;
	}

	public void setWeekday(int weekday) {
		this.weekday = weekday;
	}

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
