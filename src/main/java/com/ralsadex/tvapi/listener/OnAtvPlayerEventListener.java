/*
 * Callback pair for input signal changes and output signal status changes, each receiving its own
 * event object.
 */
package com.ralsadex.tvapi.listener;

import com.ralsadex.tvapi.model.InputSignalEvent;
import com.ralsadex.tvapi.model.OutputSignalEvent;

public interface OnAtvPlayerEventListener {
    void onInputSignalChanged(InputSignalEvent event);

    void onSignalStatusChanged(OutputSignalEvent event);
}
