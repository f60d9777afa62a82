/*
 * Holds one programme guide event: ids, start time, duration, title, rating, genre and subtitle,
 * teletext and hearing flags. Start time and duration are stored as given but returned multiplied
 * by 1000.
 */
package com.ralsadex.tvapi.model;

public class EventInfo {
	private int eventId;
	/**
	 * An int here, while ChannelInfo keeps its database index as a byte.
	 */
	private int channelDBId;
	private int channelId;
	private long startTime;
	private long duration;
	private boolean freeCaMode;
	private String eventTitle;
	private int parental_rate;
	private int genre;
	private boolean subtitle_state;
	private boolean teletext_state;
	private boolean hard_hearing_state;


	public int getchannelDBId() {
		return channelDBId;
	}
	public void setchannelDBId(int channelDBId) {
		this.channelDBId = channelDBId;
	}
	public int getChannelId() {
		return channelId;
	}
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	public int getEventId() {
		return eventId;
	}
	public void setEventId(int eventId) {
		this.eventId = eventId;
	}
	/**
	 * Returns startTime times 1000; a stored 3600 comes back as 3600000.
	 */
	public long getStartTime() {
		return convertToMilliSec(startTime);
	}
	/**
	 * Stores the value unscaled, so feeding back what getStartTime returned multiplies it by 1000
	 * a second time.
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	/**
	 * Same scaling as start time: a stored duration of 90 returns 90000.
	 */
	public long getDuration() {
		return convertToMilliSec(duration);
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}

	public boolean isFreeCaMode() {
		return freeCaMode;
	}
	public void setFreeCaMode(boolean freeCaMode) {
		this.freeCaMode = freeCaMode;
	}
	public String getEventTitle() {
		return eventTitle;
	}
	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}
	public int getParentalRate()
	{
		return parental_rate;
	}
	public void setParentalRate(int value)
	{
		parental_rate = value;
	}
	public int getGenre()
	{
		return genre;
	}
	public void setGenre(int value)
	{
		genre = value;
	}
	public boolean getSubtitleState()
	{
		return subtitle_state;
	}
	public void setSubtitleState(boolean value)
	{
		subtitle_state = value;
	}
	public boolean getTeletextState()
	{
		return teletext_state;
	}
	public void setTeletextState(boolean value)
	{
		teletext_state = value;
	}
	public boolean getHardHearingState()
	{
		return hard_hearing_state;
	}
	public void setHardHearingState(boolean value)
	{
		hard_hearing_state = value;
	}

	/**
	 * The product is computed in long arithmetic, so it stays exact for inputs up to about 9.2e15.
	 */
	private long convertToMilliSec(long sec)
	{
		final int TIMES = 1000;
		return sec * TIMES;
	}
}
