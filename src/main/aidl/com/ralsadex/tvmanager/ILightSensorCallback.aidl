package com.ralsadex.tvmanager;

import com.ralsadex.tvmanager.vo.LightSensorEvent;

/**
 * Receives light sensor events registered through ITvVideoProxy.
 */
interface ILightSensorCallback {
    void onProcess(in LightSensorEvent event);
}
