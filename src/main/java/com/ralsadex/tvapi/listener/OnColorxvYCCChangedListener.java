/*
 * Receives the int that EventNotify reads with getData1() from a code 19 event.
 */
package com.ralsadex.tvapi.listener;

public interface OnColorxvYCCChangedListener {
    void onColorxvYCCChanged(int flag);
}
