/*
 * A single-method callback receiving each DtvScanResult delivered to it.
 */
package com.ralsadex.tvapi.listener;

import com.ralsadex.tvapi.model.DtvScanResult;

public interface OnDtvScanEventListener {
    void onDtvScanResult(DtvScanResult dtvScanResult);
}
