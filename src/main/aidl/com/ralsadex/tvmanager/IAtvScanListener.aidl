package com.ralsadex.tvmanager;

import com.ralsadex.tvmanager.vo.AtvScanResult;

/**
 * ATV scan progress and results.
 */
interface IAtvScanListener {
    void onAtvAutoScanResults(in AtvScanResult result);
    void onAtvManualScanResults(in AtvScanResult result);
}
