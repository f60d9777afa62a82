package com.ralsadex.ssu.aidl;

import com.ralsadex.ssu.aidl.IRemoteSSUListener;

/**
 * OTA/SSU software update. Every call except the listener pair takes the upgrader name
 * ("DVB-SSU").
 */
interface IRemoteSSUProxy {
    boolean addListener(IRemoteSSUListener listener);
    boolean removeListener(IRemoteSSUListener listener);
    boolean enableAutoCheck(String name, boolean enable);
    boolean isAutoCheckEnable(String name);
    boolean startManualCheck(String name);
    boolean stopManualCheck(String name);
    boolean startDownload(String name, String routerPath);
    boolean stopDownload(String name);
    String getProperty(String name, String key, String defaultValue);
}
