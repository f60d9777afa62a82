/*
 * Receives the SourceSwitchEvent that EventNotify forwards unchanged for code 10.
 */
package com.ralsadex.tvapi.listener;

import com.ralsadex.tvapi.model.SourceSwitchEvent;

public interface OnInputSourceSwitchListener {
    void onSwitch(SourceSwitchEvent sourceSwitchEvent);
}
