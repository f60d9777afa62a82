/*
 * Serves EPG data over a binder interface by looking up a channel by index in the EPG channel list
 * from DtvEpgApi, asking that API for schedule or present/following events, and converting them
 * into EpgEventInfo values. getInstance creates one instance lazily; its constructor registers an
 * inner listener with EventNotify, so each EPG update sets an update flag and is rebroadcast to
 * the remote IDtvEpgUpdateListener callbacks added through the register method. getEventInfo and
 * getPresentFollowingEventInfo clear and refill the shared events list, and getEventDescriptor
 * uses desevents; all three are synchronized on the instance so one call cannot refill a list
 * while another reads it. An index outside a non-empty channel list gives 0 from getEventCount and
 * null from the other lookups, while a null or empty list is only logged.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.common.TvChannelApi;
import com.ralsadex.tvapi.dtv.DtvEpgApi;
import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.listener.OnDtvEpgUpdateListener;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.DtvEpgUpdateEvent;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvapi.model.EventInfo;
import com.ralsadex.tvmanager.IDtvEpgUpdateListener;
import com.ralsadex.tvmanager.aidl.IDtvEpgProxy;
import com.ralsadex.tvmanager.vo.EnTCLEpgDescriptionType;
import com.ralsadex.tvmanager.vo.EpgEventInfo;
import com.ralsadex.tvmanager.vo.PresentFollowingEventInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DtvEpgProxy extends IDtvEpgProxy.Stub{
    private static final String TAG = "DtvEpgProxy";
    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed instance once
     * another thread has published it.
     */
    private static volatile DtvEpgProxy sInstance = null;
    protected DtvEpgApi mDtvEpgApi = null;
    private static TvChannelApi mTvChannelApi;
    /**
     * Set to true by the update listener; nothing in this class sets it back to false.
     */
    private boolean epgUpdateStatus = false;
    /**
     * Records the channel index whose schedule getEventDescriptor fetched last; starts at -1
     * before any fetch.
     */
    private int prevEventIndx = -1;
    private int currIndx = -1;
    private int prevIndx;
    /**
     * Scratch list that getScheduleEvents and getPFEvents fill in place; each user clears it
     * first, so its contents belong only to the synchronized call in progress.
     */
    private List<EventInfo> events;
    /**
     * Kept apart from events so descriptor lookups work on their own copy of the schedule.
     */
    private List<EventInfo> desevents;
    /**
     * Holds the descriptor from the latest getEventDescriptor call; that method resets it to an
     * empty string before each search.
     */
    private String mDescriptor = " ";
    /**
     * Static, so every instance broadcasts to the same set of remote callbacks; RemoteCallbackList
     * drops a callback by itself when its client process dies.
     */
    private static final RemoteCallbackList <IDtvEpgUpdateListener> mDtvEpgUpdateListener =
            new RemoteCallbackList<IDtvEpgUpdateListener>();

    /**
     * Each construction registers one more DtvEpgUpdateListener with EventNotify, so an instance
     * made directly, not through getInstance, adds a second broadcaster to the shared callback
     * list.
     */
    public DtvEpgProxy() {
        Logger.d(TAG, "DtvEpgProxy...");
        events = new ArrayList<EventInfo>();
        desevents = new ArrayList<EventInfo>();
        mDtvEpgApi = DtvEpgApi.getInstance();
        mTvChannelApi = TvChannelApi.getInstance();
        DtvEpgUpdateListener dtvEpgUpdateListener = new DtvEpgUpdateListener();
        EventNotify.registerDtvEpgUpdateListener(dtvEpgUpdateListener);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static DtvEpgProxy getInstance() {
        if (sInstance == null) {
            synchronized (DtvEpgProxy.class) {
                if (sInstance == null) {
                    sInstance = new DtvEpgProxy();
                }
            }
        }
        return sInstance;
    }

    private static void log(String msg) {
        Logger.d(TAG, msg);
    }

    /**
     * The key argument is ignored and a null listener is skipped without error; RemoteCallbackList
     * does not add the same binder twice.
     */
    @Override
    public void registerDtvEpgUpdateListener(String key, IDtvEpgUpdateListener
                                             dtvEpgListener) throws RemoteException {
        log("registerDtvEpgUpdateListener...");
        if (null != dtvEpgListener)
            mDtvEpgUpdateListener.register(dtvEpgListener);
        return;
    }

    /**
     * Unregisters by binder identity; a listener that was never registered is simply not found.
     */
    @Override
    public void unregisterDtvEpgUpdateListener(String key,
    IDtvEpgUpdateListener dtvEpgListener) throws RemoteException {
        if (null != dtvEpgListener)
            mDtvEpgUpdateListener.unregister(dtvEpgListener);
    }

    /**
     * Inner, not static, class, so setEpgUpdateStatus acts on the proxy that registered it.
     */
    public class DtvEpgUpdateListener implements OnDtvEpgUpdateListener {

        @Override
        public void onEpgUpdate(DtvEpgUpdateEvent dtvEpgUpdateEvent) {
            Log.i(TAG, "eventServiceNotifyUpdate");

            if (null != dtvEpgUpdateEvent) {
                int reason = dtvEpgUpdateEvent.getReason();
                int channelId = dtvEpgUpdateEvent.getChannelId();
                Log.d(TAG, "reason" + reason + ";channelId =" + channelId);
                setEpgUpdateStatus(true);
                // RemoteCallbackList allows only one broadcast at a time, so the class lock
                // serializes update broadcasts arriving on different threads; getInstance takes
                // the same lock.
                synchronized (DtvEpgProxy.class) {
                    int count = mDtvEpgUpdateListener.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        // Each callback is guarded on its own, so one client that fails or has
                        // died does not stop the rest from being notified.
                        try {
                            mDtvEpgUpdateListener.getBroadcastItem(i).onEpgUpdate(reason, channelId);
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    // Must follow beginBroadcast even after failures; without it the next
                    // beginBroadcast would throw.
                    mDtvEpgUpdateListener.finishBroadcast();
                }
            }
        }
    }

    private void getchannelList() {
    }

    /**
     * Returns 0 for a negative endTime, which is checked before any channel lookup, and also for a
     * bad index or a channel that is not a DvbChannelInfo.
     */
    @Override
    public int getEventCount(int prog_index, long baseTime, long endTime)
    throws RemoteException {

        int eventsCount = 0;
        Logger.i(TAG, "getEventCount ==============================");
        Logger.i(TAG, "Epg prog_index is  " + prog_index);
        Logger.i(TAG, "Epg baseTime time is  " + baseTime);
        getchannelList();
        if (endTime < 0) {
            return 0;
        }
        List<ChannelInfo> channelList = mDtvEpgApi.getEpgChList();
        if (null != channelList) {
            if (channelList.size() > 0) {
                // Valid indexes run from 0 to size minus 1; with 4 channels, index 4 or -1 returns
                // 0 here.
                if (prog_index >= channelList.size() || prog_index < 0) {
                    Log.d(TAG, "Invalid index in getEventCount!");
                    return 0;
                }
                ChannelInfo chInfo = channelList.get(prog_index);
                if (null != chInfo && chInfo instanceof DvbChannelInfo) {
                    DvbChannelInfo dvbChannelInfo = (DvbChannelInfo) chInfo;
                    if (null != dvbChannelInfo) {
                        eventsCount = mDtvEpgApi.getEventsCount(dvbChannelInfo, baseTime,
                                                                endTime);
                        Logger.i(TAG, "getEventCount is " + eventsCount);
                    }
                }
            } else {
                Logger.d(TAG, " getEventCount channelList size is 0");
            }
        } else {
            Logger.d(TAG, "channelList is null");
        }
        Logger.d(TAG, "getEventCount baseTime is " + baseTime + " events count is "
        + eventsCount + ", program index is " + prog_index);
        return eventsCount;
    }

    /**
     * The results are collected in the shared events field, which getPresentFollowingEventInfo
     * also clears and refills; both hold the proxy's lock while they use it. An out of range index
     * returns null, but a negative endTime returns an empty list.
     */
    @Override
    public synchronized List<EpgEventInfo> getEventInfo(int prog_index, long startTime, long endTime,
                                           int maxEventInfoCount)throws RemoteException {
        getchannelList();
        events.clear();
        List<EpgEventInfo> epgEventlist = new ArrayList<EpgEventInfo>();
        boolean isScramble = false;
        DvbChannelInfo dvbChannelInfo = new DvbChannelInfo();
        List<ChannelInfo> channelList = mDtvEpgApi.getEpgChList();
        if (null != channelList) {
            if (channelList.size() > 0) {
                if (prog_index >= channelList.size() || prog_index < 0) {
                    Log.d(TAG, "Invalid index in getEventInfo!");
                    return null;
                }
                Logger.d(TAG, "getEventInfo current time  is " + startTime
                + "prog_index is " + prog_index);
                // An endTime of 0 makes the query start at the current time; endTime stays 0 and
                // is passed on as is, so a call with startTime 1000 and endTime 0 searches from
                // now, not from 1000.
                if (0 == endTime) {
                    startTime = System.currentTimeMillis();
                    Logger.d(TAG, "Epg startTime time is  " + startTime);
                    Logger.d(TAG, "Epg endTime time is  " + endTime);
                }

                // This comes after the index check, so a bad index returns null even when endTime
                // is negative.
                if (endTime < 0) {
                    return epgEventlist;
                }

                ChannelInfo chInfo = channelList.get(prog_index);
                if (null != chInfo && chInfo instanceof DvbChannelInfo) {
                    dvbChannelInfo = (DvbChannelInfo) chInfo;
                    if (null != dvbChannelInfo) {
                        Logger.d(TAG, "getEventInfo prog_index is " + prog_index
                        + "=====================");
                        int optionMask = channelList.get(prog_index).getOptionMask();
                        // The channel counts as scrambled when its option mask ANDed with
                        // SB_VNET_SCRAMBLED is positive; every returned event gets the same flag.
                        isScramble = ((optionMask & ChannelCommon.SB_VNET_SCRAMBLED) > 0);
                        // Fills the shared events list in place rather than returning a new list.
                        mDtvEpgApi.getScheduleEvents(dvbChannelInfo, startTime, endTime, events,
                                                     maxEventInfoCount);
                        Logger.d(TAG, "getEventInfo getScheduleEvents size is "
                        + events.size() + "====================");
                    }
                }
            } else {
                Logger.d(TAG, " getEventInfo channelList size is 0");
            }
        } else {
            Logger.d(TAG, "channelList is null");
        }

        Logger.i(TAG, "getEventInfo ==============================");
        Logger.i(TAG, "Epg baseTime time is  " + startTime);
        Logger.i(TAG, "Epg maxEventInfoCount is " + maxEventInfoCount);

        if (events.size() > 0) {
            EpgEventInfo eventInfo;
            int len = events.size();
            // Because count equals i, only the first maxEventInfoCount events are converted: with
            // 7 events and a maximum of 5, indexes 0 to 4 are kept, and a maximum of 0 or less
            // gives an empty list.
            for (int i = 0; i < len; i++) {
                // compTime, the event's end, is only logged here; the end stored below is computed
                // again the same way.
                long compTime = events.get(i).getStartTime() + events.get(i).getDuration();
                Logger.i(TAG, "Epg start time is  " + events.get(i).getStartTime());
                Logger.i(TAG, "Epg Duration time is  " + events.get(i).getDuration());
                Logger.i(TAG, "Epg compare time is  " + compTime);
                int count = i;
                if (count < maxEventInfoCount) {
                    Logger.d(TAG, "Epg compare time is  " + compTime);
                    eventInfo = new EpgEventInfo();
                    eventInfo.startTime = events.get(i).getStartTime();
                    eventInfo.endTime = events.get(i).getStartTime() + events.get(i).getDuration();
                    eventInfo.durationTime = events.get(i).getDuration();
                    eventInfo.name = events.get(i).getEventTitle();
                    eventInfo.eventId = events.get(i).getEventId();
                    eventInfo.isScrambled = isScramble;
                    // parentalRating is always 1; the event's real rating goes into parental_rate.
                    eventInfo.parentalRating = 1;
                    eventInfo.parental_rate = events.get(i).getParentalRate();
                    eventInfo.genre = events.get(i).getGenre();
                    eventInfo.subtitle_state = events.get(i).getSubtitleState();
                    eventInfo.teletext_state = events.get(i).getTeletextState();
                    eventInfo.hard_hearing_state = events.get(i).getHardHearingState();
                    eventInfo.channelIndex = prog_index;
                    Logger.i(TAG, "Epg title is  " + events.get(i).getEventTitle());
                    epgEventlist.add(eventInfo);
                }
            }
        } else {
            Logger.d(TAG, " getEventInfo events size is 0");
        }
        return epgEventlist;
    }

    /**
     * Searches from baseTime to 23:59:59 of baseTime's calendar day in the default time zone plus
     * six days, and only for EN_TCL_SHORT finds the event running at baseTime and returns its
     * detail descriptor.
     */
    @Override
    public synchronized String getEventDescriptor(int prog_index, long baseTime,
                                     EnTCLEpgDescriptionType epgDescriptionType) throws RemoteException {
        long endTime;
        Logger.d(TAG, "getEventDescriptor prog_index is  "
        + prog_index + "baseTime time is  " + baseTime);
        Date currentTime = new Date(baseTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        // For a baseTime at 10:00 on some day, this gives 23:59:59 of that same day, which the six
        // days below move to 23:59:59 six days later.
        String endOfDay =  dateString + " 23:59:59";
        Logger.d(TAG, "end of day is " + endOfDay);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DvbChannelInfo dvbChannelInfo = new DvbChannelInfo();
        // six days in milliseconds
        final long epgDurationtime = 518400000;
        String descriptor = " ";
        try {
            endTime = sdf.parse(endOfDay).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // After a parse failure the window ends six days after the epoch, at 518400000.
            endTime = 0;
        }
        endTime = endTime + epgDurationtime;
        Logger.d(TAG, "Epg endTime time is  " + endTime);

        // Returns a single space here, while a bad index returns null and a miss returns an empty
        // string.
        if (endTime < 0) {
            return descriptor;
        }
        List<ChannelInfo> channelList = mDtvEpgApi.getEpgChList();
        desevents.clear();
        if (null != channelList) {
            if (channelList.size() > 0) {
                if (prog_index >= channelList.size() || prog_index < 0) {
                    Log.d(TAG, "Invalid index in getEventDescriptor!");
                    return null;
                }
                ChannelInfo chInfo = channelList.get(prog_index);
                if (null != chInfo && chInfo instanceof DvbChannelInfo) {
                    dvbChannelInfo = (DvbChannelInfo) chInfo;
                    if (null != dvbChannelInfo) {
                        // Passes 0 as the maximum count, unlike getEventInfo, which passes the
                        // caller's maximum.
                        mDtvEpgApi.getScheduleEvents(dvbChannelInfo, baseTime, endTime, desevents, 0);
                        setPrevEventIndex(prog_index);
                        Logger.d(TAG, "getEventDescriptor getScheduleEvents size is "
                        + desevents.size() + "====================");
                    }
                }
            } else {
                Logger.d(TAG, " getEventDescriptor channelList size is 0"
                         + " or prog_index is same!");
            }
        } else {
            Logger.d(TAG, "channelList is null");
        }
        // Reset first so description types other than EN_TCL_SHORT, and searches that find
        // nothing, return an empty string, not the previous result.
        mDescriptor = "";
        if (epgDescriptionType == EnTCLEpgDescriptionType.EN_TCL_SHORT) {
            if (desevents.size() > 0) {
                for (int i = 0; i < desevents.size(); i++) {
                    // Picks the first event whose half-open span [start, start + duration) holds
                    // baseTime: start 1000 with duration 500 matches baseTime 1000 to 1499, but
                    // not 1500.
                    if (desevents.get(i).getStartTime() <= baseTime &&
                        ((desevents.get(i).getStartTime() + desevents.get(i).getDuration()) > baseTime)) {
                        mDescriptor = mDtvEpgApi.getEventDetailDescriptor(dvbChannelInfo,
                                                                          desevents.get(i));
                        Logger.i(TAG, "epgEventInfo  mDescriptor is " + mDescriptor);
                        break;
                    }
                }
            } else {
                Logger.d(TAG, " getEventDescriptor events size is 0");
            }
        }
        descriptor = mDescriptor;
        Logger.i(TAG, "getEventDescriptor descriptor  is " + descriptor);
        return descriptor;
    }

    /**
     * Neither synchronized nor an override; it builds an EventInfo holding only the given eventId
     * and asks DtvEpgApi for that event's detail descriptor. It returns null on a null or empty
     * channel list, a bad index or a channel that is not a DvbChannelInfo.
     */
    public String getShortDescription(int channelIndex, int eventId) throws RemoteException {
        String shortDescriptor = null;
        DvbChannelInfo dvbChannelInfo = new DvbChannelInfo();
        List<ChannelInfo> channelList = mDtvEpgApi.getEpgChList();
        EventInfo eventInfo = new EventInfo();
        eventInfo.setEventId(eventId);
        if (null != channelList) {
            if (channelList.size() > 0) {
                if (channelIndex >= channelList.size() || channelIndex < 0) {
                    Log.d(TAG, "Invalid index in getShortDescription!");
                    return null;
                }
                ChannelInfo chInfo = channelList.get(channelIndex);
                if (null != chInfo && chInfo instanceof DvbChannelInfo) {
                    dvbChannelInfo = (DvbChannelInfo) chInfo;
                    if (null != dvbChannelInfo) {
                        shortDescriptor = mDtvEpgApi.getEventDetailDescriptor(dvbChannelInfo, eventInfo);
                    }
                }
            }
        }
        return shortDescriptor;
    }

    /**
     * Fetches the present/following pair for the channel into the shared events list and converts
     * entry 0 when present is true, or entry 1 when it is false.
     */
    @Override
    public synchronized PresentFollowingEventInfo getPresentFollowingEventInfo(int prog_index,
    boolean present, EnTCLEpgDescriptionType epgDescriptionType) throws RemoteException {
        List<ChannelInfo> channelList = mDtvEpgApi.getEpgChList();
        Logger.d(TAG, "getPresentFollowingEventInfo prog_index　prog_index is  "
                 + prog_index + "　present is " + present);
        // If the needed entry is missing, this object is returned without its epgEventInfo being
        // assigned, and callers get it instead of null.
        PresentFollowingEventInfo pfEventInfo = new PresentFollowingEventInfo();

        EpgEventInfo epgEventInfo = new EpgEventInfo();
        DvbChannelInfo dvbChannelInfo = new DvbChannelInfo();
        boolean isScramble = false;
        // Cleared before the fetch so entries left by an earlier getEventInfo or present/following
        // call cannot be read as this channel's events.
        events.clear();
        if (null != channelList) {
            Logger.d(TAG, "PF  channelList is" + channelList.size() + " prog_index is" +
                     prog_index );
            if (channelList.size() > 0) {
                if (prog_index >= channelList.size() || prog_index < 0) {
                    Log.d(TAG, "Invlid index in getPresentFollowingEventInfo!");
                    return null;
                }
                ChannelInfo chInfo = channelList.get(prog_index);
                if (null != chInfo && chInfo instanceof DvbChannelInfo) {
                    dvbChannelInfo = (DvbChannelInfo) chInfo;
                    if (null != dvbChannelInfo) {
                        int optionMask = channelList.get(prog_index).getOptionMask();
                        isScramble = ((optionMask & ChannelCommon.SB_VNET_SCRAMBLED) > 0);
                        mDtvEpgApi.getPFEvents(dvbChannelInfo, events);
                        Logger.d(TAG, "PresentFollowingEventInfo getPFEvents size is "
                        + events.size() + "====================");
                    }
                }
            } else {
                Logger.d(TAG, " getPresentFollowingEventInfo channelList size is 0");
            }
        } else {
            Logger.d(TAG, "channelList is null");
        }
        // The present event needs at least one entry; the following event below needs at least
        // two.
        if (present) {
            if (events != null && events.size() > 0) {
                Logger.i(TAG, "PresentFollowingEventInfo present is 0");
                epgEventInfo.startTime = events.get(0).getStartTime();
                epgEventInfo.endTime = events.get(0).getStartTime()
                + events.get(0).getDuration();
                epgEventInfo.durationTime = events.get(0).getDuration();
                epgEventInfo.name = events.get(0).getEventTitle();
                epgEventInfo.eventId = events.get(0).getEventId();
                epgEventInfo.isScrambled = isScramble;
                // As in getEventInfo, parentalRating is fixed at 1 and the actual rating is
                // carried by parental_rate.
                epgEventInfo.parentalRating = 1;
                epgEventInfo.parental_rate = events.get(0).getParentalRate();
                epgEventInfo.genre =  events.get(0).getGenre();
                epgEventInfo.subtitle_state = events.get(0).getSubtitleState();
                epgEventInfo.teletext_state = events.get(0).getTeletextState();
                epgEventInfo.hard_hearing_state =  events.get(0).getHardHearingState();
                epgEventInfo.channelIndex = prog_index;
                pfEventInfo.epgEventInfo = epgEventInfo;
            } else {
                Logger.d(TAG, " getPresentFollowingEventInfo events size is 0");
            }
        } else {
            if (events != null && events.size() > 1) {
                Logger.i(TAG, "PresentFollowingEventInfo present is 1");
                epgEventInfo.startTime = events.get(1).getStartTime();
                Logger.i(TAG, "epgEventInfo  startTime is " + epgEventInfo.startTime);
                epgEventInfo.endTime = events.get(1).getStartTime()
                + events.get(1).getDuration();
                Logger.i(TAG, "epgEventInfo  endTime is " + epgEventInfo.endTime);
                epgEventInfo.durationTime = events.get(1).getDuration();
                Logger.i(TAG, "epgEventInfo  endTime is " + epgEventInfo.durationTime);
                epgEventInfo.name = events.get(1).getEventTitle();
                Logger.i(TAG, "epgEventInfo  endTime is " + epgEventInfo.name);
                epgEventInfo.eventId = events.get(1).getEventId();
                Logger.i(TAG, "epgEventInfo  eventId is " + epgEventInfo.eventId);
                epgEventInfo.isScrambled = isScramble;
                Logger.i(TAG, "epgEventInfo  isScrambled is " + epgEventInfo.isScrambled);
                epgEventInfo.parentalRating = 1;
                Logger.i(TAG, "epgEventInfo  parentalRating is " + epgEventInfo.parentalRating);
                epgEventInfo.parental_rate = events.get(1).getParentalRate();
                epgEventInfo.genre =  events.get(1).getGenre();
                epgEventInfo.subtitle_state = events.get(1).getSubtitleState();
                epgEventInfo.teletext_state = events.get(1).getTeletextState();
                epgEventInfo.hard_hearing_state =  events.get(1).getHardHearingState();
                epgEventInfo.channelIndex = prog_index;
                pfEventInfo.epgEventInfo = epgEventInfo;
            }  else {
                Logger.d(TAG, " getPresentFollowingEventInfo events size is 0");
            }
        }
        return pfEventInfo;
    }

    /**
     * Called from the EPG update listener, which may run on a different thread than the binder
     * calls that read the flag.
     */
    protected void setEpgUpdateStatus(boolean status) {
        epgUpdateStatus = status;
    }

    /**
     * Reports whether any EPG update has arrived since this instance was built.
     */
    @Override
    public boolean getEpgUpdateStatus()  throws RemoteException {
        return epgUpdateStatus;
    }

    private int getPrevEventIndex() {
        return prevEventIndx;
    }

    private void setPrevEventIndex(int index) {
        prevEventIndx = index;
    }

    /**
     * prevIndx has no initializer, so it reads 0 until set, whereas currIndx and prevEventIndx
     * start at -1.
     */
    protected void setPreviousIndex(int index) {
        prevIndx = index;
    }

    protected int getPreviousIndex() {
        return prevIndx;
    }

    protected void setCurrentIndex(int currIndex) {
        currIndx = currIndex;
    }
    protected int getCurrentIndex() {
        return currIndx;
    }
}
