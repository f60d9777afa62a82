package com.ralsadex.tvmanager;

import com.ralsadex.tvmanager.vo.EnTCLVgaAutoAdjustResult;

/**
 * Told the result of a VGA auto adjust (ITvVideoProxy.autoPc).
 */
interface IVgaAutoAdjustCallback {
    void onAdjust(in EnTCLVgaAutoAdjustResult result);
}
