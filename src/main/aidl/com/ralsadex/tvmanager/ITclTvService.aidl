package com.ralsadex.tvmanager;

import com.ralsadex.app.screenshot.ITvScreenRecordProxy;
import com.ralsadex.app.screenshot.ITvScreenshotProxy;
import com.ralsadex.ssu.aidl.IRemoteSSUProxy;
import com.ralsadex.tvmanager.aidl.IDtvEpgProxy;
import com.ralsadex.tvmanager.aidl.IDtvPvrPlayerProxy;
import com.ralsadex.tvmanager.aidl.IDtvPvrProxy;
import com.ralsadex.tvmanager.aidl.IDtvSubtitleProxy;
import com.ralsadex.tvmanager.aidl.IDtvTeletextProxy;
import com.ralsadex.tvmanager.aidl.IPropertyProxy;
import com.ralsadex.tvmanager.aidl.ITv3DProxy;
import com.ralsadex.tvmanager.aidl.ITvAlarmProxy;
import com.ralsadex.tvmanager.aidl.ITvAudioProxy;
import com.ralsadex.tvmanager.aidl.ITvCaptureProxy;
import com.ralsadex.tvmanager.aidl.ITvCecProxy;
import com.ralsadex.tvmanager.aidl.ITvChannelProxy;
import com.ralsadex.tvmanager.aidl.ITvCiProxy;
import com.ralsadex.tvmanager.aidl.ITvFunctionProxy;
import com.ralsadex.tvmanager.aidl.ITvLockProxy;
import com.ralsadex.tvmanager.aidl.ITvMHLProxy;
import com.ralsadex.tvmanager.aidl.ITvPipPopProxy;
import com.ralsadex.tvmanager.aidl.ITvPlayerProxy;
import com.ralsadex.tvmanager.aidl.ITvScanProxy;
import com.ralsadex.tvmanager.aidl.ITvVideoProxy;

/**
 * The service registered as "tcl_tv": a few DTV database entry points and one getter per TV
 * feature proxy.
 */
interface ITclTvService {
    void clearDtvChannelList();
    void addDtvCurProgramInfoItem(int mCurProgramID);
    void addDtvDVBMuxInfoItem(int mDVBMuxInfoId, int mTransportStreamID, int mOriginalNetWorkID,
            int mNetWorkID, int mFrequency, int mSymbRate, int mModulationMode, String mNetWorkName);
    void addDtvNITMainFreqInfoItem(int mMainFreq, int mSymbolRate, int mQAM, int mNitVersion);
    void addDtvProgramerInfoItem(int mFK_MuxInfoID, int mProgramID, int mPCR_PID, int mVideo_PID,
            int mNumber, int mLCN, int mServiceID, String mCHANNEL_ATTR, int mCURRENT_AUDIO_ID,
            String mAUDIO_INFO, String mSERVICE_NAME);
    void addDTMBCurProgramInfoItem(int mCurProgramID);
    void addDTMBDVBMuxInfoItem(int mDVBMuxInfoId, int mTransportStreamID, int mOriginalNetWorkID,
            int mNetWorkID, int mFrequency, int mSymbRate, int mModulationMode, String mNetWorkName);
    void addDTMBNITMainFreqInfoItem(int mMainFreq, int mSymbolRate, int mQAM, int mNitVersion);
    void addDTMBProgramerInfoItem(int mFK_MuxInfoID, int mProgramID, int mPCR_PID, int mVideo_PID,
            int mNumber, int mLCN, int mServiceID, String mCHANNEL_ATTR, int mCURRENT_AUDIO_ID,
            String mAUDIO_INFO, String mSERVICE_NAME);

    ITvVideoProxy getTvVideoProxy();
    ITvAudioProxy getTvAudioProxy();
    ITvScanProxy getTvScanProxy();
    ITvChannelProxy getTvChannelProxy();
    ITv3DProxy getTv3DProxy();
    ITvPipPopProxy getTvPipPopProxy();
    ITvPlayerProxy getTvPlayerProxy();
    IDtvEpgProxy getDtvEpgProxy();
    ITvCiProxy getTvCiProxy();
    ITvMHLProxy getMHLProxy();
    ITvCaptureProxy getTvCaptureProxy();
    IDtvPvrProxy getDtvPvrProxy();
    IDtvSubtitleProxy getDtvSubtitleProxy();
    IDtvTeletextProxy getDtvTeletextProxy();
    ITvCecProxy getTvCecProxy();
    ITvLockProxy getTvLockProxy();
    ITvFunctionProxy getTvFunctionProxy();
    ITvAlarmProxy getTvAlarmProxy();
    IDtvPvrPlayerProxy getDtvPvrPlayerProxy();
    IPropertyProxy getPropertyProxy();
    ITvScreenshotProxy getTvScreenshotProxy();
    ITvScreenRecordProxy getTvScreenRecordProxy();
    IRemoteSSUProxy getSSUManagerProxy();
}
