/*
 * Immutable: both ints are set once in the constructor and only getters follow, so a listener may
 * keep the event without it changing.
 */
package com.ralsadex.tvapi.model;

/**
 * Tells that the EPG data changed. reason and channelId are passed on as given; this class gives
 * them no meaning.
 */
public class DtvEpgUpdateEvent {
	private int reason;
	private int channelId;

	public DtvEpgUpdateEvent(int reason, int channelId) {
		super();
		this.reason = reason;
		this.channelId = channelId;
	}

	public int getReason() {
		return reason;
	}

	public int getChannelId() {
		return channelId;
	}
}
