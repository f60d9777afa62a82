/*
 * Receives the LightSensorEvent that EventNotify forwards unchanged for code 11.
 */
package com.ralsadex.tvapi.listener;

import com.ralsadex.tvapi.model.LightSensorEvent;

public interface OnLightSensorListener {
    void onProcess(LightSensorEvent lightSensorEvent);
}
