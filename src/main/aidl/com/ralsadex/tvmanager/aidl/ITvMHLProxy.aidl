package com.ralsadex.tvmanager.aidl;

/**
 * MHL port control; implemented by TvMHLProxy.
 */
interface ITvMHLProxy {
    boolean IRKeyProcess(int keycode, boolean bIsRelease);
    boolean CbusStatus();
    boolean IsMhlPortInUse();
    void setDebugMode(boolean mode);
    void setAutoSwitch(boolean isOpen);
    boolean getAutoSwitch();
}
