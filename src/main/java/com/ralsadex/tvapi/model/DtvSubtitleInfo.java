/*
 * Holds the subtitle state of the current service: the selected index, a service count, an on
 * flag, a teletext state and the list of subtitle menu services.
 */
package com.ralsadex.tvapi.model;

import java.util.List;

public class DtvSubtitleInfo {

	/**
	 * Nothing ties this index or subtitleServiceNumber to the size of subtitleServices; callers
	 * keep them consistent.
	 */
	private int currentSubtitleIndex;
	private int subtitleServiceNumber;
	private boolean subtitleOn;
	private int ttxstate; 
	private List<DtvSubtitleMenuService> subtitleServices;
	/**
	 * index of the selected subtitle, if there are many subtitles
	 * @return currentSubtitleindex
	 */
	public int getCurrentSubtitleIndex() {
		return currentSubtitleIndex;
	}
	public void setCurrentSubtitleIndex(int currentSubtitleIndex) {
		this.currentSubtitleIndex = currentSubtitleIndex;
	}
	public int getSubtitleServiceNumber() {
		return subtitleServiceNumber;
	}
	public void setSubtitleServiceNumber(int subtitleServiceNumber) {
		this.subtitleServiceNumber = subtitleServiceNumber;
	}
	/**
	 * TV is show whether subtitle
	 * @return whether subtitle is on
	 */
	public boolean getSubtitleOn() {
		return subtitleOn;
	}
	public void setSubtitleOn(boolean subtitleOn) {
		this.subtitleOn = subtitleOn;
	}
	public int getTtxstate() {
		return ttxstate;
	}
	public void setTtxstate(int ttxstate) {
		this.ttxstate = ttxstate;
	}
	/**
	 * Returns the same list object that was set, or null if none was, so changes made through it
	 * are seen by every holder of that list.
	 */
	public List<DtvSubtitleMenuService> getSubtitleServices() {
		return subtitleServices;
	}
	public void setSubtitleServices(List<DtvSubtitleMenuService> subtitleServices) {
		this.subtitleServices = subtitleServices;
	}
}
