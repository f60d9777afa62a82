/*
 * Runs the remote scan interface. Client calls pick an ATV or DTV scanner model, switch the
 * player's input source and start a scan through TvScanApi. Driver events arrive through the
 * EventNotify listeners registered in the constructor. Those listeners turn raw events into client
 * result objects, run completion work through ITvCommon, and post the results to one handler
 * thread, which broadcasts them to the registered remote listeners. That thread also starts
 * operator scans and, after DTV scans, switches to the delivery type with the most services. The
 * current scan model, the per-tuner service counts and the operator-scan flag are shared between
 * the binder, event and handler threads.
 */
package com.ralsadex.tvservice.proxy;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.ralsadex.config.Config;
import com.ralsadex.tvapi.atv.TvPlayerApi;
import com.ralsadex.tvapi.atv.TvScanApi;
import com.ralsadex.tvapi.common.TVCommon;
import com.ralsadex.tvapi.dtv.Tuner;
import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.listener.OnAtvScanEventListener;
import com.ralsadex.tvapi.listener.OnDtvScanEventListener;
import com.ralsadex.tvapi.model.AtvScanEvent;
import com.ralsadex.tvapi.model.AtvScanParams;
import com.ralsadex.tvapi.model.DtvScanParams;
import com.ralsadex.tvapi.model.DtvScanResult;
import com.ralsadex.tvapi.model.ScanParams;
import com.ralsadex.tvmanager.IAtvScanListener;
import com.ralsadex.tvmanager.IDtvScanListener;
import com.ralsadex.tvmanager.aidl.ITvScanProxy;
import com.ralsadex.tvmanager.vo.AtvScanResult;
import com.ralsadex.tvmanager.vo.DtvScanOption;
import com.ralsadex.tvmanager.vo.EnTCLCabConstelType;
import com.ralsadex.tvmanager.vo.EnTCLDtvScanStatus;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLFineTuneMode;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLMemberCountry;
import com.ralsadex.tvservice.ITvCommon;

/**
 * Binder stub implementation, normally reached through getInstance. The constructor is public, and
 * each construction starts its own handler thread and registers its own pair of event listeners
 * with EventNotify.
 */
public class TvScanProxy extends ITvScanProxy.Stub {
    private static final String TAG = "TvScanProxy";

    /**
     * The scanner from the most recent start call. cancelScan, getScanState and both listeners'
     * completion paths all act on it, so each new start call redirects later stops and state
     * queries to the new scanner. It is null until a scan is first started.
     */
    private TvScanModel mTvScanModel;

    /**
     * States compared with the value of TvScanModel.getState(). No value 2 is defined here, and
     * getScanState reports STATE_COMPLETED when no model exists yet.
     */
    public static final int STATE_COMPLETED = 0;
    public static final int STATE_SCANNING = 1;
    public static final int STATE_CANCEL = 3;

    /**
     * Created lazily by getInstance. Once it is set, later getInstance arguments are ignored, so
     * the first caller's ITvCommon is the one kept.
     */
    private static TvScanProxy sInstance;

    /**
     * Used only by getScanParams and setScanParams. The scan code in this class builds its own
     * DtvScanParams instead.
     */
    private ScanParams mscanParams;

    /**
     * Copied into each new scanner's mTvScanApi field before that scanner runs. It is also called
     * directly for fine tuning, pause, resume, option setting and program saving.
     */
    protected TvScanApi mTvScanApi = null;

    /**
     * AtvThread hosts mAtvHandler. Every remote callback, operator-scan start and post-scan
     * service change runs there rather than on whatever thread calls the event listeners.
     */
    private HandlerThread mAtvThread;
    private final AtvHandler mAtvHandler;

    /**
     * Service totals (data + radio + TV) from the last completed full, fast or update scan, one
     * per tuner type. The DTV listener writes them and the MESSAGE_CHANGE_TO_FIRST_SERVICE case
     * compares them and then resets all five to zero.
     */
    private int dvbcCount = 0;
    private int dtmbCount = 0;

    private int dvbtCount = 0;
    private int dvbt2Count = 0;

    private int atscCount = 0;

    /**
     * Message codes for AtvHandler. The handler is used for DTV work too, despite its name.
     */
    private static final int MESSAGE_ATV_AUTO_SCAN_RESULT = 101;
    private static final int MESSAGE_ATV_MANUAL_SCAN_RESULT = 102;
    public static final int MESSAGE_DTV_SCAN_RESULT = 103;
    public static final int MESSAGE_DTV_FULL_SCAN_FOR_OPERATOR = 104;
    public static final int MESSAGE_CHANGE_TO_FIRST_SERVICE = 105;

    /**
     * Volatile because it is written both on the handler thread and in the DTV event callback, and
     * read in that callback. It is cleared when a DTV scan reports completion.
     */
    private volatile boolean isOperatorScanning = false;

    /**
     * Static, so every instance shares them. Each entry is registered with the client's key as its
     * cookie, and unregisterByKey matches on that cookie.
     */
    private static final RemoteCallbackList<IAtvScanListener> mAtvScanListener = new RemoteCallbackList<IAtvScanListener>();
    private static final RemoteCallbackList<IDtvScanListener> mDtvScanListener = new RemoteCallbackList<IDtvScanListener>();

    private ITvCommon tvCommon = null;

    /**
     * Double-checked creation under the class lock. The argument only matters on the call that
     * creates the instance.
     */
    public static TvScanProxy getInstance(ITvCommon mITvCommon){
        if (sInstance == null) {
            synchronized (TvScanProxy.class) {
                if (sInstance == null) {
                    sInstance = new TvScanProxy(mITvCommon);
                }
            }
        }
        return sInstance;
    }

    /**
     * The thread must be started before getLooper is called, because getLooper returns null for an
     * unstarted thread. Both listeners are registered only after mAtvHandler exists, since their
     * callbacks post to it.
     */
    public TvScanProxy(ITvCommon mITvCommon){
        tvCommon = mITvCommon;
        mscanParams = new ScanParams();

        mAtvThread = new HandlerThread("AtvThread");
        mAtvThread.start();
        mAtvHandler = new AtvHandler(mAtvThread.getLooper());

        mTvScanApi = TvScanApi.getInstance();
        AtvScanEventListener atvScanEventListener = new AtvScanEventListener();

        EventNotify.registerAtvScanEventListener(atvScanEventListener);

        DtvScanEventListener dtvScanEventListener = new DtvScanEventListener();
        EventNotify.registerDtvScanEventListener(dtvScanEventListener);
    }

    /**
     * Runs on AtvThread and handles each code this class posts, one message at a time, in posting
     * order.
     */
    private class AtvHandler extends Handler {

        AtvHandler(Looper looper) {
            super(looper);
            log("AtvHandler constructor...");
        }

        @Override
        public void handleMessage(Message msg) {
            // Each broadcast holds the class lock because RemoteCallbackList allows only one
            // beginBroadcast/finishBroadcast pair at a time. A listener that throws is logged and
            // skipped, so the remaining listeners still get the result.
            switch (msg.what) {
            case MESSAGE_ATV_AUTO_SCAN_RESULT:
                Log.d("AtvHandler", "AtvHandler, received MESSAGE_ATV_AUTO_SCAN_RESULT");
                if (mAtvScanListener != null) {
                    log("will mAtvScanListener.onAtvAutoScanResult((AtvScanResult) msg.obj);");

                    synchronized(TvScanProxy.class){
                        final int N = mAtvScanListener.beginBroadcast();
                        for (int i =0; i<N; i++) {
                            try{
                                // msg.obj is the AtvScanResult built by onAtvAutoScanEvent.
                                mAtvScanListener.getBroadcastItem(i).onAtvAutoScanResults((AtvScanResult) msg.obj);
                            }catch (RemoteException | RuntimeException e){
                                e.printStackTrace();
                            }
                        }
                        mAtvScanListener.finishBroadcast();
                    }
                }
                break;

            case MESSAGE_ATV_MANUAL_SCAN_RESULT:
                Log.d("AtvHandler", "AtvHandler, received MESSAGE_ATV_MANUAL_SCAN_RESULT");
                if (mAtvScanListener != null) {
                    log("will mAtvScanListener.onAtvManualScanResult((AtvScanResult) msg.obj);");

                    synchronized(TvScanProxy.class){
                        final int N = mAtvScanListener.beginBroadcast();
                        for (int i =0; i<N; i++) {
                            try{
                                // msg.obj is the AtvScanResult built by onAtvManualScanEvent.
                                mAtvScanListener.getBroadcastItem(i).onAtvManualScanResults((AtvScanResult) msg.obj);
                            }catch (RemoteException | RuntimeException e){
                                e.printStackTrace();
                            }
                        }
                        mAtvScanListener.finishBroadcast();
                    }
                }
                break;
            case MESSAGE_DTV_SCAN_RESULT:
                Log.d(TAG, "MESSAGE_DTV_SCAN_RESULT");
                synchronized(TvScanProxy.class){
                    final int N = mDtvScanListener.beginBroadcast();
                    for (int i =0; i<N; i++) {
                        try{
                            // msg.obj is the client-side DtvScanResult built by
                            // DtvScanEventListener. The raw driver type of the same simple name is
                            // imported, so the full name is needed here.
                            mDtvScanListener.getBroadcastItem(i).onDtvScanResults((com.ralsadex.tvmanager.vo.DtvScanResult) msg.obj);
                        }catch (RemoteException | RuntimeException e){
                            e.printStackTrace();
                        }
                    }
                    mDtvScanListener.finishBroadcast();
                }
                break;
            // Starts an operator-type DTV scan with otherwise default params. The flag stays true
            // until a COMPLETE status arrives, so later operator reports are passed on to
            // listeners instead of starting a second scan.
            case MESSAGE_DTV_FULL_SCAN_FOR_OPERATOR:{
                Log.d(TAG, "MESSAGE_DTV_FULL_SCAN_FOR_OPERATOR");
                DtvScanParams dtvScanParams = new DtvScanParams();
                dtvScanParams.setmScanType(DtvScanParams.DTV_SCAN_TYPE_OPERATOR);
                mTvScanApi.startDtvScan(dtvScanParams);
                isOperatorScanning = true;
                break;
            }
            case MESSAGE_CHANGE_TO_FIRST_SERVICE:{
                // Defaults to the current tuner, using Tuner.getTuner() as an index into the DTV
                // type enum. A branch wins only if its count is strictly greater than all four
                // others. For example, dvbt 40 with the rest 0 picks DVBT. A tie such as dvbt 40
                // and dvbc 40, or all counts at zero, matches no branch and keeps the current
                // tuner type.
                EnTCLDtvType enDtvType = EnTCLDtvType.values()[Tuner.getInstance().getTuner()];
                if(dtmbCount > dvbcCount && dtmbCount > dvbtCount && dtmbCount > dvbt2Count && dtmbCount > atscCount){
                    enDtvType = EnTCLDtvType.EN_TCL_DTMB;
                }
                else if(dvbtCount > dtmbCount && dvbtCount > dvbcCount && dvbtCount > dvbt2Count && dvbtCount > atscCount){
                    enDtvType = EnTCLDtvType.EN_TCL_DVBT;
                }
                else if(dvbt2Count > dtmbCount && dvbt2Count > dvbcCount && dvbt2Count > dvbtCount && dvbt2Count > atscCount){
                    enDtvType = EnTCLDtvType.EN_TCL_DVBT2;
                }
                else if(atscCount > dtmbCount && atscCount > dvbcCount && atscCount > dvbtCount && atscCount > dvbt2Count){
                    enDtvType = EnTCLDtvType.EN_TCL_ATSC;
                }
                else if(dvbcCount > dtmbCount && dvbcCount > atscCount && dvbcCount > dvbtCount && dvbcCount > dvbt2Count){
                    enDtvType = EnTCLDtvType.EN_TCL_DVBC;
                }

                Log.d(TAG, "MESSAGE_CHANGE_TO_FIRST_SERVICE enDtvType:"+enDtvType);
                // Zeroed so the next comparison sees only totals from scans completed after this
                // one.
                dtmbCount = 0;
                dvbcCount = 0;
                dvbtCount = 0;
                dvbt2Count = 0;
                atscCount = 0;

                // The type is set before the channel update and playback, so both run after the
                // switch. Without an ITvCommon the counts are still reset but nothing is switched.
                if(tvCommon!=null){
                    tvCommon.setDtvType(enDtvType);
                    tvCommon.updateChannel(2);
                    tvCommon.playCurrentProgram(2);
                }
                break;
            }
            default:
                // Any other code is only logged.
                Logger.e(TAG, "unhandled message: " + msg.what);
                break;
            }
        }
    }

    @Override
    public void registerAtvScanListener(String key, IAtvScanListener atvScanListener) throws RemoteException {
        log("registerAtvScanListener...");
        if (atvScanListener != null) {
            mAtvScanListener.register(atvScanListener, key);
        }
    }

    @Override
    public void unregisterAtvScanListener(String key) throws RemoteException {
        unregisterByKey(mAtvScanListener, key);
    }

    // Drops the listeners registered under key.
    private static <E extends IInterface> void unregisterByKey(RemoteCallbackList<E> listeners, String key) {
        // Walks backwards because unregister removes an entry and shifts the indices after it. A
        // null key matches nothing, and a key shared by several listeners removes all of them.
        for (int i = listeners.getRegisteredCallbackCount() - 1; i >= 0; i--) {
            if (key != null && key.equals(listeners.getRegisteredCallbackCookie(i))) {
                listeners.unregister(listeners.getRegisteredCallbackItem(i));
            }
        }
    }

    @Override
    public void startAtvAutoScan(int freqFrom, int freqTo) throws RemoteException {
        log("startAtvAutoScan, freqFrom: " + freqFrom + ", freqTo: " + freqTo);
        setInputSource(EnTCLInputSource.EN_TCL_ATV.ordinal());
        AtvScanner scanner = new AtvScanner(this);
        mTvScanModel = scanner;
        mTvScanModel.mTvScanApi = mTvScanApi;
        scanner.setScanMode(AtvScanParams.ATV_SCAN_TYPE_FULL);
        scanner.setFreqRange(freqFrom, freqTo);
        scanner.scan();
    }

    /**
     * Same steps as startAtvAutoScan, but it first stores isscan in TVCommon.isAtvAndDtvScan.
     * onAtvAutoScanEvent reads that flag at completion to choose the playback argument.
     */
    public void startAtvAutoScanForAu(int freqFrom, int freqTo, boolean isscan)
            throws RemoteException {
        log("startAtvAutoScanForAu, freqFrom: " + freqFrom + ", freqTo: "
                + freqTo + ", isscan: " + isscan);
        TVCommon.isAtvAndDtvScan = isscan;
        setInputSource(EnTCLInputSource.EN_TCL_ATV.ordinal());
        AtvScanner scanner = new AtvScanner(this);
        mTvScanModel = scanner;
        mTvScanModel.mTvScanApi = mTvScanApi;
        scanner.setScanMode(AtvScanParams.ATV_SCAN_TYPE_FULL);
        scanner.setFreqRange(freqFrom, freqTo);
        scanner.scan();
    }

    @Override
    public void startAtvManualScan(int freqFrom, int freqTo) throws RemoteException {
        log("startAtvManualScan, freqFrom: " + freqFrom + ", freqTo: " + freqTo);
        setInputSource(EnTCLInputSource.EN_TCL_ATV.ordinal());
        AtvScanner scanner = new AtvScanner(this);
        mTvScanModel = scanner;
        mTvScanModel.mTvScanApi = mTvScanApi;
        scanner.setScanMode(AtvScanParams.ATV_SCAN_TYPE_MANUAL);
        scanner.setFreqRange(freqFrom, freqTo);
        scanner.scan();
    }

    @Override
    public void stopAtvAutoScan() throws RemoteException {
        log("stopAtvAutoScan ...");
        cancelScan();
    }

    @Override
    public void stopAtvManualScan() throws RemoteException {
        log("stopAtvManualScan ...");
        cancelScan();
    }

    @Override
    public void startAtvFineTune(int programNumber, EnTCLFineTuneMode fineTuneMode)
            throws RemoteException {
        log("startAtvFineTune...");

        // Nothing is sent to the driver unless TvScanApi exists, programNumber is positive and a
        // mode is given. UP maps to 0, DOWN to 1 and MAX to 2. Any other mode leaves val at 0.
        int val = 0;

        if (mTvScanApi != null) {

            if (programNumber > 0 && fineTuneMode != null) {
                switch (fineTuneMode) {
                case EN_TCL_UP:
                    val = 0;
                    break;
                case EN_TCL_DOWN:
                    val = 1;
                    break;
                case EN_TCL_MAX:
                    val = 2;
                    break;
                default:
                    // do nothing
                    break;
                }
                log("startAtvFineTune: " + val);
                mTvScanApi.startAtvFineTune(programNumber, val);
            }
        }
    }

    /**
     * Receives ATV events from EventNotify. Completion work runs on the calling thread, and then
     * the event is posted to the handler thread for broadcast.
     */
    public class AtvScanEventListener implements OnAtvScanEventListener {

        @Override
        public void onAtvAutoScanEvent(AtvScanEvent event) {

            if (event == null)
            {
                log("onAtvAutoScanEvent -- event is null,return!!!");
                return;
            }

            log("onAtvAutoScanEvent -- percent: " + event.percent
                    + ", frequencyKHz: " + event.frequencyKHz
                    + ", scannedChannelNum: " + event.scannedChannelNum
                    + ", isScaning: " + event.isScaning);

            int percent = event.percent;
            int frequencyKHz = event.frequencyKHz;
            int scannedChannelNum = event.scannedChannelNum;
            int curScannedChannel = event.curScannedChannel;
            boolean isScaning = event.isScaning;

            // Auto scan is complete only when the driver reports it has stopped and either
            // progress reached 100 or the frequency passed the fixed upper bound. For example,
            // percent 100 with isScaning still true is not yet complete.
            if ((percent >= 100  || frequencyKHz > 876250000 ) && !isScaning)
            {
                Logger.d(TAG, " onAtvAutoScanEvent ScanStatus.Complete =====================");
                Logger.d(TAG, "Scan Complete, TO get ChannelList...");
                // Completion work runs before the result is posted, so listeners receive the final
                // event only after the model and channel list have been updated.
                mTvScanModel.onComplete();

                if(tvCommon!=null){
                    tvCommon.updateChannel(2);
                    tvCommon.setAtvChannelWhileAtvScanFinish();
                    // in combined atv+dtv scan mode, play the dtv programs when the atv scan ends
                    if(TVCommon.isAtvAndDtvScan){
                        tvCommon.playCurrentProgram(6);
                    }else{
                        tvCommon.playCurrentProgram(2);
                    }
                }
            }

            // Every non-null event is forwarded, the completing one included.
            Message atvAutoScanMessage = mAtvHandler.obtainMessage(MESSAGE_ATV_AUTO_SCAN_RESULT, new AtvScanResult(percent, frequencyKHz, scannedChannelNum, curScannedChannel, isScaning));
            atvAutoScanMessage.sendToTarget();
        }

        @Override
        public void onAtvManualScanEvent(AtvScanEvent event) {

            if (event == null)
            {
                log("onAtvManualScanEvent -- event is null,return!!!");
                return;
            }

            log("onAtvManualScanEvent -- percent: " + event.percent
                    + ", frequencyKHz: " + event.frequencyKHz
                    + ", scannedChannelNum: " + event.scannedChannelNum
                    + ", isScaning: " + event.isScaning);

            int percent = event.percent;
            int frequencyKHz = event.frequencyKHz;
            int scannedChannelNum = event.scannedChannelNum;
            int curScannedChannel = event.curScannedChannel;
            boolean isScaning = event.isScaning;

            // The manual test is looser than the auto one. More than one scanned channel, 100
            // percent, or passing the bound is enough, and isScaning is ignored. For example,
            // scannedChannelNum 2 at 30 percent completes.
            if ((scannedChannelNum > 1) || ((percent >= 100 || frequencyKHz > 876250000 )))
            {
                Logger.d(TAG, " onAtvManualScanEvent ScanStatus.Complete =====================");
                Logger.d(TAG, "Scan Complete, TO get ChannelList...");
                mTvScanModel.onComplete();
                if(tvCommon!=null){
                    tvCommon.updateChannel(3);
                    tvCommon.setAtvChannelWhileAtvScanFinish();
                    tvCommon.playCurrentProgram(3);
                }
            }

            Message atvManualScanMessage = mAtvHandler.obtainMessage(MESSAGE_ATV_MANUAL_SCAN_RESULT, new AtvScanResult(percent, frequencyKHz, scannedChannelNum, curScannedChannel, isScaning));
            atvManualScanMessage.sendToTarget();
        }

    }


    /**
     * Receives DTV events from EventNotify. It converts each one to the client type, may divert it
     * into an operator scan, records per-tuner totals at completion, and posts the rest for
     * broadcast.
     */
    public class DtvScanEventListener implements OnDtvScanEventListener {

        @Override
        public void onDtvScanResult(DtvScanResult rawResult) {
            Logger.i(TAG, "onDtvScanResult =");

            if (rawResult == null)
            {
                Logger.i(TAG, "onDtvScanResult rawResult is null,return!!");
                return;
            }

            // Status stays NONE unless the raw code is 0 to 6, which is then used as an index into
            // the status enum. For example, raw -1 or 7 gives NONE.
            EnTCLDtvScanStatus scanStatus = EnTCLDtvScanStatus.EN_TCL_NONE;
            com.ralsadex.tvmanager.vo.DtvScanResult scanresult = new com.ralsadex.tvmanager.vo.DtvScanResult();
            scanresult.setdtvCount(rawResult.getdtvCount());
            scanresult.setradioCount(rawResult.getradioCount());
            scanresult.setdataCount(rawResult.getdataCount());
            int progress = rawResult.getProgress();
            scanresult.setProgress(progress);
            scanresult.setcurFreq(rawResult.getcurFreq());
            if (rawResult.getscanStatus() > -1
                    && rawResult.getscanStatus() < 7) {
                scanStatus = EnTCLDtvScanStatus.values()[rawResult
                        .getscanStatus()];
            }
            scanresult.setscanStatus(scanStatus);

            scanresult.setsigQuality(rawResult.getsigQuality());
            scanresult.setsigStrength(rawResult.getsigStrength());
            Logger.d(TAG,
                    "set Signal Quality is " + rawResult.getsigQuality()
                            + "===========");
            Logger.d(TAG,
                    "set Signal Strength is " + rawResult.getsigStrength()
                            + "=========");
            // Records the flag as it stands before this event can change it.
            scanresult.setOperatorScanning((byte) (isOperatorScanning ? 1 : 0));
            boolean hasOperator = rawResult.getOperatorStatus();
            Log.d(TAG,"notifyScanStatus: hasOperator :" + hasOperator  + ",isOperatorScanning:"+isOperatorScanning);
            // If the driver reports an operator and no operator scan is flagged, the handler
            // thread starts a full scan and this event is dropped before it reaches listeners.
            // The flag is set as the scan is posted, so later events post no second one.
            if (hasOperator && !isOperatorScanning) {
                Log.d(TAG, " start operator scan...");
                isOperatorScanning = true;
                Message msg= mAtvHandler.obtainMessage(MESSAGE_DTV_FULL_SCAN_FOR_OPERATOR);
                msg.sendToTarget();
                return;
            }

            // The antenna type sent to clients and the counter updated below both come from
            // TVCommon.tuner as read at this moment.
            int tunnerMode = TVCommon.tuner;
            scanresult.setAntennaType((byte)tunnerMode);
            Log.d(TAG, "scanStatus---->" + scanStatus);
            // Clearing the flag on completion lets a later operator report start another operator
            // scan.
            if (scanStatus == EnTCLDtvScanStatus.EN_TCL_COMPLETE) {
                Logger.d(TAG, " notifyScanStatus ScanStatus.Complete =====================");
                Logger.d(TAG, "Scan Complete, TO get ChannelList...");
                isOperatorScanning = false;

                // The type is read back from the params TvScanApi currently holds, not from the
                // scanner model.
                int scanType = mTvScanApi.getDtvScanParams().getmScanType();
                Logger.d(TAG, "notifyScanStatus scanType is " + scanType);
                switch (scanType) {
                    case DtvScanParams.DTV_SCAN_TYPE_FULL:
                    case DtvScanParams.DTV_SCAN_TYPE_FAST:
                    case DtvScanParams.DTV_SCAN_TYPE_UPDATE:
                        // The current tuner's total replaces any earlier value rather than adding
                        // to it. For example, 30 TV, 5 radio and 2 data services give 37.
                        if(tunnerMode == Tuner.TUNER_DVBC){
                            dvbcCount = (scanresult.getdataCount() + scanresult.getradioCount() + scanresult.getdtvCount());
                            Log.d(TAG, "scan complete. dvbcCount:"+dvbcCount);
                        }
                        else if(tunnerMode == Tuner.TUNER_DTMB){
                            dtmbCount = (scanresult.getdataCount() + scanresult.getradioCount() + scanresult.getdtvCount());
                            Log.d(TAG, "scan complete. dtmbCount:"+dtmbCount);
                        }
                        else if(tunnerMode == Tuner.TUNER_DVBT){
                            dvbtCount = (scanresult.getdataCount() + scanresult.getradioCount() + scanresult.getdtvCount());
                            Log.d(TAG, "scan complete. dvbtCount:"+dvbtCount);
                        }
                        else if(tunnerMode == Tuner.TUNER_DVBT2){
                            dvbt2Count = (scanresult.getdataCount() + scanresult.getradioCount() + scanresult.getdtvCount());
                            Log.d(TAG, "scan complete. dvbt2Count:"+dvbt2Count);
                        }
                        else if(tunnerMode == Tuner.TUNER_ATSC){
                            atscCount = (scanresult.getdataCount() + scanresult.getradioCount() + scanresult.getdtvCount());
                            Log.d(TAG, "scan complete. atscCount:"+atscCount);
                        }

                        // In the AU area the service change is always posted. Elsewhere it is
                        // posted only for DTMB or when the current model reports STATE_CANCEL.
                        // msg.obj is set, but the handler case does not read it.
                        if (Config.getConfigArea() == Config.Area.EN_TCL_AU) {
                            Message msg = mAtvHandler.obtainMessage(MESSAGE_CHANGE_TO_FIRST_SERVICE);
                            msg.obj = scanresult;
                            msg.sendToTarget();
                        }
                        else {
                            if(tunnerMode == Tuner.TUNER_DTMB || getScanState() == STATE_CANCEL) {
                                Message msg = mAtvHandler.obtainMessage(MESSAGE_CHANGE_TO_FIRST_SERVICE);
                                msg.obj = scanresult;
                                msg.sendToTarget();
                            }
                        }
                        break;
                    // Scan type 3 refreshes the channel list and starts playback with argument 3,
                    // without updating any count.
                    case 3:
                        if (tvCommon!=null){
                            tvCommon.updateChannel(3);
                            tvCommon.playCurrentProgram(3);
                        }
                        break;
                    default:
                        Logger.e(TAG, "unhandled Scan DTV Complete work");
                        break;
                }
                // Runs for every COMPLETE status whatever the scan type, after the type-specific
                // work.
                mTvScanModel.onComplete();
            }
            Logger.d(
                    TAG,
                    " ScanResultInfo dtvCount is "
                            + rawResult.getdtvCount() + " radioCount is "
                            + rawResult.getradioCount() + " dataCount is "
                            + rawResult.getdataCount() + " progress is "
                            + rawResult.getProgress() + " curFreq is "
                            + rawResult.getcurFreq() + " ScanStatus is "
                            + scanStatus + " sigQuality is "
                            + rawResult.getsigQuality()
                            + " sigStrength is "
                            + rawResult.getsigStrength() + ", tunnerMode:"+tunnerMode
                            );
            // Posted for every event not diverted to an operator scan, the completing one
            // included.
            Message dtvScanMsg = mAtvHandler.obtainMessage(MESSAGE_DTV_SCAN_RESULT, (scanresult));
            dtvScanMsg.sendToTarget();

        }

    }

    /**
     * Plain accessor pair for mscanParams.
     */
    public ScanParams getScanParams() {
        return mscanParams;
    }

    public void setScanParams(ScanParams mscanParams) {
        this.mscanParams = mscanParams;
    }

    @Override
    public void registerDtvScanListener(String key, IDtvScanListener dtvScanListener)
            throws RemoteException {
        log("registerDtvScanListener...");
        if (dtvScanListener != null) {
            // A null listener is ignored. The key is stored as the cookie that
            // unregisterDtvScanListener matches.
            mDtvScanListener.register(dtvScanListener, key);
        }
    }

    @Override
    public void setSystemCountry(EnTCLMemberCountry country) throws RemoteException {
    }

    @Override
    public void unregisterDtvScanListener(String key) throws RemoteException {
        unregisterByKey(mDtvScanListener, key);
    }

    @Override
    public void setDtvScanOption(DtvScanOption scanoption)
            throws RemoteException {
        // Copies the client option into fresh DtvScanParams and stores them in TvScanApi, where
        // pause, resume and the completion type check later read them back. Scanners started
        // afterwards may read them too.
        DtvScanParams dtvScanParams = new DtvScanParams();

        int mScanFreqFrom = scanoption.getmScanFreqFrom();
        int mScanFreqTo = scanoption.getmScanFreqTo();
        int freq = scanoption.getFreq();
        EnTCLCabConstelType cabconstelType = scanoption.getCabConstelType();
        // The symbol rate is narrowed to short, so values above 32767 wrap. For example, 40000
        // becomes -25536.
        short symRate = (short) scanoption.getSymRate();
        byte antennaType = scanoption.getAntennaType();

        log(" getDtvScanOption antennaType is " + antennaType);

        dtvScanParams.setmScanFreqFrom(mScanFreqFrom);
        dtvScanParams.setmScanFreqTo(mScanFreqTo);
        dtvScanParams.setFreq(freq);
        dtvScanParams.setSymRate(symRate);
        // The constellation is passed as its enum ordinal in a byte.
        dtvScanParams.setMod((byte) cabconstelType.ordinal());
        dtvScanParams.setAntennaType(antennaType);

        if (mTvScanApi!= null && dtvScanParams != null)
        {
            log(" setDtvScanOption Freq from is " + mScanFreqFrom);
            log(" setDtvScanOption Freq to is " + mScanFreqTo);

            log(" setDtvScanOption Freq is " + freq);
            log(" setDtvScanOption symRate is " + symRate);
            log(" setDtvScanOption CabConstelType is " + cabconstelType);
            log(" setDtvScanOption antennaType is " + antennaType);
            mTvScanApi.setDtvScanParams(dtvScanParams);
        }

    }

    @Override
    public boolean startDtvFullScan() throws RemoteException {
        log("Dtv Full Scan ...");
        setInputSource(EnTCLInputSource.EN_TCL_DTV.ordinal());
        boolean ret = false;
        // Returns the scanner's own scan result. The previous model, if any, is replaced without a
        // cancel.
        DtvScanner scanner = new DtvScanner(this);
        mTvScanModel = scanner;
        mTvScanModel.mTvScanApi = mTvScanApi;
        scanner.setScanMode(DtvScanParams.DTV_SCAN_TYPE_FULL);
        ret = scanner.scan();

        return ret;
    }

    @Override
    public boolean startDtvManualScan() throws RemoteException {
        log("Dtv Manual Scan ...");
        setInputSource(EnTCLInputSource.EN_TCL_DTV.ordinal());
        boolean ret = false;
        DtvScanner scanner = new DtvScanner(this);
        mTvScanModel = scanner;
        mTvScanModel.mTvScanApi = mTvScanApi;
        // Same steps as the full scan, with the manual scan type.
        scanner.setScanMode(DtvScanParams.DTV_SCAN_TYPE_MANUAL);
        ret = scanner.scan();
        return ret;
    }

    @Override
    public boolean startDtvFastScan() throws RemoteException {
        log("Dtv Fast Scan ...");
        setInputSource(EnTCLInputSource.EN_TCL_DTV.ordinal());
        boolean ret = false;
        DtvScanner scanner = new DtvScanner(this);
        mTvScanModel = scanner;
        mTvScanModel.mTvScanApi = mTvScanApi;
        // Same steps as the full scan, with the fast scan type.
        scanner.setScanMode(DtvScanParams.DTV_SCAN_TYPE_FAST);
        ret = scanner.scan();

        return ret;
    }

    @Override
    public boolean pauseDtvScan() throws RemoteException {
        int ret = -1;
        log("Dtv Pause Scan ...");
        DtvScanParams dtvScanParams = new DtvScanParams();
        if (dtvScanParams != null && mTvScanApi != null)
        {
            // Hands TvScanApi's stored params back to it. Only a positive driver result counts as
            // success, and ret stays -1, giving false, when TvScanApi is absent.
            dtvScanParams = mTvScanApi.getDtvScanParams();
            ret = mTvScanApi.pauseDtvScan(dtvScanParams);
        }
        return (ret > 0) ? true : false;
    }

    @Override
    public boolean resumeDtvScan() throws RemoteException {
        int ret = -1;
        log("Dtv Resume Scan ...");
        DtvScanParams dtvScanParams = new DtvScanParams();
        if (dtvScanParams != null && mTvScanApi != null)
        {
            // Same contract as pauseDtvScan: only a positive result returns true.
            dtvScanParams = mTvScanApi.getDtvScanParams();
            ret = mTvScanApi.resumeDtvScan(dtvScanParams);
        }
        return (ret > 0) ? true : false;
    }

    @Override
    public boolean stopDtvScan() throws RemoteException {
        log("Dtv Stop Scan ...");

        // Both DTV stop calls end in cancelScan, which stops whatever scanner is current.
        return cancelScan();
    }

    @Override
    public boolean cancelDtvAllScan() throws RemoteException {
        Log.d(TAG, "Cancel Dtv AllScan ...");
        return cancelScan();
    }

    private static void log(String msg) {
        Logger.d(TAG, msg);
    }

    /**
     * Synchronized on this instance, so concurrent stop calls reach the model one at a time.
     * Returns false when no scan has ever been started.
     */
    public synchronized boolean cancelScan() {
        boolean ret = false;
        if (mTvScanModel != null) {
            ret = mTvScanModel.cancel();
        }
        return ret;
    }

    /**
     * Falls back to STATE_COMPLETED while no scan has been started, so isScanning is then false.
     */
    public int getScanState() {
        if (mTvScanModel != null) {
            return mTvScanModel.getState();
        }
        return STATE_COMPLETED;
    }

    public boolean isScanning() {
        int scanState = getScanState();
        Log.d(TAG, "isScanning scanState:" + scanState);
        if (scanState == STATE_SCANNING) {
            return true;
        }
        return false;
    }

    /**
     * Outside the AU area the switch is skipped when the player already reports src. In the AU
     * area it is always reissued. The log line indexes the input enum by src, so src has to be a
     * valid ordinal.
     */
    private void setInputSource(int src) {
        TvPlayerApi playerApi = TvPlayerApi.getInstance();
        if (playerApi != null) {
            if (Config.getConfigArea() != Config.Area.EN_TCL_AU) {
                if (getInputSource() != src) {
                    log("setInputSource:" + EnTCLInputSource.values()[src]);
                    playerApi.setInputSource(src, true);
                }
            } else {
                playerApi.setInputSource(src, true);
            }
        }
    }

    /**
     * Returns -1 when no player is available. That value never equals an ordinal, so a comparison
     * against it always differs.
     */
    private int getInputSource() {
        TvPlayerApi playerApi = TvPlayerApi.getInstance();
        if (playerApi != null) {
            return playerApi.getCurrentInputSource();
        }
        return -1;
    }

    @Override
    public boolean atvSaveProgram() throws RemoteException {
        // Returns false when TvScanApi is absent, otherwise the driver's answer.
        boolean ret = false;
        if (mTvScanApi != null) {
            ret = mTvScanApi.atvSaveProgram();
        }
        return ret;
    }

    @Override
    public boolean atvReplaceProgram() throws RemoteException {
        boolean ret = false;
        // Channels are refreshed after the replace whether or not it succeeded, but not when
        // TvScanApi is absent.
        if (mTvScanApi != null) {
            ret = mTvScanApi.atvReplaceProgram();
            if(tvCommon!=null){
                tvCommon.updateChannel(5);
            }
        }
        return ret;
    }

    @Override
    public boolean atvCancelSaveProgram() throws RemoteException {
        // Returns false when TvScanApi is absent, otherwise the driver's answer.
        boolean ret = false;
        if (mTvScanApi != null) {
            ret = mTvScanApi.atvCancelSaveProgram();
        }
        return ret;
    }

    public boolean atvAutoUpdateSan()throws RemoteException {
        log("atvAutoUpdateSan");
        // Update-mode ATV scan over a fixed range. Its upper end equals the bound that the
        // completion tests in AtvScanEventListener compare against.
        int freqFrom = 45200000;
        int freqTo = 876250000;
        setInputSource(EnTCLInputSource.EN_TCL_ATV.ordinal());
        boolean ret = false;
        AtvScanner scanner = new AtvScanner(this);
        mTvScanModel = scanner;
        mTvScanModel.mTvScanApi = mTvScanApi;
        scanner.setScanMode(AtvScanParams.ATV_SCAN_TYPE_UPDATE);
        scanner.setFreqRange(freqFrom, freqTo);
        ret = scanner.scan();

        return ret;
    }

    @Override
    public boolean dtvAutoUpdateSan()throws RemoteException {
        log("===dtvAutoUpdateSan===");

        // Update-type DTV scan. Its completion records the per-tuner total just as full and fast
        // scans do.
        setInputSource(EnTCLInputSource.EN_TCL_DTV.ordinal());
        boolean ret = false;
        DtvScanner scanner = new DtvScanner(this);
        mTvScanModel = scanner;
        mTvScanModel.mTvScanApi = mTvScanApi;
        scanner.setScanMode(DtvScanParams.DTV_SCAN_TYPE_UPDATE);
        ret = scanner.scan();

        return ret;
    }


}
