/*
 * Carries the details of one scheduled reminder: ids for the schedule and channel, the channel and
 * program names, a start time split into separate year-to-second fields plus a weekday, a duration
 * and two booking mode bytes. Every field has a plain getter and setter that does no validation,
 * so an out-of-range value such as month 13 is stored as given.
 */
package com.ralsadex.tvapi.model;

public class ScheduleRemindInfo {
	
	protected int scheduleId;

	/**
	 * Byte fields are signed in Java, and widening one to int sign-extends it, so 0x80 becomes
	 * -128. The setter for this field is named setTunerMOde.
	 */
	protected byte tunerMode;

	protected int channelNum;

	protected byte serviceType;

	/**
	 * The String fields stay null until they are set, because nothing here gives them a default.
	 */
	protected String channelName;

	protected String programTitle;

	/**
	 * Each start-time field is 0 until it is set, so an instance that was never filled in reports
	 * year 0, month 0 and day 0.
	 */
	protected int startTimeYear;

	protected int startTimeMonth;

	protected int startTimeDay;

	protected int startTimeHour;

	protected int startTimeMinute;

	protected int startTimeSecond;

	protected int weekday;

	protected int duration;

	protected byte bookingRepeatMode;

	protected byte bookingMode;

	/**
	 * channelIndex is stored separately from channelNum, and this class does not link the two.
	 */
	protected int channelIndex;
	
	public int getScheduleId() {
		return scheduleId;
	}
	
	public void setScheduleId(int scheduleId) {
		this.scheduleId = scheduleId;
	}
	
	public byte getTunerMode() {
		return tunerMode;
	}
	
	public void setTunerMOde(byte tunerMode) {
		this.tunerMode = tunerMode;
	}

	public int getChannelNum() {
		return channelNum;
	}
	
	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public byte getServiceType() {
		return serviceType;
	}
	
	public void setServiceType(byte serviceType) {
		this.serviceType = serviceType;
	}
	
	public String getChannelName() {
		return channelName;
	}
	
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	
	public String getProgramTitle() {
		return programTitle;
	}
	
	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}
	
	public int getStartTimeYear() {
		return startTimeYear;
	}

	public void setStartTimeYear(int year) {
		this.startTimeYear = year;
	}

	public int getStartTimeMonth() {
		return startTimeMonth;
	}

	public void setStartTimeMonth(int month) {
		this.startTimeMonth = month;
	}

	public int getStartTimeDay() {
		return startTimeDay;
	}

	public void setStartTimeDay(int day) {
		this.startTimeDay = day;
	}

	public int getStartTimeHour() {
		return startTimeHour;
	}

	public void setStartTimeHour(int hour) {
		this.startTimeHour = hour;
	}

	public int getStartTimeMinute() {
		return startTimeMinute;
	}

	public void setStartTimeMinute(int minute) {
		this.startTimeMinute = minute;
	}

	public int getStartTimeSecond() {
		return startTimeSecond;
	}

	public void setStartTimeSecond(int second) {
		this.startTimeSecond = second;
	}
	
	public int getWeekDay() {
		return weekday;
	}

	public void setWeekDay(int week) {
		this.weekday = week;
	}
	
	public int getDuration() {
		return duration;
	}
	
	public void setDuration(int duration) {
		this.duration = duration;
	}

	public byte getBookingRepeatMode() {
		return bookingRepeatMode;
	}
	
	public void setBookingRepeatMode(byte bookingRepeatMode) {
		this.bookingRepeatMode = bookingRepeatMode;
	}
	
	public byte getBookingMode() {
		return bookingMode;
	}
	
	public void setBookingMode(byte bookingMode) {
		this.bookingMode = bookingMode;
	}
	
	public int getChannelIndex() {
		return channelIndex;
	}
	
	public void setChannelIndex(int channelIndex) {
		this.channelIndex = channelIndex;
	}

}
