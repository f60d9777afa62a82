package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.IAtvScanListener;
import com.ralsadex.tvmanager.IDtvScanListener;
import com.ralsadex.tvmanager.vo.DtvScanOption;
import com.ralsadex.tvmanager.vo.EnTCLFineTuneMode;
import com.ralsadex.tvmanager.vo.EnTCLMemberCountry;

/**
 * ATV and DTV channel scans, ATV fine tune and manual-scan save.
 */
interface ITvScanProxy {
    void registerAtvScanListener(String key, IAtvScanListener atvScanListener);
    void unregisterAtvScanListener(String key);
    void startAtvAutoScan(int freqFrom, int freqTo);
    void startAtvAutoScanForAu(int freqFrom, int freqTo, boolean isscan);
    void startAtvManualScan(int freqFrom, int freqTo);
    void stopAtvAutoScan();
    void stopAtvManualScan();
    void startAtvFineTune(int programNumber, in EnTCLFineTuneMode fineTuneMode);

    void registerDtvScanListener(String key, IDtvScanListener dtvScanListener);
    void setSystemCountry(in EnTCLMemberCountry ensystem);
    void unregisterDtvScanListener(String key);
    void setDtvScanOption(in DtvScanOption scanoption);
    boolean startDtvFullScan();
    boolean startDtvManualScan();
    boolean startDtvFastScan();
    boolean pauseDtvScan();
    boolean resumeDtvScan();
    boolean stopDtvScan();
    boolean cancelDtvAllScan();

    boolean atvSaveProgram();
    boolean atvReplaceProgram();
    boolean atvCancelSaveProgram();
    boolean atvAutoUpdateSan();
    boolean dtvAutoUpdateSan();
}
