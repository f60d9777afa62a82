/*
 * Serves remote clients of ITvPlayerProxy by forwarding TV player calls to TvPlayerApi,
 * DtvPlayerApi and the ITvCommon passed in. Integer codes from those APIs become enum constants by
 * ordinal, with range checks and fallback defaults. Events flow the other way: the constructor
 * registers five inner listener objects with EventNotify. When one fires, it calls every client
 * callback in the matching static RemoteCallbackList while holding the TvPlayerProxy.class lock,
 * and most then send a system broadcast through BroadcastProxy. getInstance keeps one shared
 * instance, but the public constructor can still create others.
 */
package com.ralsadex.tvservice.proxy;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import com.ralsadex.tvapi.atv.TvPlayerApi;
import com.ralsadex.tvapi.dtv.DtvPlayerApi;
import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.listener.OnAtvPlayerEventListener;
import com.ralsadex.tvapi.listener.OnAudioLanguageListener;
import com.ralsadex.tvapi.listener.OnInputSourceSwitchListener;
import com.ralsadex.tvapi.listener.OnTOTUpdateListener;
import com.ralsadex.tvapi.listener.OnTvFunctionListener;
import com.ralsadex.tvapi.model.AudioInfo;
import com.ralsadex.tvapi.model.AudioLanguageInfo;
import com.ralsadex.tvapi.model.InputSignalEvent;
import com.ralsadex.tvapi.model.OutputSignalEvent;
import com.ralsadex.tvapi.model.SignalInfo;
import com.ralsadex.tvapi.model.SourceSwitchEvent;
import com.ralsadex.tvapi.model.VideoResolution;
import com.ralsadex.tvmanager.IAtvPlayerEventCallback;
import com.ralsadex.tvmanager.IAudioLanguageListener;
import com.ralsadex.tvmanager.IInputSourceSwitchCallback;
import com.ralsadex.tvmanager.ITOTUpdateCallBack;
import com.ralsadex.tvmanager.ITvFunctionListener;
import com.ralsadex.tvmanager.aidl.ITvPlayerProxy;
import com.ralsadex.tvmanager.vo.AudioLangInfo;
import com.ralsadex.tvmanager.vo.DtvProgramSignalInfo;
import com.ralsadex.tvmanager.vo.EnTCLAudioChannel;
import com.ralsadex.tvmanager.vo.EnTCLAvVideoInput;
import com.ralsadex.tvmanager.vo.EnTCLBridgeTiming;
import com.ralsadex.tvmanager.vo.EnTCLDolbyAudioInfo;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLInputSourceSwitchResult;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLLocation;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.EnTCLProjectType;
import com.ralsadex.tvmanager.vo.EnTCLScreenMode;
import com.ralsadex.tvmanager.vo.EnTCLSignalScanType;
import com.ralsadex.tvmanager.vo.EnTCLSignalStatus;
import com.ralsadex.tvmanager.vo.EnTCLSourceName;
import com.ralsadex.tvmanager.vo.EnTCLWindow;
import com.ralsadex.tvmanager.vo.VideoInfo;
import com.ralsadex.tvservice.BroadcastProxy;
import com.ralsadex.tvservice.ITvCommon;

/**
 * Extends the generated binder stub, so remote clients reach the overridden methods through
 * ITvPlayerProxy and the calls run on binder threads.
 */
public class TvPlayerProxy extends ITvPlayerProxy.Stub{
    private final static String TAG = "TvPlayerProxy";
    /**
     * The single instance handed out by getInstance; it stays null until the first getInstance
     * call.
     */
    private static TvPlayerProxy sInstance = null;
    private TvPlayerApi tvPlayerApi;
    /**
     * This field is static, so every constructor run overwrites it, and all instances share the
     * newest DtvPlayerApi handle.
     */
    private static DtvPlayerApi dtvPlayerApi;

    /**
     * The callback lists are static, so every instance and listener shares them.
     * RemoteCallbackList drops a callback when its client process dies. Each broadcast below takes
     * the TvPlayerProxy.class lock because RemoteCallbackList allows only one
     * beginBroadcast/finishBroadcast pass at a time.
     */
    private final static RemoteCallbackList<IAtvPlayerEventCallback> mAtvPlayerEventCallback = new RemoteCallbackList<IAtvPlayerEventCallback>();
    private final static RemoteCallbackList<IInputSourceSwitchCallback> mInputSourceSwitchCallback = new RemoteCallbackList<IInputSourceSwitchCallback>();
    private final static RemoteCallbackList<ITvFunctionListener> mFunctionRemoteCallback = new RemoteCallbackList<ITvFunctionListener>();
    private final static RemoteCallbackList<ITOTUpdateCallBack> clientTOTUpdateCallbacks = new RemoteCallbackList<ITOTUpdateCallBack>();
    private final static RemoteCallbackList<IAudioLanguageListener> mAudioLangListener = new RemoteCallbackList<IAudioLanguageListener>();

    /**
     * These fields hold the listener objects that the constructor registers with EventNotify, one
     * per event kind.
     */
    private AtvPlayerEventListener atvPlayerListener;
    private InputSourceSwitchListener sourceSwitchListener;
    private TvFunctionListener functionListener;
    private TOTUpdateListener mTOTUpdateListener;
    private AudioLanguageListener audioLangListener;


    private Context mContext;
    /**
     * Event codes compared with the what argument of onFunctionNotify. Only these three codes
     * produce a system broadcast.
     */
    private static final int POWER_OFF_TIME = 1056;
    private static final int HP_PLUG_IN = 1229;
    private static final int HP_PLUG_OUT = 1230;
	/**
	 * Set once by the constructor and may be null. Most methods that use it check for null first
	 * and fall back to a default.
	 */
	private ITvCommon tvCommon = null;
	
    /**
     * Checks for an instance, locks on the class, then checks again, so only one thread constructs
     * it. Only the first call's tvCommon and context are used; later calls get the same instance
     * back whatever they pass.
     */
    public static TvPlayerProxy getInstance(ITvCommon tvCommon, Context context) {
        if(sInstance == null) {
            synchronized(TvPlayerProxy.class) {
                if(sInstance == null) {
                    sInstance = new TvPlayerProxy(tvCommon, context);
                }
            }
        }

        return sInstance;
    }

    /**
     * Each construction creates fresh listeners and registers them with EventNotify again, so
     * building a second instance adds a second set of listeners.
     */
    public TvPlayerProxy(ITvCommon tvCommon, Context context) {
    	this.tvCommon = tvCommon;
        mContext = context;
        dtvPlayerApi = DtvPlayerApi.getInstance();
        tvPlayerApi = TvPlayerApi.getInstance();
        atvPlayerListener  = new AtvPlayerEventListener();
        sourceSwitchListener = new InputSourceSwitchListener();
        functionListener = new TvFunctionListener();
        mTOTUpdateListener = new TOTUpdateListener();
        audioLangListener = new AudioLanguageListener();

        // Registration comes after every field is set, so a listener that fires at once already
        // sees tvCommon, mContext and both API handles.
        EventNotify.registerAtvPlayerListener(atvPlayerListener);
        EventNotify.registerSourceSwitchListener(sourceSwitchListener);
        EventNotify.registerFunctionListener(functionListener);
        EventNotify.registerTOTUpdateListener(mTOTUpdateListener);
        EventNotify.registerAudioLangListener(audioLangListener);
    }

    @Override
    public void registerInputSourceSwitchCallback(String name, IInputSourceSwitchCallback cb) {
        Log.d(TAG, "registerInputSourceSwitchCallback:"+ cb);
        if(mInputSourceSwitchCallback != null) {
            mInputSourceSwitchCallback.register(cb);
        }
    }

    @Override
    public void unregisterInputSourceSwitchCallback(String name, IInputSourceSwitchCallback cb) {
        Log.d(TAG, "unregisterInputSourceSwitchCallback:"+ cb);
        if(mInputSourceSwitchCallback != null) {
            mInputSourceSwitchCallback.unregister(cb);
        }
    }

    @Override
    public void registerFunctionListenerCallback(String name, ITvFunctionListener cb) {
        Logger.d(TAG, "registerFunctionListener:" + cb);
        if(cb != null) {
            mFunctionRemoteCallback.register(cb);
        }
    }

    @Override
    public void unregisterFunctionListenerCallback(String name, ITvFunctionListener cb) {
        Logger.d(TAG, "unregisterFunctionListener:" + cb);
        if(cb != null) {
            mFunctionRemoteCallback.unregister(cb);
        }
    }

    @Override
    public void registerAtvPlayerEventCallback(String name, IAtvPlayerEventCallback cb) {
        Log.d(TAG, "registerAtvPlayerEventCallback:"+ cb);
        if(cb != null) {
            mAtvPlayerEventCallback.register(cb);
        }
    }

    @Override
    public void unregisterAtvPlayerEventCallback(String name, IAtvPlayerEventCallback cb) {
        Log.d(TAG, "unregisterAtvPlayerEventCallback:"+ cb);
        if(mAtvPlayerEventCallback != null) {
            mAtvPlayerEventCallback.unregister(cb);
        }
    }

    @Override
    public boolean setSurface(Surface surface) {
        return false;
    }

    @Override
    public EnTCLInputSource getInputSource() {
    	EnTCLInputSource source = EnTCLInputSource.EN_TCL_NONE;
        if (tvCommon != null) {
            source = tvCommon.getInputSource();
        }
        return source;
    }

    @Override
    public EnTCLInputSource getLastestSavedSource() {
    	int sourceId = 0;
        if (tvPlayerApi != null) {
            sourceId = tvPlayerApi.getLastestSavedSource();
            Log.d(TAG, "getLastestSavedSource:"+sourceId);
        }
        if (sourceId > -1 && sourceId < EnTCLInputSource.values().length) {
            return EnTCLInputSource.values()[sourceId];
        }
        return EnTCLInputSource.EN_TCL_ATV;
    }

    @Override
    public void setInputSource(EnTCLInputSource source, boolean save) {
        Log.d(TAG, "setInputSource...source:"+ source+", save:"+save);
        if (tvCommon != null) {
            tvCommon.setInputSource(source, save);
        }
        return ;
    }

    @Override
    public boolean isHdmiMode() {
        int ret = -1;
        if (tvPlayerApi != null) {
            ret = tvPlayerApi.isHdmiMode();
        }
        return ret>0 ? true: false;
    }

    @Override
    public boolean middleWareFinalize() {
        return false;
    }

    @Override
    public void startAtv() {
    }

    @Override
    public boolean isSignalStable(EnTCLWindow window) {
    	int status = 0;
        if (tvPlayerApi != null) {
            status = tvPlayerApi.getSignalStatus();
        }
        Log.d(TAG, "isSignalStable:"+status);
        if (status == 4) {
            return true;
        }
        return false;
    }

    @Override
    public EnTCLProjectType getProjectType() {
        return null;
    }
        
    @Override
    public VideoInfo getVideoInfo() {
    	VideoResolution videoRes = null;
    	VideoInfo videoInfo = null;
        int hResolution = 0;
        int vResolution = 0;
        int frameRate = 0;
        int scanType = 0;
        EnTCLSignalScanType signalScanType = EnTCLSignalScanType.EN_TCL_NONE;
        if (tvPlayerApi != null) {
            videoRes = tvPlayerApi.getVideoResolution(0);
        }

        if (videoRes != null) {
            hResolution = videoRes.hResolution;
            vResolution = videoRes.vResolution;
            frameRate = videoRes.frameRate;
            scanType = videoRes.scanType;
            if(scanType > -1 && scanType < EnTCLSignalScanType.values().length) {
                signalScanType = EnTCLSignalScanType.values()[scanType];
            }
            // The two boolean flags are always false and the last argument is always null here;
            // only the four resolution values come from the API.
            videoInfo = new VideoInfo(hResolution, vResolution, frameRate, signalScanType, false, false, null);
        }   
        return videoInfo;
    }

    @Override
    public EnTCLScreenMode getScreenModeStatus() {
    	int screenmode = 0;
        if (tvCommon != null) {
            screenmode = tvCommon.getScreenModeStatus();
        }
        
        if (screenmode > -1 && screenmode < EnTCLScreenMode.values().length) {
            return EnTCLScreenMode.values()[screenmode];
        }
        
        return EnTCLScreenMode.EN_TCL_DTV_SS_COMMON_VIDEO;
    }

    @Override
    public boolean isInserted(EnTCLInputSource source) {
        int inputSource = source.ordinal();
        int ret = -1;
        if (tvPlayerApi != null) {
            ret = tvPlayerApi.isInsert(inputSource);
        }
        return ret>0 ? true: false;
    }

    @Override
    public EnTCLSignalStatus getSignalStatus(EnTCLWindow window) {
    	int status = 0;
        if (tvPlayerApi != null) {
            status = tvPlayerApi.getSignalStatus();
        }
        Log.d(TAG, "isSignalStable:"+status);
        if (status > -1 && status < EnTCLSignalStatus.values().length) {
            return EnTCLSignalStatus.values()[status];
        }
        
        return EnTCLSignalStatus.EN_TCL_NULL;
    }

    @Override
    public void registerTOTUpdateListener(ITOTUpdateCallBack cb) {
        Log.d(TAG, "registerTOTUpdateListener:" + cb);
        if(cb != null) {
            clientTOTUpdateCallbacks.register(cb);
        }   
    }

    @Override
    public void unregisterTOTUpdateListener(ITOTUpdateCallBack cb) {
        Log.d(TAG, "unregisterTvChannelListener:" + cb);
        if (cb != null) {
            clientTOTUpdateCallbacks.unregister(cb);
        }
    }

    public class TOTUpdateListener implements OnTOTUpdateListener {
        /**
         * Clients are notified first, under the class lock, and then a system broadcast is sent.
         * An exception from one client is caught so the remaining clients are still called.
         * finishBroadcast must always follow beginBroadcast, or the next broadcast on this list
         * fails.
         */
        @Override
        public void OnToTUpdate() {
            Log.d(TAG, "devuser******" + "TvPlayerProxy" + ",OnToTUpdate()");
            synchronized (TvPlayerProxy.class) {
                final int N = clientTOTUpdateCallbacks.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    try {
                        clientTOTUpdateCallbacks.getBroadcastItem(i).OnToTUpdate();
                    } catch (RemoteException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                clientTOTUpdateCallbacks.finishBroadcast();
            }

            try {
                // This runs outside the lock, so a slow broadcast does not hold up other callback
                // passes.
                BroadcastProxy.getInstance(mContext).sendBroadcastForTOTUpdate();
            } catch (Exception e) {
                Log.d(TAG, "A Error occured when sendBroadcastForTOTUpdate for function!!");
            }

        }
    }

    public class AtvPlayerEventListener implements OnAtvPlayerEventListener{
        @Override
        public void onInputSignalChanged(InputSignalEvent event) {
            Log.d(TAG, "received onInputSignalChanged:" + event);
            if (event == null) {
                return;
            }
            int sourceId = event.getSource();
            boolean hasSignal = event.getSignalStatus();
            EnTCLInputSource source = EnTCLInputSource.EN_TCL_NONE;
            if(sourceId > -1 && sourceId<EnTCLInputSource.values().length) {
                source = EnTCLInputSource.values()[sourceId];
            }
            boolean inserted = hasSignal;
            if (mAtvPlayerEventCallback != null) {
                Log.d(TAG, "will mAtvPlayerEventCallback.onInputSignalChanged(), source:"+source+"inserted:"+inserted);
            	synchronized (TvPlayerProxy.class) {
            	    final int N = mAtvPlayerEventCallback.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        try {
                            mAtvPlayerEventCallback.getBroadcastItem(i).onInputSignalChanged(source, inserted);
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    mAtvPlayerEventCallback.finishBroadcast();
            	}
            }

            try {
                BroadcastProxy.getInstance(mContext).sendBroadcastForAutoChoose(source.ordinal(), inserted);
            } catch(Exception e) {
                Log.d(TAG, "A Error occured when sendBroadcast for AutoChoose!!");
            }
        }

        @Override
        public void onSignalStatusChanged(OutputSignalEvent event) {
            Log.d(TAG, " received onSignalStatusChanged");
            if (event == null) {
                return;
            }

            int source = event.getSource();
            int sigStatus = event.getSignalStatus();
            tvPlayerApi.setSignalStatus(sigStatus);
            EnTCLInputSource currentSource = EnTCLInputSource.values()[source];
            EnTCLSignalStatus status = EnTCLSignalStatus.values()[sigStatus];
            if(mAtvPlayerEventCallback != null) {
                Log.d(TAG, "will mAtvPlayerEventCallback.onSignalStatusChanged(), source:"+currentSource+"status:"+status);
            	synchronized (TvPlayerProxy.class) {
            	    final int N = mAtvPlayerEventCallback.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        try {
                            mAtvPlayerEventCallback.getBroadcastItem(i).onSignalStatusChanged(currentSource, status);
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    mAtvPlayerEventCallback.finishBroadcast();
            	}
            }

            try {
                // Only the source's ordinal is broadcast; the status reaches remote clients alone.
                BroadcastProxy.getInstance(mContext).sendBroadcastForSignalStatusChanged(currentSource.ordinal());
            } catch(Exception e) {
                Log.d(TAG, "A Error occured when sendBroadcast for SiganlStatusChanged!!");
            }

        }
    }

    public class InputSourceSwitchListener implements OnInputSourceSwitchListener {

        @Override
        public void onSwitch(SourceSwitchEvent event) {
            if (event == null) return;
            int source = event.getTargetSource();
            int resultCode = event.getResult();
            Log.d(TAG, "onSwitch...targetSource:"+source+", result:"+resultCode);
            tvCommon.sendSourceSwitchResult(source, resultCode);
            EnTCLInputSource targetSource = EnTCLInputSource.values()[source];
            EnTCLInputSourceSwitchResult result = EnTCLInputSourceSwitchResult.values()[resultCode];
            if(mInputSourceSwitchCallback != null) {
                log("will mInputSourceSwitchCallback.onSwitch(), targetSource: "+targetSource+", result: "+result);
            	synchronized (TvPlayerProxy.class) {
            	    final int N = mInputSourceSwitchCallback.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        try {
                            mInputSourceSwitchCallback.getBroadcastItem(i).onSwitch(targetSource, result);
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    mInputSourceSwitchCallback.finishBroadcast();
            	}

                try {
                    BroadcastProxy.getInstance(mContext).sendBroadcastForInputSourceChanged(source);
                } catch(Exception e) {
                    Log.d(TAG, "A Error occured when sendBroadcast for InputSourceChanged!!");
                }
            }
        }
    }

    public class TvFunctionListener implements OnTvFunctionListener{

        @Override
        public void onFunctionNotify(int what, int arg1, int arg2) {
            Logger.d(TAG, "onFunctionNotify:" +mFunctionRemoteCallback + "what=="+what);
            if(mFunctionRemoteCallback != null) {
            	synchronized (TvPlayerProxy.class) {
            	    final int N = mFunctionRemoteCallback.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        try {
                            mFunctionRemoteCallback.getBroadcastItem(i).onFunctionNotify(what, arg1, arg2);
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    mFunctionRemoteCallback.finishBroadcast();
            	}
                try {
                    // One catch covers all three broadcasts, so a BroadcastProxy failure is only
                    // logged and never reaches the native event thread.
                    switch(what) {
                        case POWER_OFF_TIME:
                            BroadcastProxy.getInstance(mContext).sendBroadcastForPowerOff(arg1);
                            break;
                        case HP_PLUG_IN:
                            BroadcastProxy.getInstance(mContext).sendBroadcastForHpPlugIn();
                            break;
                        case HP_PLUG_OUT:
                            BroadcastProxy.getInstance(mContext).sendBroadcastForHpPlugOut();
                            break;
                        default:
                            break;
                    }
                } catch(Exception e) {
                    Log.d(TAG, "A Error occured when sendBroadcast for function!!");
                }
            }

        }

    }

    /**
     * The API fills the passed AudioLanguageInfo as an out parameter. Its total count and current
     * index are copied into a new AudioLangInfo. The return code is only logged, and the method
     * returns null when dtvPlayerApi is missing.
     */
    public AudioLangInfo getDtvAudioLangInfo() throws RemoteException {
        int ret = -1;
        AudioLanguageInfo audioLangInfo = new AudioLanguageInfo();
        if(dtvPlayerApi != null) {
            ret = dtvPlayerApi.getDtvAudioLangInfo(audioLangInfo);
            int audioLangNum = audioLangInfo.getTotalNumber();
            int currentAudioIndex = audioLangInfo.getCurrentAudioLangIndex();
            AudioLangInfo audioinfo = new AudioLangInfo(audioLangNum,currentAudioIndex);
            log("getDtvAudioLangInfo audioLangNum is " + audioLangNum);
            log("getDtvAudioLangInfo currentAudioIndex is " + currentAudioIndex);
            log("ret = " + ret);
            return audioinfo;
        }
        log("ret = " + ret);
        return null;
    }

    @Override
    public void setDtvAudioLangInfo(int audioLangIndex) throws RemoteException {
        int ret = -1;
        if(dtvPlayerApi != null) {
            int windowId = 0;
            ret = dtvPlayerApi.setDtvAudioLangByIndex(windowId, audioLangIndex);
        }
        log("setDtvAudioLangInfo lang is " + audioLangIndex);
        log("ret = " + ret);
    }

    @Override
    public EnTCLDolbyAudioInfo getDolbyAudioInfo() throws RemoteException {
        if(dtvPlayerApi != null) {
            EnTCLDolbyAudioInfo dolbyAudioInfo = EnTCLDolbyAudioInfo.EN_TCL_NONE;
            int dolbyId = dtvPlayerApi.getDolbyAudioInfo();
            if(dolbyId > -1 && dolbyId < EnTCLDolbyAudioInfo.values().length) {
                log("getDolbyAudioInfo dolbyAudioInfo == " +EnTCLDolbyAudioInfo.values()[dolbyId]);
                dolbyAudioInfo = EnTCLDolbyAudioInfo.values()[dolbyId];
            }
            log("getDolbyAudioInfo " + dolbyAudioInfo);
            return dolbyAudioInfo;
        }
        return null;
    }

    @Override
    public com.ralsadex.tvmanager.vo.EnTCLAudioChannel getDtvAudioChannel() throws RemoteException {
        int ret = -1;
        if (dtvPlayerApi != null) {
            int windowId = 0;
            AudioInfo audioInfo = new AudioInfo();
            ret = dtvPlayerApi.getAudioInfo(windowId, audioInfo);
            int mtsType = audioInfo.getMts();
            log("getDtvOutputMode mts is " + mtsType);
            log("ret = " + ret);

            return com.ralsadex.tvmanager.vo.EnTCLAudioChannel.values()[mtsType];
        }
        log("ret = " + ret);
        return null;
    }

    @Override
    public void setDtvAudioChannel(EnTCLAudioChannel audioChannel) throws RemoteException {
        int ret = -1;
        if (dtvPlayerApi != null) {
            int mtsType = audioChannel.ordinal();
            int windowId = 0;
            log("setDtvOutputMode mtstype is " + mtsType);
            ret = dtvPlayerApi.setMTS(windowId,mtsType);
            log("set MTS,  ret =" + ret);
        }
    }

    /**
     * Notifies only the remote clients of an audio-language change. Unlike the other listeners, it
     * sends no system broadcast.
     */
    private class AudioLanguageListener implements OnAudioLanguageListener{
        @Override
        public void onAudioLangUpdate(){
            Logger.d(TAG, "onAudioLangUpdate:" + mAudioLangListener);
            if(mAudioLangListener != null) {
            	synchronized (TvPlayerProxy.class) {
            	    final  int N = mAudioLangListener.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        try {
                        	mAudioLangListener.getBroadcastItem(i).onAudioLangUpdate();
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    mAudioLangListener.finishBroadcast();
            	}
            }
        }
    }

    @Override
    public void setDtvType(EnTCLDtvType dtvType) {
        Log.d(TAG, "setDtvType:"+dtvType);
        if (tvCommon != null) {
        	tvCommon.setDtvType(dtvType);
        	tvCommon.updateChannel(4);
        	tvCommon.playCurrentProgram(4);
        }
    }

    @Override
    public EnTCLDtvType getDtvType() {
    	EnTCLDtvType dtvType = EnTCLDtvType.EN_TCL_DVBC;
        if (tvCommon != null) {
        	dtvType = tvCommon.getDtvType();
        }
        
        return dtvType;
    }

    @Override
    public boolean isDTMBSupport() {
        return true;
    }

    @Override
    public boolean facSetDtvTypeAndSelectProgram(EnTCLDtvType enDtvType, int index){
        return false;
    }

    @Override
	public  DtvProgramSignalInfo  getCurrentSignalInfo() throws RemoteException{
        SignalInfo sigInfo = new SignalInfo();
        DtvProgramSignalInfo dtvSigInfo = new DtvProgramSignalInfo();

        if (dtvPlayerApi != null) {
            dtvPlayerApi.getSignalInfo(sigInfo);
        }

        if (sigInfo != null) {
            log("getCurrentSignalInformation SignalInfo.sigquality is " + sigInfo.getSigQuality());
            log("getCurrentSignalInformation SignalInfo.signalStrength is " + sigInfo.getSigStrength());
            dtvSigInfo.signalquality = sigInfo.getSigQuality();
            dtvSigInfo.signalStrength = sigInfo.getSigStrength();
            dtvSigInfo.is_subtitle_on = sigInfo.getSubtitleEnable();
            dtvSigInfo.is_teletext_on = sigInfo.getTeletextEnable();
            log("getCurrentSignalInformation SignalInfo.sigquality is " + dtvSigInfo.signalquality+"===============");
            log("getCurrentSignalInformation SignalInfo.signalStrength is " + dtvSigInfo.signalStrength+"===============");
            return dtvSigInfo;
        } else {
            return null;
        }
	}

	/**
	 * Forwards to tvPlayerApi when present. The logged ret is never assigned a result.
	 */
	public void setChildrenMode(boolean enable) throws RemoteException{
		int ret = -1;
        
        if(tvPlayerApi != null){        	
        	tvPlayerApi.setChildrenMode(enable);
        }
        
        log("setChildrenMode: " + enable + ", ret: " + ret );
	}
	/**
	 * Returns false when tvPlayerApi is missing.
	 */
	public boolean getChildrenMode() throws RemoteException{
		boolean ret = false;
    
		if(tvPlayerApi != null){       
		   ret = tvPlayerApi.getChildrenMode();
		}
		
		log("getChildrenMode..." + ret);
		return ret;
	}
	/**
	 * Returns false when tvPlayerApi is missing, which callers cannot tell apart from a real lack
	 * of support.
	 */
	public boolean getSupportChildrenMode() throws RemoteException {
		boolean ret = false;
    
		if(tvPlayerApi != null){       
		   ret = tvPlayerApi.getSupportChildrenMode();
		}
		
		log("getSupportChildrenMode..." + ret);
		return ret;
	}
	    
    /**
     * Forwards the flag to tvPlayerApi when present; nothing else changes here.
     */
    public void enableSignalForChildrenMode(boolean enable) throws RemoteException{
    	int ret = -1;
            
        if(tvPlayerApi != null){        	
        	tvPlayerApi.enableSignalForChildrenMode(enable);
        }
        
        log("enableSignalForChildrenMode: " + enable + ", ret: " + ret );
    }

    /**
     * Any exception is swallowed and EN_HOME is returned. The upper bound is EN_MAX's ordinal, so
     * an id equal to or above it also gives EN_HOME, and EN_MAX itself is never returned.
     */
    public EnTCLLocation getLocation() throws RemoteException {
    	EnTCLLocation location = EnTCLLocation.EN_HOME;
       try {
          if(null != tvPlayerApi){
              int locationId = tvPlayerApi.getLocation();
                if (locationId >= 0 && locationId < EnTCLLocation.EN_MAX.ordinal()) {
                    location = EnTCLLocation.values()[locationId];
            }
          }
       } catch (Exception e) {
       }
      return location; 
    }
      
    /**
     * The location change is broadcast even when tvPlayerApi is null. A null input throws inside
     * the outer try, which then returns silently, so neither the store nor the broadcast happens.
     */
    public void setLocation(EnTCLLocation input) throws RemoteException{
       try{
          if(null != tvPlayerApi){
       	      tvPlayerApi.setLocation(input.ordinal());
          }

          try {
              BroadcastProxy.getInstance(mContext).sendBroadcastForLocationChange(input.ordinal());
          } catch(Exception e){
              Logger.d(TAG, "A Error occured when sendBroadcast for sendBroadcastForLocationChange");
          }
       } catch (Exception e) {
       }
    }

    /**
     * Both enums are sent by ordinal. A null argument or an API exception is caught and ignored.
     */
    public void setInputSourceName(EnTCLInputSource input, EnTCLSourceName name) throws RemoteException{
       try{
          if(null != tvPlayerApi){
       	      tvPlayerApi.setInputSourceName(input.ordinal(), name.ordinal());
          }
       }catch (Exception e) {
       }
      }
      
    /**
     * Falls back to EN_TCL_SOURCE_NAME_OTHER for a missing API, an exception, or an id at or above
     * the EN_TCL_SOURCE_NAME_MAX ordinal.
     */
    public EnTCLSourceName getInputSourceName(EnTCLInputSource input) throws RemoteException{
     	EnTCLSourceName sourceName =  EnTCLSourceName.EN_TCL_SOURCE_NAME_OTHER;
     	try{
            if(null != tvPlayerApi){
           	       int nameId = tvPlayerApi.getInputSourceName(input.ordinal());
                   if(nameId > -1 && nameId < EnTCLSourceName.EN_TCL_SOURCE_NAME_MAX.ordinal()){
                	  sourceName = EnTCLSourceName.values()[nameId];
                   }
            }
       }catch (Exception e) {
       }
      return sourceName;
    }


    /**
     * Sends the ordinal; a null argument or failure is swallowed without notice.
     */
    public void  setAvVideoInput(EnTCLAvVideoInput avVideoType) throws RemoteException{
    	try{
            if(null != tvPlayerApi){
             	  tvPlayerApi.setAvVideoInput(avVideoType.ordinal());
            }            
    	}catch (Exception e) {
        }
    }
       
	/**
	 * Returns EN_TCL_AV_AUTO unless the API gives an id from 0 up to, but not including,
	 * EN_TCL_AV_MAX's ordinal.
	 */
	public EnTCLAvVideoInput  getAvVideoInput() throws RemoteException{
	    EnTCLAvVideoInput avInput = EnTCLAvVideoInput.EN_TCL_AV_AUTO;
	    try{
	    	
            if(null != tvPlayerApi){
            	if(null != tvPlayerApi){
               int inputId = tvPlayerApi.getAvVideoInput();
               if(inputId > -1 && inputId < EnTCLAvVideoInput.EN_TCL_AV_MAX.ordinal()){
              	  avInput = EnTCLAvVideoInput.values()[inputId];
               }
            	}
            }            
    	}catch (Exception e) {
        }
		return avInput;
	}

	/**
	 * The enum is passed through unconverted, unlike the ordinal-based setters above.
	 */
	public void setFirstAudioLanguage(EnTCLLanguage lang) throws RemoteException{
		try{
			if(null != dtvPlayerApi){
            	 dtvPlayerApi.setFirstAudioLanguage(lang);
            }            
		 }catch (Exception e) {
	     }
	}
    /**
     * Defaults to EN_TCL_LANGUAGE_CHINESE when dtvPlayerApi is missing or throws. Whatever the API
     * returns, including null, is passed on as is.
     */
    public EnTCLLanguage getFirstAudioLanguage() throws RemoteException{
		   EnTCLLanguage language = EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE;
		   try{
			    if(null != dtvPlayerApi){
				     language =  dtvPlayerApi.getFirstAudioLanguage();
                   }  			   
				
					
			}catch (Exception e) {
		    }
			return language;
	}
	    
    /**
     * Exceptions from the API are swallowed.
     */
    public void setSecondAudioLanguage(EnTCLLanguage lang) throws RemoteException{
			try{
				if(null != dtvPlayerApi){
	               	 dtvPlayerApi.setSecondAudioLanguage(lang);
	            }           
			}catch (Exception e) {
		    }
	 }
    /**
     * Defaults to EN_TCL_LANGUAGE_ENGLISH when dtvPlayerApi is missing or throws, so the first and
     * second defaults differ.
     */
    public  EnTCLLanguage  getSecondAudioLanguage() throws RemoteException{
    	EnTCLLanguage language = EnTCLLanguage.EN_TCL_LANGUAGE_ENGLISH;
    	try{
            if(null != dtvPlayerApi){
               language = dtvPlayerApi.getSecondAudioLanguage();
                }   				
			}catch (Exception e) {
		    }
		return language;
  }

    /**
     * Defaults to EN_TCL_DTV; an id at or above EN_TCL_MAX's ordinal keeps that default.
     */
    public  EnTCLMemberServiceType getLastServiceType() throws RemoteException {
    	EnTCLMemberServiceType serviceType = EnTCLMemberServiceType.EN_TCL_DTV;
    	try{
    		if (null != tvPlayerApi) {
    			int typeId = tvPlayerApi.getLastServiceType();
    			if ((typeId >= 0) && (typeId < EnTCLMemberServiceType.EN_TCL_MAX.ordinal())) {
    				serviceType = EnTCLMemberServiceType.values()[typeId];
    			}
    		}
    	}catch (Exception e) {
    	}
    	log("getLastServiceType is:" + serviceType);
    	return serviceType;
    }

    /**
     * Sends the ordinal; a null input or API exception is ignored.
     */
    public void setLastServiceType(EnTCLMemberServiceType input) throws RemoteException{
       try{
          if(null != tvPlayerApi){
			     tvPlayerApi.setLastServiceType(input.ordinal());
          }
       }catch (Exception e) {
	   }
    }

	/**
	 * Returns false without calling tvCommon when tvPlayerApi is null. Otherwise it returns
	 * tvCommon's result.
	 */
	public boolean setSignalBridgeTiming(EnTCLBridgeTiming type) throws RemoteException{
		boolean ret = false;
		if (tvPlayerApi != null) {
			ret = tvCommon.setSignalBridgeTiming(type);
		}
		log("setSignalBridgeTiming..." + ret);
		return ret;
	}

	/**
	 * The name argument is unused; the callback is added to the list that AudioLanguageListener
	 * broadcasts to.
	 */
	public void registerAudioLangListener(String name,IAudioLanguageListener cb) throws RemoteException{
		if(mAudioLangListener != null) {
          mAudioLangListener.register(cb);
		}
	}
	/**
	 * Sends messages through Logger with this class's TAG; it is static, so inner listeners can
	 * call it too.
	 */
	private static void log(String msg){
		Logger.d(TAG, msg);
	}
}
