/*
 * Receives code 12 events from EventNotify, unpacked into the ints what, arg1 and arg2.
 */
package com.ralsadex.tvapi.listener;

public interface OnDtvPvrListener {
    void onPvrNotify(int what, int arg1, int arg2);
}
