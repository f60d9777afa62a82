package com.ralsadex.ssu.aidl;

/**
 * Receives OTA/SSU upgrade events.
 */
interface IRemoteSSUListener {
    void onEvent(int name, int type, int param1, int param2);
}
