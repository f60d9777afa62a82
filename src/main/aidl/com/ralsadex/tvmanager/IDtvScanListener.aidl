package com.ralsadex.tvmanager;

import com.ralsadex.tvmanager.vo.DtvScanResult;

/**
 * DTV scan progress and results.
 */
interface IDtvScanListener {
    int onDtvScanResults(in DtvScanResult result);
}
