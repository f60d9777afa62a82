/*
 * Singleton that forwards electronic program guide queries for a channel to static native
 * functions and keeps a shared reference to the channel list used by the guide. Event count,
 * schedule and present/following lookups pass caller-supplied lists and time bounds to the native
 * layer and return its int result. updateEpgChList and getEpgChList only write and read one static
 * field.
 */
package com.ralsadex.tvapi.dtv;

import com.ralsadex.tvapi.common.TvChannelApi;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.EventInfo;
import com.ralsadex.tvservice.proxy.Logger;

import java.util.List;

public class DtvEpgApi {
    private static final String TAG = "DtvEpgApi";
    private static DtvEpgApi sInstance;
    /**
     * Static, so the stored list is shared by every caller; it stays null until updateEpgChList is
     * called.
     */
    private static List<ChannelInfo> epgChannelList;

    public static DtvEpgApi getInstance() {
        if (DtvEpgApi.sInstance == null) {
            // Locks TvChannelApi.class rather than this class, so it shares that monitor with any
            // other code synchronizing on TvChannelApi.
            synchronized (TvChannelApi.class) {
                if (DtvEpgApi.sInstance == null)
                    DtvEpgApi.sInstance = new DtvEpgApi();
            }
        }
        return DtvEpgApi.sInstance;
    }

    /**
     * Logs the count between the enter and leave markers before returning it.
     */
    public int getEventsCount(ChannelInfo channel, long startTime, long endTime) {
        Logger.d(TAG, "Enter getEventsCount");
        int ret = getEventsCount_native(channel, startTime, endTime);
        Logger.d(TAG, "getEventsCount : " + ret);
        Logger.d(TAG, "Leave getEventsCount");
        return ret;
    }

    /**
     * Passes the time window, the caller's output list and the maxCount limit straight through;
     * the returned int comes from the native side unchanged.
     */
    public int getScheduleEvents(ChannelInfo channel, long startTime, long endTime,
                            List<EventInfo> outEventInfoList, int maxCount) {
        Logger.d(TAG, "Enter getScheduleEvents");
        int ret = getSchedulEvents_native(channel, startTime, endTime, outEventInfoList, maxCount);
        Logger.d(TAG, "ret: " + ret);
        Logger.d(TAG, "Leave getScheduleEvents");
        return ret;
    }

    public int getPFEvents(ChannelInfo channel, List<EventInfo> outEventInfoList) {
        Logger.d(TAG, "Enter getPFEvents");
        int ret = getPFEvents_native(channel, outEventInfoList);
        Logger.d(TAG, "ret: " + ret);
        Logger.d(TAG, "Leave getPFEvents");
        return ret;
    }

    public int getEventShortDescriptor(ChannelInfo channel, EventInfo eventInfo, String descriptor) {
        Logger.d(TAG, "Enter getPFEvents");
        int ret = getEventShortDescriptor_native(channel, eventInfo, descriptor);
        Logger.d(TAG, "ret: " + ret);
        Logger.d(TAG, "Leave getPFEvents");
        return ret;
    }

    /**
     * Returns whatever string the native call yields; the initial null is always overwritten
     * before return.
     */
    public String getEventDetailDescriptor(ChannelInfo channel, EventInfo eventInfo) {
        Logger.d(TAG, "Enter getEventDetailDescriptor");
        String descriptor = null;
        descriptor = getEventDetailDescriptor_native(channel, eventInfo);
        Logger.d(TAG, "Leave getEventDetailDescriptor");
        return descriptor;
    }

    public void updateEpgChList(List<ChannelInfo> chList) {
        // Keeps the caller's list by reference, so later changes the caller makes to it are
        // visible through getEpgChList.
        DtvEpgApi.epgChannelList = chList;
    }

    public List<ChannelInfo> getEpgChList() {
        return DtvEpgApi.epgChannelList;
    }

    private static native int getEventsCount_native(ChannelInfo channel, long startTime,
                                                    long endTime);

    private static native int getSchedulEvents_native(ChannelInfo channel, long startTime,
                                                      long endTime, List<EventInfo> outEventInfoList, int maxCount);

    private static native int getPFEvents_native(ChannelInfo channel, List<EventInfo> outEventInfoList);

    private static native int getEventShortDescriptor_native(ChannelInfo channel, EventInfo eventInfo, String Descriptor);

    private static native String getEventDetailDescriptor_native(ChannelInfo channel, EventInfo eventInfo);
}
