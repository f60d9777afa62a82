/*
 * Runs a digital channel scan for TvScanProxy and shares that proxy's TvScanApi. The owner sets a
 * scan mode through package-private setters. scan() then loads the stored DTV scan parameters and
 * overrides some of them for the chosen mode. If the parameters name an antenna type other than
 * the current tuner's, it moves the tuner to that type. It then starts the scan and reports
 * success only when the start call returns a positive value.
 */
package com.ralsadex.tvservice.proxy;

import android.util.Log;

import com.ralsadex.tvapi.atv.TvScanApi;
import com.ralsadex.tvapi.dtv.Tuner;
import com.ralsadex.tvapi.model.DtvScanParams;

public class DtvScanner extends TvScanModel {

    private static final String TAG = "DtvScanner";

    private TvScanProxy mTvScanProxy;

    private TvScanApi mTvScanApi;

    /**
     * -1 is the unset value for freq and scanMode. When scanMode is -1, scan() uses the stored
     * parameters unchanged.
     */
    private int freq = -1;

    private int scanMode = -1;

    private int index;

    /**
     * The proxy's TvScanApi is copied once. If it is null here it stays null, and every later scan
     * returns false even if the proxy gets an API afterwards.
     */
    DtvScanner(TvScanProxy tvScanProxy) {
        mTvScanProxy = tvScanProxy;
        if (tvScanProxy.mTvScanApi != null) {
            mTvScanApi = tvScanProxy.mTvScanApi;
        }

    }

    void setFreq(int freq) {
        this.freq = freq;
    }

    void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean scan() {
        log("Dtv Start Scan ...");

        prepareScan();

        type = TYPE_DTV;

        int ret = -1;

        DtvScanParams dtvScanParams = new DtvScanParams();
        // prepareScan has already run and the type is already set to DTV when this early false is
        // returned.
        if (mTvScanApi == null) {
            return false;
        }
        dtvScanParams = mTvScanApi.getDtvScanParams();

        Tuner tuner = Tuner.getInstance();
        int enDtvType = tuner.getTuner();
        Log.d(TAG, "current enDtvType is"+enDtvType);

        // Full, fast and update modes all write these same three values, so the parameters they
        // send differ only in the scan type.
        final int MOD = 64;
        final int FREQFROM = 99000;
        final int FREQTO = 858000;

        // Scan mode 3 keeps the stored frequency range and only sets the antenna type
        switch (scanMode) {
        case DtvScanParams.DTV_SCAN_TYPE_FULL:
            dtvScanParams.setmScanType(DtvScanParams.DTV_SCAN_TYPE_FULL);
            dtvScanParams.setMod((byte) MOD);
            dtvScanParams.setmScanFreqFrom(FREQFROM);
            dtvScanParams.setmScanFreqTo(FREQTO);
            break;
        case DtvScanParams.DTV_SCAN_TYPE_FAST:
            dtvScanParams.setmScanType(DtvScanParams.DTV_SCAN_TYPE_FAST);
            dtvScanParams.setMod((byte) MOD);
            dtvScanParams.setmScanFreqFrom(FREQFROM);
            dtvScanParams.setmScanFreqTo(FREQTO);
            break;
        // Manual mode keeps the stored frequency and modulation and only takes the antenna type
        // from the current tuner.
        case DtvScanParams.DTV_SCAN_TYPE_MANUAL:
            dtvScanParams.setmScanType(DtvScanParams.DTV_SCAN_TYPE_MANUAL);
            dtvScanParams.setAntennaType((byte)enDtvType);
            break;
        case DtvScanParams.DTV_SCAN_TYPE_UPDATE:
            dtvScanParams.setmScanType(DtvScanParams.DTV_SCAN_TYPE_UPDATE);
            dtvScanParams.setMod((byte) MOD);
            dtvScanParams.setmScanFreqFrom(FREQFROM);
            dtvScanParams.setmScanFreqTo(FREQTO);
            break;
        default:
            break;
        }

        int mScanType = dtvScanParams.getmScanType();
        int mScanFreqFrom = dtvScanParams.getmScanFreqFrom();
        int mScanFreqTo = dtvScanParams.getmScanFreqTo();
        int Freq = dtvScanParams.getFreq();
        int symRate = dtvScanParams.getSymRate();
        int cabconstelType = dtvScanParams.getMod();
        int antennaType = dtvScanParams.getAntennaType();

        log(" scan type is " + mScanType);
        log(" scan Freq from is " + mScanFreqFrom);
        log(" scan Freq to is " + mScanFreqTo);
        log(" scan Freq is " + Freq);
        log(" scan symRate is " + symRate);
        log(" scan CabConstelType is " + cabconstelType);
        log(" scan antennaType is " + antennaType);

        // setTuner runs only when the types differ. Its result goes into ret, but the startDtvScan
        // result below replaces it.
        if(enDtvType != antennaType) {
            Log.d(TAG, "setTuner to --->"+antennaType);
            ret = tuner.setTuner(antennaType);
            Log.d(TAG, "setTuner ret = "+ret);
        }

        if (mTvScanApi != null && dtvScanParams != null) {
            ret = mTvScanApi.startDtvScan(dtvScanParams);
        }

        // Only a positive start result counts as success; 0 or any negative value returns false.
        return ret > 0 ? true : false;
    }

    private static void log(String msg) {
        Logger.d(TAG, msg);
    }
}
