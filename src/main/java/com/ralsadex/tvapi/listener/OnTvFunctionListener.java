/*
 * Receives code 16 events from EventNotify as three ints read from a FunctionEvent.
 */
package com.ralsadex.tvapi.listener;

public interface OnTvFunctionListener {
    void onFunctionNotify(int eventType, int arg1, int arg2);
}
