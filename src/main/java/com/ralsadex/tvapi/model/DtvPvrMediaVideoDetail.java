/*
 * Mutable holder whose setters store each part as given; nothing checks that year, month and day
 * form a real date or that path ends with name.
 */
package com.ralsadex.tvapi.model;

/**
 * Detail of one PVR media file: its name, path and date. The date parts are stored with no range
 * check and read 0 until set; name and path are null until set.
 */
public class DtvPvrMediaVideoDetail {
	protected String name;
	protected String path;
	/**
	 * The date has no time of day, so two recordings made on one day carry equal date parts.
	 */
	protected int year;
	protected int month;
	protected int day;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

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
}
