/*
 * Starts an analog TV channel scan through the scan API taken from the given proxy. setFreqRange
 * and setScanMode store settings in fields, and scan() copies them into a fresh AtvScanParams
 * before handing it to the API. It reports success only when the API returns a positive value.
 */
package com.ralsadex.tvservice.proxy;

import com.ralsadex.tvapi.atv.TvScanApi;
import com.ralsadex.tvapi.model.AtvScanParams;

public class AtvScanner extends TvScanModel {
    private static final String TAG = "AtvScanner";
    private TvScanProxy mTvScanProxy;
    /**
     * Static, so it is shared by every instance; a constructor whose proxy has no API keeps the
     * one set by an earlier instance.
     */
    private static TvScanApi mTvScanApi = null;
    /**
     * -1 means no range; the range is applied only once a positive start frequency has been set.
     */
    private int freqFrom = -1;
    private int freqTo;
    private int scanMode = AtvScanParams.ATV_SCAN_TYPE_FULL;
    private static AtvScanner sInstance;

    public AtvScanner(TvScanProxy tvScanProxy) {
        mTvScanProxy = tvScanProxy;
        if (mTvScanProxy.mTvScanApi != null) {
            mTvScanApi = mTvScanProxy.mTvScanApi;
        }
    }

    void setFreqRange(int from, int to) {
        freqFrom = from;
        freqTo = to;
    }

    void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    private static void log(String log) {
        Logger.d(TAG, log);
    }

    @Override
    public boolean scan() {
        log("Atv Start Scan ...");
        prepareScan();
        type = TYPE_ATV;
        int ret = -1;
        AtvScanParams atvScanParams = new AtvScanParams();
        // freqTo is used only together with a positive freqFrom; a range of 0 to anything falls
        // back to no range.
        if (freqFrom > 0) {
            atvScanParams.setmScanFreqFrom(freqFrom);
            atvScanParams.setmScanFreqTo(freqTo);
        }

        // scan mode values map directly to the ATV scan types
        switch (scanMode) {
            case AtvScanParams.ATV_SCAN_TYPE_FULL:
                atvScanParams.setmScanType(AtvScanParams.ATV_SCAN_TYPE_FULL);
                break;

            case AtvScanParams.ATV_SCAN_TYPE_MANUAL:
                atvScanParams.setmScanType(AtvScanParams.ATV_SCAN_TYPE_MANUAL);
                break;

            case AtvScanParams.ATV_SCAN_TYPE_UPDATE:
                atvScanParams.setmScanType(AtvScanParams.ATV_SCAN_TYPE_UPDATE);
                break;
            // An unrecognised mode sets no scan type on the parameters.
            default:
                break;

        }

        if (mTvScanApi != null && atvScanParams != null) {
            ret = mTvScanApi.startAtvScan(atvScanParams);
        }
        // ret stays -1 without an API, so the result is false; a return of 0 also counts as
        // failure.
        return (ret > 0);
    }
}
