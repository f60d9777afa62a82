package com.ralsadex.tvmanager;

/**
 * DTV time-offset table (TOT) updates.
 */
interface ITOTUpdateCallBack {
    void OnToTUpdate();
}
