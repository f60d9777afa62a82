/*
 * Receives code 15 events from EventNotify as three ints read from a TvCecEvent.
 */
package com.ralsadex.tvapi.listener;

public interface OnTvCecListener {
    void onCecNotify(int eventType, int arg1, int arg2);
}
