/*
 * A callback with no arguments that EventNotify invokes for code 17, ignoring the event object.
 */
package com.ralsadex.tvapi.listener;

public interface OnTOTUpdateListener {
    void OnToTUpdate();
}
