package com.ralsadex.tvmanager;

/**
 * Told when the xvYCC colour state changes; query ITvVideoProxy.checkxvYCCFlag for the value.
 */
interface IColorxvYCCChangedCallback {
    void onColorxvYCCChanged();
}
