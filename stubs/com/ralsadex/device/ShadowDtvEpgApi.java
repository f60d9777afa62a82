package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvEpgApi;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.DtvEpgUpdateEvent;
import com.ralsadex.tvapi.model.EventInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's EPG natives behind DtvEpgApi: the events on air per service (by
 * channel id), each with its description; new EPG data is announced with event 4.
 */
@Implements(DtvEpgApi.class)
public class ShadowDtvEpgApi {
	private static final int DTV_EPG_UPDATE_EVENT = 4;

	/** Puts event (start and duration in seconds) on air for service channelId; announced with reason. */
	public static void putEvent(int channelId, EventInfo event, String description, int reason) {
		event.setChannelId(channelId);
		DeviceStore.<EventInfo>list("epg.events." + channelId).add(event);
		DeviceStore.put("epg.description." + channelId + "." + event.getEventId(), description);
		DeviceStore.post(DTV_EPG_UPDATE_EVENT, new DtvEpgUpdateEvent(reason, channelId));
	}

	/** The channel's events that overlap [startMs, endMs), endMs 0 meaning no end, by start time. */
	private static List<EventInfo> events(ChannelInfo channel, long startMs, long endMs) {
		List<EventInfo> found = new ArrayList<>();
		for (EventInfo e : DeviceStore.<EventInfo>list("epg.events." + channel.getChannelId())) {
			if (e.getStartTime() + e.getDuration() > startMs && (endMs == 0 || e.getStartTime() < endMs)) {
				found.add(e);
			}
		}
		found.sort(Comparator.comparingLong(EventInfo::getStartTime));
		return found;
	}

	@Implementation
	protected static int getEventsCount_native(ChannelInfo channel, long startTime, long endTime) {
		return events(channel, startTime, endTime).size();
	}

	@Implementation
	protected static int getSchedulEvents_native(ChannelInfo channel, long startTime, long endTime,
			List<EventInfo> outEventInfoList, int maxCount) {
		List<EventInfo> found = events(channel, startTime, endTime);
		outEventInfoList.addAll(maxCount > 0 && found.size() > maxCount ? found.subList(0, maxCount) : found);
		return outEventInfoList.size();
	}

	/** Present and following: the first two events not yet ended. */
	@Implementation
	protected static int getPFEvents_native(ChannelInfo channel, List<EventInfo> outEventInfoList) {
		List<EventInfo> found = events(channel, System.currentTimeMillis(), 0);
		outEventInfoList.addAll(found.subList(0, Math.min(2, found.size())));
		return outEventInfoList.size();
	}

	@Implementation
	protected static String getEventDetailDescriptor_native(ChannelInfo channel, EventInfo eventInfo) {
		return DeviceStore.get("epg.description." + channel.getChannelId() + "." + eventInfo.getEventId(), null);
	}
}
