package com.ralsadex.tvmanager;

interface ITVChannelCallBack {
    void notifyChannelUpdated(int condition, int reason, int data);
    void onChScrambleChange(boolean isScramble, String key);
    void onBookingRemindNotify(int what, int channelNumber, int serviceType, int scheduleId, int tunerMode);
    void onChannelBlockNotify(String key, int data);
}
