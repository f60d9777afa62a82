package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.IDtvEpgUpdateListener;
import com.ralsadex.tvmanager.vo.EnTCLEpgDescriptionType;
import com.ralsadex.tvmanager.vo.EpgEventInfo;
import com.ralsadex.tvmanager.vo.PresentFollowingEventInfo;

interface IDtvEpgProxy {
    void registerDtvEpgUpdateListener(String key, IDtvEpgUpdateListener dtvEpgListener);
    void unregisterDtvEpgUpdateListener(String key, IDtvEpgUpdateListener dtvEpgListener);
    int getEventCount(int prog_index, long baseTime, long endTime);
    List<EpgEventInfo> getEventInfo(int prog_index, long startTime, long endTime, int maxEventInfoCount);
    String getEventDescriptor(int prog_index, long baseTime, in EnTCLEpgDescriptionType epgDescriptionType);
    String getShortDescription(int channelIndex, int eventId);
    PresentFollowingEventInfo getPresentFollowingEventInfo(int prog_index, boolean present, in EnTCLEpgDescriptionType epgDescriptionType);
    boolean getEpgUpdateStatus();
}
