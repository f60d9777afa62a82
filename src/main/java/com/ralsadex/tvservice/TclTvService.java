/*
 * Exposes the TV subsystems to remote clients as a Binder service, with one proxy object per area
 * such as video, audio, scanning, channels, EPG, CI, PVR, subtitles, teletext, CEC, lock, alarm,
 * screenshot, screen recording and software update. When the static systemInit flag is true at
 * construction, SystemReady loads the system and config area, builds one shared TvCommonService
 * and caches every proxy from its getInstance factory. Each getter returns its cached proxy and
 * fetches it again only when the field is still null. The DTV and DTMB list-building methods only
 * log their entry. A static initializer tries to load the native library once, when the class is
 * loaded, before any instance exists.
 */
package com.ralsadex.tvservice;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.ralsadex.app.screenshot.ITvScreenRecordProxy;
import com.ralsadex.app.screenshot.ITvScreenshotProxy;
import com.ralsadex.app.screenshot.TvScreenRecordProxy;
import com.ralsadex.app.screenshot.TvScreenshotProxy;
import com.ralsadex.app.ssu.OTAUpgraderProxy;
import com.ralsadex.config.Config;
import com.ralsadex.ssu.aidl.IRemoteSSUProxy;
import com.ralsadex.tvapi.atv.TvPlayerApi;
import com.ralsadex.tvmanager.ITclTvService;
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
import com.ralsadex.tvservice.proxy.DtvCiProxy;
import com.ralsadex.tvservice.proxy.DtvEpgProxy;
import com.ralsadex.tvservice.proxy.DtvPvrPlayerProxy;
import com.ralsadex.tvservice.proxy.DtvPvrProxy;
import com.ralsadex.tvservice.proxy.DtvSubtitleProxy;
import com.ralsadex.tvservice.proxy.DtvTeletextProxy;
import com.ralsadex.tvservice.proxy.Logger;
import com.ralsadex.tvservice.proxy.PropertyProxy;
import com.ralsadex.tvservice.proxy.Tv3DProxy;
import com.ralsadex.tvservice.proxy.TvAlarmProxy;
import com.ralsadex.tvservice.proxy.TvAudioProxy;
import com.ralsadex.tvservice.proxy.TvCaptureProxy;
import com.ralsadex.tvservice.proxy.TvCecProxy;
import com.ralsadex.tvservice.proxy.TvChannelProxy;
import com.ralsadex.tvservice.proxy.TvFunctionProxy;
import com.ralsadex.tvservice.proxy.TvLockProxy;
import com.ralsadex.tvservice.proxy.TvMHLProxy;
import com.ralsadex.tvservice.proxy.TvPipPopProxy;
import com.ralsadex.tvservice.proxy.TvPlayerProxy;
import com.ralsadex.tvservice.proxy.TvScanProxy;
import com.ralsadex.tvservice.proxy.TvVideoProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the generated AIDL Stub, so each overridden interface method runs when a client calls it
 * through Binder, and the returned proxies reach the caller as Binder objects.
 */
public class TclTvService extends ITclTvService.Stub {

    private static final String TAG = "TclTvService";

    private Context mContext;

    /**
     * Read only in the constructor; being public and static, it must be set to false before
     * construction to skip SystemReady, and it then applies to every instance created afterwards.
     */
    public static boolean systemInit = true;

    private boolean callBackDebug = true;
    private List<String> callBacks = new ArrayList<String>();

    /**
     * Created only in SystemReady and passed to the player, channel, scan and video proxies; it
     * stays null if SystemReady has not run.
     */
    private TvCommonService tvCommonService;

    /**
     * Each proxy field is filled either by SystemReady or by its own getter; nothing in this class
     * sets one back to null.
     */
    private TvVideoProxy videoProxy;
    private TvAudioProxy audioProxy;
    private TvScanProxy scanProxy;
    private TvChannelProxy channelProxy;
    private Tv3DProxy threeDProxy;
    private DtvCiProxy ciProxy;
    private DtvEpgProxy dtvEpgProxy;
    private TvPlayerProxy tvPlayerProxy;
    private TvMHLProxy tvMHLProxy;
    private TvPipPopProxy tvPipPopProxy;
    private TvCaptureProxy tvCaptureProxy;
    private DtvPvrProxy dtvPvrProxy;
    private DtvSubtitleProxy dtvSubtitleProxy;
    private DtvTeletextProxy dtvTeletextProxy;
    private TvCecProxy tvCecProxy;
    private TvLockProxy tvLockProxy;
    private TvFunctionProxy tvFunctionProxy;
    private TvAlarmProxy tvAlarmProxy;
    private DtvPvrPlayerProxy dtvPvrPlayerProxy;
    private PropertyProxy propertyProxy;
    private TvScreenshotProxy tvScreenshotProxy;
    private TvScreenRecordProxy tvScreenRecordProxy;
    private OTAUpgraderProxy mSSUMgr;

    /**
     * The context is stored before SystemReady runs because the player, channel, video and CEC
     * proxies are built with it.
     */
    public TclTvService(Context context) {
        log("TvService constructor executing...");
        mContext = context;

        // The start time is only written to the log and is not kept.
        long t = System.currentTimeMillis();
        log("TvService start Time is : " + t + "systemInit:" + systemInit);

        // With systemInit false, every proxy field and tvCommonService stays null until
        // SystemReady is called or a getter fills its own field.
        if (systemInit) {
            SystemReady();
        }

    }

    /**
     * Public so a caller can run initialization later when systemInit was false; each call builds
     * a new TvCommonService and reassigns every proxy field from getInstance.
     */
    public void SystemReady() {
        Logger.d("TclTvService", "SystemReady!");
        // The system and config area loads run before the shared service and the proxies are
        // created, and these calls keep that order.
        TvPlayerApi.loadSystem();
        Config.loadConfigArea();

        // A single instance is shared by the four proxies built with it below, so they all work
        // against the same common service.
        tvCommonService = new TvCommonService(mContext);

        // Player and channel are fetched first; only these, scan and video receive
        // tvCommonService, and only player, channel, video and CEC receive the context.
        tvPlayerProxy = TvPlayerProxy.getInstance(tvCommonService, mContext);
        channelProxy = TvChannelProxy.getInstance(tvCommonService, mContext);
        scanProxy = TvScanProxy.getInstance(tvCommonService);
        dtvEpgProxy = DtvEpgProxy.getInstance();
        ciProxy = DtvCiProxy.getInstance();
        videoProxy = TvVideoProxy.getInstance(tvCommonService, mContext);
        audioProxy = TvAudioProxy.getInstance();
        threeDProxy = Tv3DProxy.getInstance();
        tvPipPopProxy = TvPipPopProxy.getInstance();
        tvMHLProxy=TvMHLProxy.getInstance();
        tvCaptureProxy = TvCaptureProxy.getInstance();
        dtvPvrProxy = DtvPvrProxy.getInstance();
        dtvSubtitleProxy = DtvSubtitleProxy.getInstance();
        dtvTeletextProxy = DtvTeletextProxy.getInstance();
        tvCecProxy = TvCecProxy.getInstance(mContext);
        tvLockProxy = TvLockProxy.getInstance();
        tvFunctionProxy= TvFunctionProxy.getInstance();
        tvAlarmProxy = TvAlarmProxy.getInstance();
        dtvPvrPlayerProxy = DtvPvrPlayerProxy.getInstance();
        propertyProxy = PropertyProxy.getInstance();
        tvScreenshotProxy = TvScreenshotProxy.getInstance();
        tvScreenRecordProxy = TvScreenRecordProxy.getInstance();
        mSSUMgr   = OTAUpgraderProxy.getInstance();
    }

    /**
     * This method and the three DTV add methods below only log their entry; their arguments are
     * ignored and nothing is stored or changed.
     */
    @Override
    public void clearDtvChannelList() throws RemoteException {
        log("enter clearDtvChannelList.");
    }

    @Override
    public void addDtvCurProgramInfoItem(int mCurProgramID) throws RemoteException {
        // The ID is appended straight after the period, so an ID of 7 logs "enter
        // addCurProgramInfoItem.7".
        log("enter addCurProgramInfoItem." + mCurProgramID);
    }

    @Override
    public void addDtvDVBMuxInfoItem(int mDVBMuxInfoId, int mTransportStreamID,
            int mOriginalNetWorkID, int mNetWorkID, int mFrequency, int mSymbRate,
            int mModulationMode, String mNetWorkName) throws RemoteException {
        log("enter addDVBMuxInfoItem.");
    }

    @Override
    public void addDtvNITMainFreqInfoItem(int mMainFreq, int mSymbolRate, int mQAM, int mNitVersion)
            throws RemoteException {
        log("enter addNITMainFreqInfoItem.");
    }

    @Override
    public void addDtvProgramerInfoItem(int mFK_MuxInfoID, int mProgramID, int mPCR_PID,
            int mVideo_PID, int mNumber, int mLCN, int mServiceID, String mCHANNEL_ATTR,
            int mCURRENT_AUDIO_ID, String mAUDIO_INFO, String mSERVICE_NAME)
            throws RemoteException {
        log("enter addProgramerInfoItem.");
    }

    /**
     * The DTMB add methods follow the same pattern as the DTV ones: they log and discard their
     * arguments.
     */
    @Override
    public void addDTMBCurProgramInfoItem(int mCurProgramID) throws RemoteException {
        log("enter addDTMBCurProgramInfoItem." + mCurProgramID);
    }

    @Override
    public void addDTMBDVBMuxInfoItem(int mDVBMuxInfoId, int mTransportStreamID,
            int mOriginalNetWorkID, int mNetWorkID, int mFrequency, int mSymbRate,
            int mModulationMode, String mNetWorkName) throws RemoteException {
        log("enter addDTMBDVBMuxInfoItem.");
    }

    @Override
    public void addDTMBNITMainFreqInfoItem(int mMainFreq, int mSymbolRate, int mQAM,
            int mNitVersion) throws RemoteException {
        log("enter addDTMBNITMainFreqInfoItem.");
    }

    @Override
    public void addDTMBProgramerInfoItem(int mFK_MuxInfoID, int mProgramID, int mPCR_PID,
            int mVideo_PID, int mNumber, int mLCN, int mServiceID, String mCHANNEL_ATTR,
            int mCURRENT_AUDIO_ID, String mAUDIO_INFO, String mSERVICE_NAME)
            throws RemoteException {
        log("enter addDTMBProgramerInfoItem.");
    }

    /**
     * Routes every message from this class through Logger under the class tag, including the
     * messages from the constructor and the static block's successors.
     */
    private static void log(String msg) {
        Logger.d(TAG, msg);
    }

    /**
     * Normally returns the field set by SystemReady; the null branch fetches the proxy on demand
     * when initialization was skipped, passing tvCommonService as it is at that moment.
     */
    @Override
    public ITvVideoProxy getTvVideoProxy() throws RemoteException {
        if (videoProxy == null) {
            videoProxy = TvVideoProxy.getInstance(tvCommonService, mContext);
        }
        return videoProxy;
    }

    @Override
    public ITvAudioProxy getTvAudioProxy() throws RemoteException {
        if (audioProxy == null) {
            audioProxy = TvAudioProxy.getInstance();
        }
        return audioProxy;
    }

    @Override
    public ITvScanProxy getTvScanProxy() throws RemoteException {
        if (scanProxy == null) {
            // If SystemReady never ran, tvCommonService is still null when it is handed to the
            // scan proxy factory here.
            scanProxy = TvScanProxy.getInstance(tvCommonService);
        }
        return scanProxy;
    }

    @Override
    public ITvChannelProxy getTvChannelProxy() throws RemoteException {
        if (channelProxy == null) {
            // The channel proxy needs both the shared service and the context, like the player and
            // video proxies.
            channelProxy = TvChannelProxy.getInstance(tvCommonService, mContext);
        }
        return channelProxy;
    }

    @Override
    public ITv3DProxy getTv3DProxy() throws RemoteException {
        // Fetched with no arguments, so it does not depend on SystemReady having built the shared
        // service.
        if (threeDProxy == null) {
            threeDProxy = Tv3DProxy.getInstance();
        }
        return threeDProxy;
    }

    @Override
    public ITvPipPopProxy getTvPipPopProxy() throws RemoteException {
        if (tvPipPopProxy == null) {
            tvPipPopProxy = TvPipPopProxy.getInstance();
        }
        return tvPipPopProxy;
    }

    @Override
    public ITvPlayerProxy getTvPlayerProxy() throws RemoteException {
        if (tvPlayerProxy == null) {
            // Uses the same factory call as SystemReady, so both paths supply the same two
            // arguments.
            tvPlayerProxy = TvPlayerProxy.getInstance(tvCommonService, mContext);
        }
        return tvPlayerProxy;
    }

    @Override
    public IDtvEpgProxy getDtvEpgProxy() throws RemoteException {
        // The EPG, CI, PVR, subtitle and teletext getters all take no arguments and only cache the
        // result of getInstance.
        if (dtvEpgProxy == null) {
            dtvEpgProxy = DtvEpgProxy.getInstance();
        }
        return dtvEpgProxy;
    }

    @Override
    public ITvCiProxy getTvCiProxy() throws RemoteException {
        if (ciProxy == null) {
            ciProxy = DtvCiProxy.getInstance();
        }
        return ciProxy;
    }

    @Override
    public ITvMHLProxy getMHLProxy() throws RemoteException {
        // The debug line is written only when the proxy is created on demand, not when a cached
        // one is returned.
        if(tvMHLProxy == null){
            Log.d("TAG", "getMHLProxy");
            tvMHLProxy = TvMHLProxy.getInstance();
        }
        return tvMHLProxy;
    }

    @Override
    public ITvCaptureProxy getTvCaptureProxy() throws RemoteException {
        if (tvCaptureProxy == null) {
            tvCaptureProxy = TvCaptureProxy.getInstance();
        }
        return tvCaptureProxy;
    }

    @Override
    public IDtvPvrProxy getDtvPvrProxy() throws RemoteException {
        // Once set, the cached PVR proxy is returned on every later call without asking the
        // factory again.
        if (dtvPvrProxy == null) {
            dtvPvrProxy = DtvPvrProxy.getInstance();
        }
        return dtvPvrProxy;
    }

    @Override
    public IDtvSubtitleProxy getDtvSubtitleProxy() throws RemoteException {
        if (dtvSubtitleProxy == null) {
            dtvSubtitleProxy = DtvSubtitleProxy.getInstance();
        }
        return dtvSubtitleProxy;
    }

    @Override
    public IDtvTeletextProxy getDtvTeletextProxy() throws RemoteException {
        if (dtvTeletextProxy == null) {
            dtvTeletextProxy = DtvTeletextProxy.getInstance();
        }
        return dtvTeletextProxy;
    }

    @Override
    public ITvCecProxy getTvCecProxy() throws RemoteException {
        if (tvCecProxy == null) {
            // The CEC proxy is the only one built with the context alone, so it can be fetched
            // even when tvCommonService is null.
            tvCecProxy = TvCecProxy.getInstance(mContext);
        }
        return tvCecProxy;
    }

    @Override
    public ITvLockProxy getTvLockProxy() throws RemoteException {
        if (tvLockProxy == null) {
            tvLockProxy = TvLockProxy.getInstance();
        }
        return tvLockProxy;
    }
    
    @Override
    public ITvFunctionProxy getTvFunctionProxy() throws RemoteException {
        // Same lazy pattern: the factory runs only while the field is null.
        if (tvFunctionProxy == null){
            tvFunctionProxy = TvFunctionProxy.getInstance();
        }
        return tvFunctionProxy;
    }
    
    @Override
    public ITvAlarmProxy getTvAlarmProxy() throws RemoteException {
        if (tvAlarmProxy == null){
            tvAlarmProxy = TvAlarmProxy.getInstance();
        }
        return tvAlarmProxy;
    }

    @Override
    public IDtvPvrPlayerProxy getDtvPvrPlayerProxy() throws RemoteException {
        // The PVR player proxy is cached separately from the PVR proxy returned by getDtvPvrProxy.
        if (dtvPvrPlayerProxy == null) {
            dtvPvrPlayerProxy = DtvPvrPlayerProxy.getInstance();
        }
        return dtvPvrPlayerProxy;
    }

    @Override
    public IPropertyProxy getPropertyProxy() throws RemoteException {
        // Returned to callers through the IPropertyProxy interface.
        if (propertyProxy == null) {
            propertyProxy = PropertyProxy.getInstance();
        }
        return propertyProxy;
    }

    @Override
    public ITvScreenshotProxy getTvScreenshotProxy() throws RemoteException {
        // The screenshot and screen-record proxies come from the app screenshot package and are
        // returned through its interfaces.
        if (tvScreenshotProxy == null) {
            tvScreenshotProxy = TvScreenshotProxy.getInstance();
        }
        return tvScreenshotProxy;
    }

    @Override
    public ITvScreenRecordProxy getTvScreenRecordProxy() throws RemoteException {
        if (tvScreenRecordProxy == null) {
            tvScreenRecordProxy = TvScreenRecordProxy.getInstance();
        }
        return tvScreenRecordProxy;
    }

    @Override
    public IRemoteSSUProxy getSSUManagerProxy() throws RemoteException {
        // The update manager field is returned typed as IRemoteSSUProxy, so remote callers see
        // only that interface.
        if (mSSUMgr == null) {
            mSSUMgr = OTAUpgraderProxy.getInstance();
        }
        return mSSUMgr;
    }

    static {
        // Runs once when the class is first loaded, so the library load is tried before any
        // constructor or SystemReady call.
        Log.d("TVManager","....Date:20140613.");
        Log.d(TAG, "Load libcom_tcl_tv_jni.so  start !");
        try {
            // On Android, loadLibrary takes the name without the "lib" prefix and ".so" suffix and
            // searches the app's native library paths.
            System.loadLibrary("com_ralsadex_tv_jni");
            Log.d(TAG, "Load libcom_tcl_tv_jni.so  OK !");
        } catch (UnsatisfiedLinkError ule) {
            Log.e(TAG, "Load libcom_tcl_tv_jni.so error");
        }
        // This end marker is logged whether the load succeeded or failed.
        Log.d(TAG, "Load libcom_tcl_tv_jni.so  End !");
    }
}
