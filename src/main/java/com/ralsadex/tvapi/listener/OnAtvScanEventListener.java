/*
 * Separate callbacks for manual and automatic scan events, both taking an AtvScanEvent.
 */
package com.ralsadex.tvapi.listener;

import com.ralsadex.tvapi.model.AtvScanEvent;

public interface OnAtvScanEventListener {
    void onAtvManualScanEvent(AtvScanEvent atvScanEvent);

    void onAtvAutoScanEvent(AtvScanEvent atvScanEvent);
}
