/*
 * Keeps the TV's current input source, tuner type, channel list and video window in step with the
 * player, tuner, channel and video APIs, doing the slow calls on a dedicated background handler
 * thread. The public setters record the requested source at once in curInputSource and post a
 * message to AtvHandler. The handler then calls the player or video API, copies the numeric source
 * id into prevSourceId and the static TVCommon.curInputSource, and refreshes and plays the channel
 * list when the source is DTV or ATV. Construction starts the thread and runs init, which reads
 * the stored source and links TVCommon to the tuner. isSelectProgramFlag ties selectProgram to the
 * following source-switch message so that switch does not also play the current program.
 */
package com.ralsadex.tvservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ralsadex.config.Config;
import com.ralsadex.tvapi.atv.TvPlayerApi;
import com.ralsadex.tvapi.atv.TvVideoApi;
import com.ralsadex.tvapi.common.TVCommon;
import com.ralsadex.tvapi.common.TvChannelApi;
import com.ralsadex.tvapi.dtv.Tuner;
import com.ralsadex.tvmanager.vo.EnTCLBridgeTiming;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLInputSourceSwitchResult;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.EnTCLWindow;
import com.ralsadex.tvmanager.vo.VideoWindowRect;
import com.ralsadex.tvservice.proxy.Logger;

/**
 * Implementation of TvCommon service.
 */
public class TvCommonService implements ITvCommon{
    private static String TAG = TvCommonService.class.getSimpleName();
    /**
     * Bound to AtvThread's looper, so every message posted here is handled one at a time, in
     * posting order, off the caller's thread.
     */
    private final AtvHandler mAtvHandler;
    private Context mContext;
    private HandlerThread mAtvThread;
    private TvPlayerApi tvPlayerApi;
    /**
     * Raw numeric source id, an index into EnTCLInputSource.values(); written by init, the
     * MESSAGE_SET_SOURCE handler and updateInputSource.
     */
    private int prevSourceId = 0;
    private TvChannelApi tvChannelApi;
    private Tuner tuner;

    // for Video
    private TvVideoApi mTvVideoApi;
    /**
     * Volatile because caller threads write it before posting, and the handler thread reads it. It
     * can name the requested source before the player has actually switched.
     */
    private volatile EnTCLInputSource curInputSource;
    /**
     * Set by selectProgram just before it requests a source switch, and cleared by the
     * MESSAGE_SET_SOURCE handler after every switch, successful or not.
     */
    private boolean isSelectProgramFlag = false;

    /**
     * Message codes for AtvHandler; a code posted without a matching case reaches the default
     * branch and throws on the handler thread.
     */
    private static final int MESSAGE_TIMED_OUT = 3;
    private static final int MESSAGE_TEST     = 4;
    private static final int MESSAGE_ATV_AUTO_SCAN_RESULT = 101;
    private static final int MESSAGE_ATV_MANUAL_SCAN_RESULT = 102;
    private static final int MESSAGE_SET_SOURCE = 111;
    private static final int MESSAGE_SOURCE_SWITCH = 112;
    private static final int MESSAGE_VGA_AUTO_ADJUST = 121;

    private static final int MESSAGE_SOURCE_OUT_SIGNAL_STATUS_CHANGED             = 132;
    private static final int MESSAGE_SOURCE_INSERT_CHANGED                        = 133;
    private static final int MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW                = 134;
    private static final int MESSAGE_SCALE_VIDEO_WINDOW                           = 135;
    private static final int MESSAGE_SET_DTV_TYPE                           = 136;

    private static final int  MESSAGE_FAC_SET_SOURCE_AND_DTV_TYPE        = 137;
    private static final int MESSAGE_SELECT_PROGRAM                  = 138;

    /**
     * Bundle keys: asSave carries the save flag of a source switch, and x, y, width and height
     * carry the rectangle of a combined source and window change.
     */
    private static final String BUNDLE_KEY_SOURCE_AS_SAVE       = "asSave";
    private static final String BUNDLE_KEY_SIGNAL_LOCK           = "signalLock";
    private static final String BUNDLE_SOURCE_INSERT_HAS_SIGNAL = "sourceInsertHasSignal";
    private static final String BUNDLE_INIT_DTV_MW              = "initDtvMw";
    private static final String BUNDLE_SCALE_WINDOW_X           = "x";
    private static final String BUNDLE_SCALE_WINDOW_Y           = "y";
    private static final String BUNDLE_SCALE_WINDOW_WIDTH       = "width";
    private static final String BUNDLE_SCALE_WINDOW_HEIGHT      = "height";

    public TvCommonService(Context context) {
        mContext = context;
        // The thread must be started before getLooper is called, because getLooper only returns a
        // looper for a running thread. init then runs synchronously on the constructing thread.
        mAtvThread = new HandlerThread("AtvThread");
        mAtvThread.start();
        mAtvHandler = new AtvHandler(mAtvThread.getLooper());
        init();
    }


    /**
     * Init the TV APIs and the current input source.
     */
    public void init() {
        // Each API singleton is null-checked before every later use in this class, so a missing
        // API turns a call into a no-op or a failure value.
        tvPlayerApi = TvPlayerApi.getInstance();
        tuner = Tuner.getInstance();
        tvChannelApi = TvChannelApi.getInstance();
        // for video
        mTvVideoApi = TvVideoApi.getInstance();
        if (tvPlayerApi != null) {
            prevSourceId = tvPlayerApi.getCurrentInputSource();
            // For AU, pick source 1 or 2 by the last service type.
            if(Config.getConfigArea() == Config.Area.EN_TCL_AU){
                if (prevSourceId == 1 ||
                    prevSourceId == 2) {
                    int lastServiceType = tvPlayerApi.getLastServiceType();
                    log("LastServiceType is:" + lastServiceType +", Current input source:" + prevSourceId);
                    if (lastServiceType == 0) {
                        if (prevSourceId != 1) {
                            tvPlayerApi.setInputSource(1, true);
                            prevSourceId = 1;
                        }
                    } else {
                        if (prevSourceId != 2) {
                            tvPlayerApi.setInputSource(2, true);
                            prevSourceId = 2;
                        }
                    }
                }
            }
        }
        // An id outside the enum range, such as -1, leaves curInputSource null; getInputSource
        // then reports EN_TCL_NONE.
        if (prevSourceId > -1 && prevSourceId < EnTCLInputSource.values().length) {
            curInputSource = EnTCLInputSource.values()[prevSourceId];
        }
        // The static mirror gets the raw id even when it is out of range.
        TVCommon.curInputSource = prevSourceId;
        if (tuner != null) {
            TVCommon.tuner = tuner.getTuner();
        }
        if (tvChannelApi != null) {
            tvChannelApi.update();
        }
        Log.d(TAG, "init source is:" + curInputSource + ", Tuner is: " + TVCommon.tuner);
    }

    private class AtvHandler extends Handler {
        AtvHandler(Looper looper) {
            super(looper);
            log("AtvHandler constructor...");
        }

        public void handleMessage(Message msg) {
            int sourceId;
            switch (msg.what) {
            case MESSAGE_TIMED_OUT:
                log("handling MESSAGE_TIMED_OUT message...");
                break;
            case MESSAGE_SET_SOURCE:
                Log.d("AtvHandler", "MESSAGE_SET_SOURCE");
                sourceId = msg.arg1;
                Log.d(TAG, "AtvHandler Before setInputSource prevSourceId is " + prevSourceId + "received sourceId ordinal ==== "+sourceId);
                Bundle bundle = msg.getData();
                // A message without the key is treated as a switch to save.
                boolean asSave = bundle.getBoolean(BUNDLE_KEY_SOURCE_AS_SAVE, true);
                log("AtvHandler, received MESSAGE_SET_SOURCE, ordinal: " + sourceId);
                long start = System.currentTimeMillis();
                boolean ret = false;
                Log.d(TAG, "AtvHandler call AtvPlayer SET_SOURCE_START start  setInputSource=========");
                if (tvPlayerApi != null) {
                    ret = tvPlayerApi.setInputSource(sourceId, asSave);
                }
                long timeCost = System.currentTimeMillis() - start;
                Log.d(TAG, "setInputSource, ordinal=" + sourceId + ", ret=" + ret + ", interval: " + timeCost +", save: " +asSave);
                // The ids are updated even when the player reports failure, so prevSourceId
                // follows the request rather than the confirmed state.
                prevSourceId = sourceId;
                Log.d(TAG, "AtvHandler After setInputSource prevSourceId is " + prevSourceId);
                TVCommon.curInputSource = sourceId;

                TvChannelApi.getInstance();
                // sourceId comes from an ordinal, so indexing is in range. The channel list is
                // refreshed and played only after a successful switch into DTV or ATV.
                if (ret &&
                            (EnTCLInputSource.values()[sourceId] == EnTCLInputSource.EN_TCL_DTV ||
                            EnTCLInputSource.values()[sourceId] == EnTCLInputSource.EN_TCL_ATV)) {
                    updateChannel(1);
                    // if isSelectProgramFlag = true, not to play current program when source switch.
                    if (isSelectProgramFlag) {
                        isSelectProgramFlag = false;
                    } else {
                        playCurrentProgram(1);
                    }
                }
                // A failed switch drops the flag too, so the next switch plays its program.
                isSelectProgramFlag = false;
                break;
            case MESSAGE_SCALE_VIDEO_WINDOW:
                Log.d("AtvHandler", " received MESSAGE_SCALE_VIDEO_WINDOW");
                // The service-layer rectangle is copied field by field into the tvapi model type,
                // then passed to the video API for window index 0.
                VideoWindowRect vRect = (VideoWindowRect)msg.obj;
                if (vRect != null) {
                    Log.d("AtvHandler", "MESSAGE_SCALE_VIDEO_WINDOW," + "x:" + vRect.x
                         + ",y:" + vRect.y + ",width:"
                         + vRect.width + ",height:" + vRect.height);

                    com.ralsadex.tvapi.model.VideoWindowRect rect = new com.ralsadex.tvapi.model.VideoWindowRect();
                    rect.x = vRect.x;
                    rect.y = vRect.y;
                    rect.width = vRect.width;
                    rect.height = vRect.height;
                    if (mTvVideoApi != null && rect != null) {
                        mTvVideoApi.scaleVideoWindow(0,rect);
                    }
                }
                break;

            case MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW:
                Log.d("AtvHandler", " received MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW");
                int src = msg.arg1;

                // Missing keys default to 0, which gives a zero-sized rectangle at the origin.
                Bundle windBundle = msg.getData();
                int x = windBundle.getInt(BUNDLE_SCALE_WINDOW_X, 0);
                int y = windBundle.getInt(BUNDLE_SCALE_WINDOW_Y, 0);
                int width = windBundle.getInt(BUNDLE_SCALE_WINDOW_WIDTH, 0);
                int height = windBundle.getInt(BUNDLE_SCALE_WINDOW_HEIGHT, 0);

                Log.d("AtvHandler",
                    "MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW,src:" + src + ",x:" + x + ",y:" + y +
                    ",width:" + width + ",height:" + height);

                com.ralsadex.tvapi.model.VideoWindowRect rect = new com.ralsadex.tvapi.model.VideoWindowRect();
                    rect.x = x;
                    rect.y = y;
                    rect.width = width;
                    rect.height = height;
                    if (mTvVideoApi != null && rect != null) {
                        mTvVideoApi.setSourceAndDisplayWindow(src, rect);
                    }
                // Refresh the current source before updating and playing the channel.
                updateInputSource();
                // This tests the source re-read from the player, not the requested src, so a
                // switch the player did not make does not trigger a channel refresh.
                if (curInputSource == EnTCLInputSource.EN_TCL_DTV
                        || curInputSource == EnTCLInputSource.EN_TCL_ATV) {
                    updateChannel(1);
                    playCurrentProgram(1);
                }
                break;
            case MESSAGE_TEST:
                log("AtvHandler, received MESSAGE_TEST");
                // Once handled, this message posts itself again 20 seconds later, so it repeats
                // until it is removed from the queue.
                Message msgTest = obtainMessage(MESSAGE_TEST);
                sendMessageDelayed(msgTest, 20000);
                break;
            case MESSAGE_SELECT_PROGRAM:
            	// arg1 is the program number and arg2 is the EnTCLMemberServiceType ordinal; the
            	// channel API takes them in the opposite order.
            	int progNumber = msg.arg1;
            	int serviceType = msg.arg2;
            	Logger.d("AtvHandler", "receive MESSAGE_SELECT_PROGRAM. Num:" +progNumber + "serviceType:" + serviceType);
            	if (tvChannelApi != null) {
            		tvChannelApi.selectProgram(serviceType, progNumber);
            	}
            	break;
            default:
                throw new IllegalStateException("unhandled message: " + msg.what);
            }
        }
    }

    /**
     * Set input source.
     * 
     * @param inputSource the input source
     * @param asLastestSavedSource if need save as Last source
     */
    @Override
    public void setInputSource(EnTCLInputSource inputSource, boolean asLastestSavedSource) {
        // Outside AU, a request for the source already in place is dropped. In AU the request is
        // always re-sent. Because getInputSource never returns null, a null request passes this
        // check and is rejected just below.
        if (Config.getConfigArea() != Config.Area.EN_TCL_AU
                && getInputSource() == inputSource) {
            Log.d(TAG, "setInputSource, it is same as currentInpuSource. Not need to set." +inputSource);
            return;
        }
        if(inputSource == null) {
            return;
        }
        // Recorded before the handler runs, so getInputSource reports the target source while the
        // switch is still pending.
        curInputSource = inputSource;
        // The caller's save flag is replaced: these five sources are never saved as the last
        // source, and every other source is always saved.
        if (inputSource == EnTCLInputSource.EN_TCL_NONE
                || inputSource == EnTCLInputSource.EN_TCL_STORAGE
                || inputSource == EnTCLInputSource.EN_TCL_STORAGE2
                || inputSource == EnTCLInputSource.EN_TCL_KTV
                || inputSource == EnTCLInputSource.EN_TCL_OSD) {
            asLastestSavedSource = false;
        } else {
            asLastestSavedSource = true;
        }
        Log.d(TAG, "setInputSource, inputSource: " + inputSource);
        Message msg = mAtvHandler.obtainMessage(MESSAGE_SET_SOURCE);
        // The ordinal travels as arg1, and the handler indexes EnTCLInputSource.values() with it,
        // so it is always in range.
        msg.arg1 = inputSource.ordinal();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_SOURCE_AS_SAVE, asLastestSavedSource);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    /**
     * Get input source.
     * 
     * @return EnTCLInputSource inputSource
     */
    @Override
    public EnTCLInputSource getInputSource() {
        EnTCLInputSource inputSource = EnTCLInputSource.EN_TCL_NONE;
        // A null source is replaced with EN_TCL_NONE and stored, so this method never returns
        // null.
        if (curInputSource == null) {
            curInputSource = inputSource;
        }
        Logger.d(TAG,"getCurrentInputSource..., return: " + curInputSource);
        return curInputSource;
    }

    @Override
    public boolean setDtvType(EnTCLDtvType enDtvType) {
        // The enum ordinal is passed as the tuner id. A return of -1, or no tuner, yields false.
        int tune = enDtvType.ordinal();
        int ret = -1;
        if (tuner != null) {
            ret = tuner.setTuner(tune);
        }
        return ret != -1;
    }

    /**
     * Runs on the calling thread; here that is the handler thread. It refreshes the channel list
     * for the given type and, when the recorded source is DTV, broadcasts a channel update. Any
     * exception from the broadcast is logged and swallowed.
     */
    public void updateChannel(int type) {
        long start = System.currentTimeMillis();
        if (tvChannelApi != null) {
            tvChannelApi.update(type);
        }
        Log.d(TAG, "updateChannel..type is:" + type + ", duration time:"
                 + (System.currentTimeMillis() - start));

        if (curInputSource == EnTCLInputSource.EN_TCL_DTV) {
            try {
                BroadcastProxy.getInstance(mContext).sendBroadcastForChannelUpdate(EnTCLInputSource.EN_TCL_DTV.ordinal());
            } catch (Exception e) {
                Log.d(TAG, "A error occured when sendBroadcast for ChannelUpdate!!");
            }
        }
    }

    public void playCurrentProgram(int type) {
        Logger.d(TAG, "playCurrentProgram,type = " + type);
        if (tvChannelApi != null) {
            tvChannelApi.play(type);
        }
    }

    @Override
    public void setAtvChannelWhileAtvScanFinish() {
        Logger.d(TAG, "setAtvChannelWhileAtvScanFinish");
        if(tvChannelApi != null) {
            tvChannelApi.setAtvChannelWhileAtvScanFinish();
        }
    }

    public void sendSourceSwitchResult(int targetSource, int result) {
        // Only the two final results, success or failure, re-read the source from the player; any
        // other result value is ignored.
        if (result == EnTCLInputSourceSwitchResult.EN_TCL_END_SUCESSED.ordinal() ||
                result == EnTCLInputSourceSwitchResult.EN_TCL_END_FAILED.ordinal()) {
            updateInputSource();
        }
    }

    public EnTCLDtvType getDtvType() {
        // With no tuner the id stays 0 and maps to the first enum value. An id outside the enum
        // range falls back to EN_TCL_DVBC.
        int tune = 0;
        if (tuner != null) {
            tune = tuner.getTuner();
        }
        if (tune > -1 && tune < EnTCLDtvType.values().length) {
            return EnTCLDtvType.values()[tune];
        }
        return EnTCLDtvType.EN_TCL_DVBC;
    }

    /**
     * Re-reads the source from the player (0 when there is no player) and copies it into the three
     * source fields. An out-of-range id updates both numeric copies but leaves curInputSource
     * unchanged. It is called on the handler thread and also on the caller's thread from
     * sendSourceSwitchResult.
     */
    private void updateInputSource() {
        int sourceId = 0;
            if (tvPlayerApi != null) {
                sourceId = tvPlayerApi.getCurrentInputSource();
            }
            prevSourceId = sourceId;
            TVCommon.curInputSource = sourceId;
            if (sourceId > -1 && sourceId < EnTCLInputSource.values().length) {
                curInputSource = EnTCLInputSource.values()[sourceId];
            }
    }


    private void sendMessageOnce(int what, Object obj) {
        // Posts only when no message with the same code is already queued, so repeated requests
        // collapse into one.
        if (!mAtvHandler.hasMessages(what)) {
            mAtvHandler.sendMessage(mAtvHandler.obtainMessage(what, obj));
        }
    }

    private void log(String msg) {
        Logger.d(TAG, msg);
    }

    // for video
    @Override
    public boolean setSourceAndDisplayWindow(EnTCLInputSource src,int x,int y,int width,int height){
        // A null source returns false. A source equal to the recorded one only rescales the main
        // window and returns true. Any other source is recorded and posted for a full source and
        // window change, which also returns true before the work is done.
        if (src != null) {
            if (src == curInputSource) {
                Logger.d(TAG,"setSourceAndDisplayWindow only need to scaleVideoWindow!!");
                VideoWindowRect rect = new VideoWindowRect(x, y, width, height);
                scaleVideoWindow(EnTCLWindow.EN_TCL_MAIN, rect);
                return true;
            }
            curInputSource = src;
        } else {
            return false;
        }
        Message msg = mAtvHandler.obtainMessage(MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW);
        msg.arg1 = src.ordinal();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_SCALE_WINDOW_X, x);
        bundle.putInt(BUNDLE_SCALE_WINDOW_Y, y);
        bundle.putInt(BUNDLE_SCALE_WINDOW_WIDTH, width);
        bundle.putInt(BUNDLE_SCALE_WINDOW_HEIGHT, height);
        msg.setData(bundle);
        msg.sendToTarget();
        return true;
    }


    @Override
    public void scaleVideoWindow(EnTCLWindow wind, VideoWindowRect windowRect) {
         Logger.d(TAG,"scaleVideoWindow:" + windowRect.x + ";" + windowRect.y + ";"
           + windowRect.width + ";" + windowRect.height);
         // Pending scale requests are dropped first, so rapid calls apply only the newest
         // rectangle. For example, three calls made before the handler runs result in one scale
         // with the third rectangle.
         mAtvHandler.removeMessages(MESSAGE_SCALE_VIDEO_WINDOW);
         Message msg = mAtvHandler.obtainMessage(MESSAGE_SCALE_VIDEO_WINDOW);
         msg.obj = windowRect;
         msg.sendToTarget();
    }

    @Override
    public int getScreenModeStatus() {
        // -1 signals that no channel API is available.
        if (tvChannelApi != null) {
            return tvChannelApi.getScreenModeStatus();
        } else {
            return -1;
        }
    }
   
    public boolean setSignalBridgeTiming(EnTCLBridgeTiming bridgeTiming) {
    	// Same convention as setDtvType: the enum ordinal is passed through, and -1 or a missing
    	// player means failure.
    	int bridge = bridgeTiming.ordinal();
    	int ret = -1;
    	if (tvPlayerApi != null) {
    		ret = tvPlayerApi.setSignalBridgeTiming(bridge);
    	}
    	return ret != -1;
    }

	public void selectProgram(int number, EnTCLMemberServiceType serviceType) {
		// Every service type other than EN_TCL_ATV is treated as DTV. When the matching source is
		// not active, the flag is set before the switch is posted, so that switch skips
		// playCurrentProgram.
		if (serviceType == EnTCLMemberServiceType.EN_TCL_ATV) {
			if (getInputSource() != EnTCLInputSource.EN_TCL_ATV) {
				isSelectProgramFlag = true;
				setInputSource(EnTCLInputSource.EN_TCL_ATV, true);
			}
		} else {
			if (getInputSource() != EnTCLInputSource.EN_TCL_DTV) {		
				isSelectProgramFlag = true;
				setInputSource(EnTCLInputSource.EN_TCL_DTV, true);
			}
		}
    	// Posted after any source-switch message. Because the handler is FIFO, the program is
    	// selected only after the switch has run. A still-pending selection is discarded, so only
    	// the newest one applies.
    	mAtvHandler.removeMessages(MESSAGE_SELECT_PROGRAM);
        Message msg = mAtvHandler.obtainMessage(MESSAGE_SELECT_PROGRAM);
        msg.arg1 = number;
        msg.arg2 = serviceType.ordinal();
        msg.sendToTarget();
	}
}
