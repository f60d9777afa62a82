/*
 * Exposes picture, backlight and video-window controls to binder clients. Each call turns AIDL
 * enums and arguments into the native video API's integer constants and turns native integers back
 * into enums by ordinal, falling back to a fixed default when a value is out of range. One
 * process-wide instance is built by getInstance; its constructor starts a looper thread and
 * registers listeners with the native event source. Light-sensor and xvYCC events, and auto PC
 * results posted to that thread, go out to remote callbacks held in three static
 * RemoteCallbackLists. Every broadcast and every unregistration holds the TvVideoProxy class lock,
 * so they never overlap.
 */
package com.ralsadex.tvservice.proxy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;

import java.util.Objects;

import com.ralsadex.tvapi.atv.TvVideoApi;
import com.ralsadex.tvapi.common.ConfigType;
import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.listener.OnColorxvYCCChangedListener;
import com.ralsadex.tvapi.listener.OnLightSensorListener;
import com.ralsadex.tvapi.listener.OnVgaAutoAdjustListener;
import com.ralsadex.tvapi.model.LightSensorEvent;
import com.ralsadex.tvmanager.IColorxvYCCChangedCallback;
import com.ralsadex.tvmanager.ILightSensorCallback;
import com.ralsadex.tvmanager.IVgaAutoAdjustCallback;
import com.ralsadex.tvmanager.aidl.ITvVideoProxy;
import com.ralsadex.tvmanager.vo.EnTCLActCtrl;
import com.ralsadex.tvmanager.vo.EnTCLAspectRatio;
import com.ralsadex.tvmanager.vo.EnTCLColorTemperature;
import com.ralsadex.tvmanager.vo.EnTCLEnergySaving;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLLightSensorStatus;
import com.ralsadex.tvmanager.vo.EnTCLMemcLevel;
import com.ralsadex.tvmanager.vo.EnTCLMixedDimmingMode;
import com.ralsadex.tvmanager.vo.EnTCLMsgToDBC;
import com.ralsadex.tvmanager.vo.EnTCLPQDemoMode;
import com.ralsadex.tvmanager.vo.EnTCLPanelMode;
import com.ralsadex.tvmanager.vo.EnTCLPicSetting;
import com.ralsadex.tvmanager.vo.EnTCLPictureBlackStretchMode;
import com.ralsadex.tvmanager.vo.EnTCLPictureMode;
import com.ralsadex.tvmanager.vo.EnTCLPictureMpegNRMode;
import com.ralsadex.tvmanager.vo.EnTCLPictureNoiseReductionMode;
import com.ralsadex.tvmanager.vo.EnTCLPictureRGBMode;
import com.ralsadex.tvmanager.vo.EnTCLPictureType;
import com.ralsadex.tvmanager.vo.EnTCLPictureView;
import com.ralsadex.tvmanager.vo.EnTCLPictureWhiteBalanceType;
import com.ralsadex.tvmanager.vo.EnTCLVgaAutoAdjustResult;
import com.ralsadex.tvmanager.vo.EnTCLVideoWindowState;
import com.ralsadex.tvmanager.vo.EnTCLWindow;
import com.ralsadex.tvmanager.vo.PanelProperty;
import com.ralsadex.tvmanager.vo.ScreenPixelInfo;
import com.ralsadex.tvmanager.vo.VideoWindowRect;
import com.ralsadex.tvservice.BroadcastProxy;
import com.ralsadex.tvservice.ITvCommon;

/**
 * Provide access to television video control.
 * <p>
 * Can adjust contrast, brightness, picture mode, aspect ratio and so on.
 *
 */
public class TvVideoProxy extends ITvVideoProxy.Stub {

	public static final String TAG = "TvVideoProxy";
	
	/**
	 * Holds the single instance created by getInstance; once it is set, later calls return it and
	 * ignore the arguments they pass.
	 */
	private static TvVideoProxy sInstance;
	
	/**
	 * Receives the scaleVideoWindow and setSourceAndDisplayWindow requests after their full-screen
	 * sentinels are normalized; when it is null, both requests are dropped without error.
	 */
	private ITvCommon tvcommon;
	/**
	 * Read only when an xvYCC change is forwarded, to reach BroadcastProxy.
	 */
	private Context mContext;
	
	/**
	 * Static native API handle, assigned in the constructor. Most setters skip the native call
	 * when it is null and keep their failure defaults: ret -1, false, or val 0.
	 */
	private static TvVideoApi mTvVideoApi = null;
	/**
	 * AtvThread's looper backs mAtvHandler, so VGA result broadcasts and queued window requests
	 * run on that thread rather than on the binder thread that made the call.
	 */
	private HandlerThread mAtvThread;
	private final AtvHandler mAtvHandler;
	
	/**
	 * Kept as fields so the listener objects handed to EventNotify stay referenced by this
	 * instance.
	 */
	private LightSensorListener lightSensorListener;
	private ColorxvYCCChangedListener colorxvYCCChangedListener;
		
	/**
	 * Message code for AtvHandler; arg1 carries an EnTCLVgaAutoAdjustResult ordinal produced by
	 * MyOnVgaAutoAdjustListener.
	 */
	private final static int MESSAGE_VGA_AUTO_ADJUST = 121;
	
	/**
	 * For these two codes, arg1 carries a raw window index or source value and the rectangle
	 * travels in the message Bundle under the keys below.
	 */
	private static final int MESSAGE_SCALE_VIDEO_WINDOW = 135;
	private static final int MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW = 134;
	
    /**
     * Bundle keys read by AtvHandler; a key that is absent reads as 0, so an empty Bundle yields a
     * 0,0,0,0 rectangle.
     */
    private static final String BUNDLE_SCALE_WINDOW_X    = "x";
    private static final String BUNDLE_SCALE_WINDOW_Y    = "y";
    private static final String BUNDLE_SCALE_WINDOW_WIDTH    = "width";
    private static final String BUNDLE_SCALE_WINDOW_HEIGHT    = "height";
    
    /**
     * Static lists shared by the singleton. The VGA and light-sensor lists store each caller's
     * package name as the callback's cookie, so unregisterCallbacks can remove callbacks by
     * package.
     */
    private static final RemoteCallbackList<IVgaAutoAdjustCallback> mVgaAutoAdjustCallback = new RemoteCallbackList<IVgaAutoAdjustCallback>();

    private static final RemoteCallbackList<ILightSensorCallback> mLightSensorCallback = new RemoteCallbackList<ILightSensorCallback>();
       
    /**
     * Callbacks here are registered without a cookie, so each entry's cookie is null.
     */
    private static final RemoteCallbackList<IColorxvYCCChangedCallback> mColorxvYCCChangedCallback = new RemoteCallbackList<IColorxvYCCChangedCallback>();
   
    
	/**
	 * Double-checked creation under the class lock. The unlocked test keeps the common path cheap.
	 * The second test inside the lock stops two first callers from each building an instance,
	 * which would start two looper threads and register the native listeners twice.
	 */
	public static TvVideoProxy getInstance(ITvCommon tvcommon, Context context) {
		if (null == sInstance) {
			synchronized (TvVideoProxy.class) {
				if (null == sInstance) {
					sInstance = new TvVideoProxy(tvcommon, context);
				}
			}
		}
		return sInstance;
	}
	
	private TvVideoProxy(ITvCommon tvcommon, Context context) {
		this.tvcommon = tvcommon;
		this.mContext = context;

		// The thread must be running before getLooper is called, because getLooper waits for the
		// looper that the started thread creates and gives nothing for a thread that was never
		// started.
		mAtvThread = new HandlerThread("AtvThread");
		mAtvThread.start();
		mAtvHandler = new AtvHandler(mAtvThread.getLooper());
		
		// Fills the static handle that nearly every method below checks or calls; with a single
		// instance this happens once.
		mTvVideoApi = TvVideoApi.getInstance();
		
		this.lightSensorListener = new LightSensorListener();
		this.colorxvYCCChangedListener = new ColorxvYCCChangedListener();
		
		// Registration comes after both listener objects are built, so an event delivered at once
		// already finds a listener ready to forward it.
		EventNotify.registerLightSensorListener(lightSensorListener);
		EventNotify.registerColorxvYCCChangedListener(colorxvYCCChangedListener);		
	}
	
	/**
	 * Handler bound to AtvThread's looper; it turns posted messages into callback broadcasts or
	 * native window calls off the binder thread.
	 */
	private class AtvHandler extends Handler {
		AtvHandler(Looper looper) {
			super(looper);
			log("AtvHandler constructor...");
		}
		
		/**
		 * Dispatches on msg.what; any code other than the three constants throws
		 * IllegalStateException on AtvThread.
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_VGA_AUTO_ADJUST:
			    Log.d("AtvHandler", " received MESSAGE_VGA_AUTO_ADJUST");
				// arg1 is turned back into the enum by ordinal, so it has to be an ordinal
				// produced by MyOnVgaAutoAdjustListener; a value outside the enum's range would
				// throw ArrayIndexOutOfBoundsException here.
				EnTCLVgaAutoAdjustResult result = EnTCLVgaAutoAdjustResult.values()[msg.arg1];
				if (mVgaAutoAdjustCallback != null) {
					log("will mVgaAutoAdjustCallback.onAdjust(), result:" + result);
					// The class lock stops this broadcast from overlapping the light-sensor and
					// xvYCC broadcasts and unregisterCallbacks. RemoteCallbackList allows only one
					// beginBroadcast at a time and throws IllegalStateException on a nested one.
					synchronized (TvVideoProxy.class) {
						final int N = mVgaAutoAdjustCallback.beginBroadcast();
						for (int i=0; i<N; i++) {
						    // Each client's failure is caught on its own, so a dead or throwing
						    // client does not stop the others from being called, and the loop
						    // still reaches finishBroadcast.
						    try {
						    	mVgaAutoAdjustCallback.getBroadcastItem(i).onAdjust(result);
							} catch (RemoteException | RuntimeException e) {
								e.printStackTrace();
							}
						}
						mVgaAutoAdjustCallback.finishBroadcast();
					}
				}
				break;
				
			case MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW:
                Log.d("AtvHandler", " received MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW");
				// arg1 is the raw source value handed to the native call, not an enum ordinal.
				int src = msg.arg1;
								
				Bundle bundle2 = msg.getData();
				int x = bundle2.getInt(BUNDLE_SCALE_WINDOW_X, 0);
				int y = bundle2.getInt(BUNDLE_SCALE_WINDOW_Y, 0);
				int width = bundle2.getInt(BUNDLE_SCALE_WINDOW_WIDTH, 0);
				int height = bundle2.getInt(BUNDLE_SCALE_WINDOW_HEIGHT, 0);
				Log.d("AtvHandler","MESSAGE_SET_SOURCE_AND_DISPLAY_WINDOW,src:" + src+ ",x:" + x + ",y:" + y + ",width:"+width+",height:"+height);
				
				// Builds the native API's own rectangle type, which is separate from the AIDL
				// VideoWindowRect, out of the four Bundle values.
				com.ralsadex.tvapi.model.VideoWindowRect windowRect = new com.ralsadex.tvapi.model.VideoWindowRect();
				windowRect.x = x;
				windowRect.y = y;
				windowRect.width = width;
				windowRect.height = height;
				
				if((mTvVideoApi != null) && (windowRect != null)) {
				 mTvVideoApi.setSourceAndDisplayWindow(src, windowRect);
				}					
				break;
			case MESSAGE_SCALE_VIDEO_WINDOW: 
				Log.d("AtvHandler", " received MESSAGE_SCALE_VIDEO_WINDOW");
				// arg1 is the raw window index handed to the native scaleVideoWindow.
				int window = msg.arg1;				
				Bundle bundle = msg.getData();
				
				int x2 = bundle.getInt(BUNDLE_SCALE_WINDOW_X, 0);
				int y2 = bundle.getInt(BUNDLE_SCALE_WINDOW_Y, 0);
				int width2 = bundle.getInt(BUNDLE_SCALE_WINDOW_WIDTH, 0);
				int height2 = bundle.getInt(BUNDLE_SCALE_WINDOW_HEIGHT, 0);
				Log.d("AtvHandler","MESSAGE_SCALE_VIDEO_WINDOW,x:" + x2+ ",y:" + y2 + ",width:"+width2+",height:"+height2);
				
				com.ralsadex.tvapi.model.VideoWindowRect windowRect2 = new com.ralsadex.tvapi.model.VideoWindowRect();
				windowRect2.x = x2;
				windowRect2.y = y2;
				windowRect2.width = width2;
				windowRect2.height = height2;
				
				if((mTvVideoApi != null) && (windowRect2 != null)) {
				 mTvVideoApi.scaleVideoWindow(window, windowRect2);
				}
				break;
				
			default:
				throw new IllegalStateException("unhandled message: " + msg.what);
			}
		}
	}
	
	/**
	 * Maps the AIDL picture mode to the native constant and logs the native result. With a null
	 * mode or no native API, nothing is sent and the log shows val 0 and ret -1. A constant the
	 * switch does not cover sends 0.
	 */
	@Override
	public void setPictureMode(EnTCLPictureMode pictureMode)
			throws RemoteException {
		int val = 0;
		int ret = -1;
		if (null != pictureMode) {
			if (null != mTvVideoApi) {
				switch (pictureMode) {
				case EN_TCL_STANDARD:
					val = ConfigType.PIC_MODE_STANDARD;
					break;
				case EN_TCL_VIVID:
					val = ConfigType.PIC_MODE_VIVID;
					break;
				case EN_TCL_MILD:
					val = ConfigType.PIC_MODE_MILD;
					break;
				case EN_TCL_USER:
					val = ConfigType.PIC_MODE_USER;
					break;
				case EN_TCL_STUDIO:
					val = ConfigType.PIC_MODE_STUDIO;
					break;
				case EN_TCL_MAX:
					val = ConfigType.PIC_MODE_MAX;
					break;
				default:
					break;
				}
				ret = mTvVideoApi.setPictureMode(val);
			}			
		}
		log("setPictureMode: " + val + ", ret: " + ret);
	}

	/**
	 * Native value 2 gives values()[2]. Any value outside 0 to length-1, for example -1 or a
	 * number past the last constant, returns EN_TCL_STANDARD, which is also the result when there
	 * is no native API.
	 */
	@Override
	public EnTCLPictureMode getPictureMode() throws RemoteException {
		int val = 0;
		EnTCLPictureMode pictureMode = EnTCLPictureMode.EN_TCL_STANDARD;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPictureMode();
			if (val >= 0 && val < (EnTCLPictureMode.values().length)) {
				pictureMode = EnTCLPictureMode.values()[val];
			}
		}
		log("getPictureMode..., return: " + pictureMode);
		return pictureMode;
	}

	/**
	 * Maps the enum to the native ratio constant in the same way as setPictureMode, but does not
	 * read the native result. A null ratio or a missing API logs 0 and sends nothing.
	 */
	@Override
	public void setAspectRatio(EnTCLAspectRatio aspectRatio)
			throws RemoteException {
		int val = 0;
		if (null != aspectRatio) {
			if (null != mTvVideoApi) {
				switch (aspectRatio) {
				case EN_TCL_AUTO:
					val = ConfigType.RATIO_AUTO;
					break;
				case EN_TCL_16X9:
					val = ConfigType.RATIO_16X9;
					break;
				case EN_TCL_4X3:
					val = ConfigType.RATIO_4X3;
					break;
				case EN_TCL_14X9:
					val = ConfigType.RATIO_14X9;
					break;
				case EN_TCL_CINERAMA:
					val = ConfigType.RATIO_CINERAMA;
					break;
				case EN_TCL_16X9_ZOOM:
					val = ConfigType.RATIO_16X9_ZOOM;
					break;
				case EN_TCL_16X9_ZOOMUP:
					val = ConfigType.RATIO_16X9_ZOOMUP;
					break;
				case EN_TCL_14X9_ZOOM:
					val = ConfigType.RATIO_14X9_ZOOM;
					break;
				case EN_TCL_STRETCH_ZOOM:
					val = ConfigType.RATIO_STRETCH_ZOOM;
					break;
				case EN_TCL_WIDE_ZOOM:
					val = ConfigType.RATIO_WIDE_ZOOM;
					break;
				case EN_TCL_ZOOM_2:
					val = ConfigType.RATIO_ZOOM_2;
					break;
				case EN_TCL_WIDE_ZOOM2:
					val = ConfigType.RATIO_WIDE_ZOOM2;
					break;
				case EN_TCL_NATIVE:
					val = ConfigType.RATIO_NATIVE;
					break;
				case EN_TCL_DOT_BY_DOT:
					val = ConfigType.RATIO_DOT_BY_DOT;
					break;
				case EN_TCL_SUPERLIVE:
					val = ConfigType.RATIO_SUPERLIVE;
					break;
				default:
					break;
				}
				mTvVideoApi.setAspectRatio(val);
			}			
		}
		log("setAspectRatio: "+ val);
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_16X9.
	 */
	@Override
	public EnTCLAspectRatio getAspectRatio() throws RemoteException {
		int val = 0;
		EnTCLAspectRatio aspectRatio = EnTCLAspectRatio.EN_TCL_16X9;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getAspectRatio();
            if (val >= 0 && val < (EnTCLAspectRatio.values().length)) {
          
            	aspectRatio = EnTCLAspectRatio.values()[val];
            }			
		}	
		log("getAspectRatio..., return: " + aspectRatio);
		return aspectRatio;
	}

	/**
	 * Passes pos straight to the native layer without a range check and does not read a result.
	 */
	@Override
	public void setPcHPos(int pos) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
           mTvVideoApi.setPcHPos(pos);
		}
		log("setPcHPos: "+ pos + ", ret: " + ret);
	}

	/**
	 * Returns the native value as it is, with no enum mapping or range check.
	 */
	@Override
	public int getPcHPos() throws RemoteException {
		int pos = mTvVideoApi.getPcHPos();
		log("getPcHPos..., return: " + pos);
		return pos;
	}

	@Override
	public void setPcVPos(int pos) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
           mTvVideoApi.setPcVPos(pos);
		}
		log("setPcVPos: "+ pos + ", ret: " + ret);
	}

	@Override
	public int getPcVPos() throws RemoteException {
		int pos = mTvVideoApi.getPcVPos();
		log("getPcVPos..., return: " + pos);
		return pos;
	}

	/**
	 * Returns true for any native result >= 0, as most setters below do.
	 */
	@Override
	public boolean setPcClock(int value) throws RemoteException {
		// Stays -1 when there is no native API, so the method then returns false.
		int ret = -1;
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.setPcClock(value);
		}
		log("setPcClock: "+ value + ", ret: " + ret);
		return ret >= 0 ? true : false;
	}

	@Override
	public int getPcClock() throws RemoteException {
		int pos = mTvVideoApi.getPcClock();
		log("getPcClock..., return: " + pos);
		return pos;
	}

	/**
	 * The same rule as setPcClock applies: any native result >= 0 returns true.
	 */
	@Override
	public boolean setPcPhase(int value) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.setPcPhase(value);
		}
		log("setPcPhase: "+ value + ", ret: " + ret);
		return ret >= 0 ? true : false;
	}

	@Override
	public int getPcPhase() throws RemoteException {
		int pos = mTvVideoApi.getPcPhase();
		log("getPcPhase..., return: " + pos);
		return pos;
	}

	/**
	 * Enter and exit both call set4K2KMode with the caller's value, so the value alone chooses the
	 * mode. Both return false when there is no native API.
	 */
	@Override
	public boolean enter4K2KMode(int value) throws RemoteException {
		boolean ret = false;
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.set4K2KMode(value);
		}
		log("enter4K2KMode: "+ value);
		return ret;
	}

	@Override
	public boolean exit4K2KMode(int value) throws RemoteException {
		boolean ret = false;
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.set4K2KMode(value);
		}
		log("exit4K2KMode: "+ value);
		return ret;
	}

	/**
	 * Runs the native auto adjustment synchronously on the caller's thread and times it in
	 * milliseconds. The outcome then goes through MyOnVgaAutoAdjustListener to AtvHandler, so VGA
	 * callbacks fire after this call has done the work. With no native API, ret stays -1 and
	 * clients are told the adjustment failed.
	 */
	@Override
	public void autoPc() throws RemoteException {
		int ret = -1;
		long interval = -1;
		if (null != mTvVideoApi) {
			long startTime = System.currentTimeMillis();
            ret = mTvVideoApi.autoPc();
            interval = System.currentTimeMillis() - startTime;
		}
		// This listener is built locally and never registered with the native layer; its onAdjust
		// only posts a message to AtvHandler.
		MyOnVgaAutoAdjustListener myListener = new MyOnVgaAutoAdjustListener();
		myListener.onAdjust(ret);		
		log("autoPc...ret: " + ret + ", interval(ms): " + interval);
	}
	
	/**
	 * Stores packageName as the cookie that unregisterVgaAutoAdjustCallback later matches; a null
	 * callback is ignored. RemoteCallbackList keys entries by binder, so registering the same
	 * binder again keeps a single entry for it.
	 */
	public void registerVgaAutoAdjustCallback(String packageName, IVgaAutoAdjustCallback cb)throws RemoteException {
		log("registerVgaAutoAdjustCallback...");
		if (null != cb) {
			mVgaAutoAdjustCallback.register(cb, packageName);
		}
	}

	/**
	 * Removes every VGA callback whose cookie equals packageName. A null packageName matches only
	 * callbacks that were registered with a null name.
	 */
	@Override
	public void unregisterVgaAutoAdjustCallback(String packageName)
			throws RemoteException {
		unregisterCallbacks(mVgaAutoAdjustCallback, packageName);
	}

	/**
	 * Same cookie scheme as the VGA list; a null callback is ignored.
	 */
	@Override
	public void registerLightSensorCallback(String packageName,
			ILightSensorCallback cb) throws RemoteException {
		log("registerLightSensorCallback...");
		if (null != cb) {
			mLightSensorCallback.register(cb, packageName);
		}
		
	}

	@Override
	public void unregisterLightSensorCallback(String packageName)
			throws RemoteException {
		unregisterCallbacks(mLightSensorCallback, packageName);
	}

	/**
	 * Registers with no cookie, so these callbacks can only be removed together through
	 * unregisterColorxvYCCChangedCallback.
	 */
	@Override
	public void registerColorxvYCCChangedCallback(
			IColorxvYCCChangedCallback callback) throws RemoteException {
		log("registerColorxvYCCChangedCallback...");
		if (null != callback) {
			mColorxvYCCChangedCallback.register(callback);
		}
		
	}

	@Override
	public void unregisterColorxvYCCChangedCallback() throws RemoteException {		
		unregisterCallbacks(mColorxvYCCChangedCallback, null);
	}

	/**
	 * Drops the callbacks registered under packageName (callbacks registered without one for null).
	 */
	private static <E extends IInterface> void unregisterCallbacks(RemoteCallbackList<E> list, String packageName) {
		// Uses the same class lock as the broadcasts, so no callback is removed while a broadcast
		// is walking a list.
		synchronized (TvVideoProxy.class) {
			// Walks from the highest index down because each unregister shrinks the registered
			// set. Counting up would skip the entry that moves into a freed slot.
			for (int i = list.getRegisteredCallbackCount() - 1; i >= 0; i--) {
				// Objects.equals lets a null packageName match null cookies without throwing, and
				// a non-null name match only equal strings.
				if (Objects.equals(packageName, list.getRegisteredCallbackCookie(i))) {
					list.unregister(list.getRegisteredCallbackItem(i));
				}
			}
		}
	}
	
	/**
	 * Adapts an integer native result to an EnTCLVgaAutoAdjustResult message for AtvHandler.
	 */
	private class MyOnVgaAutoAdjustListener implements OnVgaAutoAdjustListener {

		@Override
		public void onAdjust(int result) {
			log("onAdjust...result" + result);

			// obtainMessage ties the message to mAtvHandler, so sendToTarget queues it on
			// AtvThread, where handleMessage broadcasts the result.
			Message msg = mAtvHandler.obtainMessage(MESSAGE_VGA_AUTO_ADJUST);
			// Only exactly -1 counts as failure. Any other result, for example 0, 3 or -2, is
			// reported as EN_TCL_END_SUCESSED.
			if (result == -1) {
				msg.arg1 = EnTCLVgaAutoAdjustResult.EN_TCL_END_FAILED.ordinal();
			} else {
				msg.arg1 = EnTCLVgaAutoAdjustResult.EN_TCL_END_SUCESSED.ordinal();
			}
			msg.sendToTarget();			
		}
		
	}
	
	/**
	 * Turns a native light-sensor event into the AIDL LightSensorEvent and sends it to every
	 * registered light-sensor callback. A null event is dropped before anything is built.
	 */
	public class LightSensorListener implements OnLightSensorListener {

		@Override
		public void onProcess(LightSensorEvent event) {
			if(event == null){
				return;
			}
			EnTCLLightSensorStatus lightStatus = EnTCLLightSensorStatus.EN_TCL_START;
			// Only a raw status of 0 or 1 is mapped by ordinal. Any other status, for example 2 or
			// -1, leaves EN_TCL_START, while the light value is still passed on unchanged.
			if(event.getLightStatus()>-1&&event.getLightStatus()<2){
				lightStatus = EnTCLLightSensorStatus.values()[event.getLightStatus()];
			}
			com.ralsadex.tvmanager.vo.LightSensorEvent lightEvent = new com.ralsadex.tvmanager.vo.LightSensorEvent();
			lightEvent.setLightSVal(event.getLightVal());
			lightEvent.setLightSStatus(lightStatus);
			Logger.d(TAG, "set LightSS Val is "+ event.getLightVal() +"===========");
			Logger.d(TAG, "set LightSS Status is is "+ event.getLightStatus() +"=========");
			if (null != mLightSensorCallback) {
				// Holds the same class lock as the other broadcasts and unregisterCallbacks, so
				// this beginBroadcast never nests inside another one.
				synchronized(TvVideoProxy.class){
					final int N = mLightSensorCallback.beginBroadcast();
					for (int i=0; i<N; i++) {
						try {
							mLightSensorCallback.getBroadcastItem(i).onProcess(lightEvent);
						} catch (RemoteException | RuntimeException e) {
							e.printStackTrace();
						}
					}
					mLightSensorCallback.finishBroadcast();
				}
			}
			
		}

	}
	
	/**
	 * Tells each registered client that xvYCC changed, with no argument, then passes the raw data
	 * value on in a system broadcast through BroadcastProxy.
	 */
	public class ColorxvYCCChangedListener implements OnColorxvYCCChangedListener {

		@Override
		public void onColorxvYCCChanged(int data) {
			Logger.d(TAG, "onColorxvYCCChanged data1 = "+ data);
			if (null != mColorxvYCCChangedCallback) {
				// Same class lock and per-client catch as the other broadcasts, so one failing
				// client does not stop the rest or the broadcast that follows.
				synchronized(TvVideoProxy.class){
					final int N = mColorxvYCCChangedCallback.beginBroadcast();
					for (int i=0; i<N; i++) {
						try {
							mColorxvYCCChangedCallback.getBroadcastItem(i).onColorxvYCCChanged();
						} catch (RemoteException | RuntimeException e) {
							e.printStackTrace();
						}
					}
					mColorxvYCCChangedCallback.finishBroadcast();
				}
			}
			// Any exception from getting BroadcastProxy or sending is logged and swallowed, so the
			// native event callback never sees it.
			try {
				BroadcastProxy.getInstance(mContext).sendBroadcastForxvYCC(data);
			} catch (Exception e) {
				Logger.d(TAG, "A Error occured when sendBroadcast for xvYCC");
			}
		}

	}

	/**
	 * Returns at once on a null rect. The sentinel test needs all four fields to be -1 or all four
	 * to be 65535. A mixed rect such as (-1, 0, -1, -1) is passed on untouched.
	 */
	@Override
	public void scaleVideoWindow(EnTCLWindow window, VideoWindowRect windowRect)
			throws RemoteException {
		
		if (null == windowRect) {
			return;
		}

		// -1 or 65535 in every field means full screen
		if ((windowRect.x == -1 && windowRect.y == -1 && windowRect.width == -1 && windowRect.height == -1)||(windowRect.x == 65535 && windowRect.y == 65535 && windowRect.width == 65535 && windowRect.height == 65535)) {
			// The full-screen request goes on as an all-zero rect; the fields of the rect object
			// passed in are overwritten.
			windowRect.x = 0;
			windowRect.y = 0;
			windowRect.width = 0;
			windowRect.height = 0;
			Logger.d(TAG, "scaleVideoWindow full screen..");
		}
		// Scaling goes through ITvCommon, not the native API. With no ITvCommon the request is
		// dropped and the caller gets no sign of it.
		if (null != tvcommon) {
			tvcommon.scaleVideoWindow(window, windowRect);
		}
	}

	/**
	 * Returns false for a null source or a missing ITvCommon, and true as soon as ITvCommon has
	 * been called, since no result is read back. The same full-screen rule turns (65535, 65535,
	 * 65535, 65535) into (0, 0, 0, 0) before the call.
	 */
	@Override
	public boolean setSourceAndDisplayWindow(EnTCLInputSource src, int x, int y,
			int width, int height) throws RemoteException {
		Log.d(TAG,"setSourceAndDisplayWindow : src =" + src + ",curInputSource = " + src +", x=" + x +", y=" + y + ", width=" +width + ", height=" +height );
		long lStartTime = System.currentTimeMillis();
		 Log.d(TAG, "setSourceAndDisplayWindow startTime = " + lStartTime);
		if (null == src) {
			return false;
		}

		if ((x == -1 && y == -1 && width == -1 && height == -1)||(x == 65535 && y == 65535 && width == 65535 && height == 65535)) {

			x = 0;
			y = 0;
			width = 0;
			height = 0;
			Logger.d(TAG, "setSourceAndDisplayWindow full screen..");
		}
		
		if (null != tvcommon) {
			 tvcommon.setSourceAndDisplayWindow(src, x, y, width, height);
			 return true;
		}
		return false;
	}

	/**
	 * Sends value without a range check and does not read a native result.
	 */
	@Override
	public void setBacklight(int value) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
           mTvVideoApi.setBacklight(value);
		}
		log("setBacklight: "+ value + ", ret: " + ret);		
	}

	/**
	 * Returns the raw native backlight level with no mapping.
	 */
	@Override
	public int getBacklight() throws RemoteException {
		int value = mTvVideoApi.getBacklight();
		log("getBacklight..., backlight: " + value);
		return value;
	}

	/**
	 * The backlight status system property is written only when the native call returns exactly 0,
	 * yet the method returns true for any result of 0 or more. A result of 1 therefore reports
	 * success without updating the property. With no native API, ret stays -1, so nothing is
	 * written and false is returned.
	 */
	@Override
	public boolean setBacklightEnabled(boolean enabled) throws RemoteException {
		int ret = -1;
		log("setBacklightEnabled: " + " enable: " + enabled);
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.setBacklightEnable(enabled);
		}
		if (ret == 0) {
			Log.d(TAG, "rengb******,start set backlight properties");
			// Writes "on" when enabled is true and "off" otherwise.
			if (enabled) {
				SystemProperties.set("sys.tcl.bl.status", "on");
			} else {
				SystemProperties.set("sys.tcl.bl.status", "off");
			}
			Log.d(TAG, "rengb******,finish set backlight properties");
		}
		return ret >= 0 ? true : false;
	}

	/**
	 * False when there is no native API, and otherwise the native boolean.
	 */
	@Override
	public boolean getBacklightEnabled() throws RemoteException {
		boolean enabled = false;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getBacklightEnable();
		}
		log("getBacklightEnabled: " + " ret: " + enabled);
		return enabled;
	}

	/**
	 * Sends value without a range check and does not read a native result, like setBacklight and
	 * setHue.
	 */
	@Override
	public void setBrightness(int value) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
           mTvVideoApi.setBrightness(value);
		}
		log("setBrightness: "+ value + ", ret: " + ret);	
	}

	@Override
	public int getBrightness() throws RemoteException {
		int value = mTvVideoApi.getBrightness();
		log("getBrightness..., brightness: " + value);
		return value;
	}

	/**
	 * Plain pass-through; the native result is neither read nor returned.
	 */
	@Override
	public void setContrast(int value) throws RemoteException {
		if (null != mTvVideoApi) {
           mTvVideoApi.setContrast(value);
		}
		log("setContrast: "+ value );	
	}

	/**
	 * Returns the raw native value with no range check; getSaturation, getSharpness and getHue
	 * follow the same pattern.
	 */
	@Override
	public int getContrast() throws RemoteException {
		int value = mTvVideoApi.getContrast();
		log("getContrast..., return: " + value);
		return value;
	}

	@Override
	public void setSaturation(int value) throws RemoteException {
		if (null != mTvVideoApi) {
           mTvVideoApi.setSaturation(value);
		}
		log("setSaturation: "+ value );	
	}

	@Override
	public int getSaturation() throws RemoteException {
		int value = mTvVideoApi.getSaturation();
		log("getSaturation..., return: " + value);
		return value;
	}

	@Override
	public void setSharpness(int value) throws RemoteException {
		if (null != mTvVideoApi) {
           mTvVideoApi.setSharpness(value);
		}
		log("setSharpness: "+ value );		
	}

	@Override
	public int getSharpness() throws RemoteException {
		int value = mTvVideoApi.getSharpness();
		log("getSharpness..., return: " + value);
		return value;
	}

	@Override
	public void setHue(int value) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
           mTvVideoApi.setHue(value);
		}
		log("setHue: "+ value + ", ret: " + ret);		
	}

	@Override
	public int getHue() throws RemoteException {
		int value = mTvVideoApi.getHue();
		log("getHue..., return: " + value);
		return value;
	}

	/**
	 * Maps the enum to the native colour-temperature constant. A null value or a missing API logs
	 * 0 and sends nothing. An unmatched constant sends 0.
	 */
	@Override
	public void setColorTemperature(EnTCLColorTemperature colorTemperature)
			throws RemoteException {
		int val = 0;
		if (null != colorTemperature) {
			if (null != mTvVideoApi) {
				switch (colorTemperature) {
				case EN_TCL_STANDARD:
					val = ConfigType.COLOR_TEMP_STANDARD;
					break;
				case EN_TCL_COOL:
					val = ConfigType.COLOR_TEMP_COOL;
					break;
				case EN_TCL_WARM:
					val = ConfigType.COLOR_TEMP_WARM;
					break;
				case EN_TCL_PERSONAL:
					val = ConfigType.COLOR_TEMP_PERSONAL;
					break;
				case EN_TCL_MAX:
					val = ConfigType.COLOR_TEMP_MAX;
					break;
				default:
					break;
				}
				mTvVideoApi.setColorTemperature(val);
			}			
		}
		log("setColorTemperature: "+ val);

	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_STANDARD.
	 */
	@Override
	public EnTCLColorTemperature getColorTemperature() throws RemoteException {
		int val = 0;
		EnTCLColorTemperature colorTemperature = EnTCLColorTemperature.EN_TCL_STANDARD;
		if (null != mTvVideoApi) {
            val = mTvVideoApi.getColorTemperature();
            if (val >= 0 && val < (EnTCLColorTemperature.values().length)) {
            	colorTemperature = EnTCLColorTemperature.values()[val];
            }
		}

		log("getColorTemperature..., return: " + colorTemperature);
		return colorTemperature;
	}

	/**
	 * Encodes the flag as 1 for true and 0 for false; the native result is not read.
	 */
	@Override
	public void setNatureLight(boolean enabled) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
			mTvVideoApi.setNatureLight(enabled ? 1 : 0);
		}
		log("setNatureLightEnabled: "+ enabled + ", ret: " + ret);	
	}

	/**
	 * Any native value above 0 counts as true. Zero, negative values, and the -1 kept when there
	 * is no native API all return false.
	 */
	@Override
	public boolean getNatureLight() throws RemoteException {
		int enabled = -1;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getNatureLight();
		}
		log("getNatureLightEnabled..." + enabled);
		return enabled > 0 ? true : false;
	}

	/**
	 * Same 1 and 0 encoding as setNatureLight, and the native result is not read.
	 */
	@Override
	public void setLightSensor(boolean enabled) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
			mTvVideoApi.setLightSensor(enabled ? 1 : 0);
		}
		log("setLightSensor: "+ enabled + ", ret: " + ret);		
	}

	/**
	 * Same rule as getNatureLight: only a native value above 0 returns true.
	 */
	@Override
	public boolean getLightSensor() throws RemoteException {
		int enabled = -1;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getLightSensor();
		}
		log("getLightSensor..." + enabled);
		return enabled > 0 ? true : false;
	}

	/**
	 * Only 0 and 1 pass through. Any other input, for example 5 or -1, is sent as 0. The native
	 * call is skipped when there is no API, but the mapped value is still logged.
	 */
	@Override
	public void setDcc(int enabled) throws RemoteException {
		int val = 0;
		switch (enabled) {
		case 0:
			val = 0;
			break;
		case 1:
			val = 1;
			break;
		default:
			break;
		}
		if (null != mTvVideoApi) {
			mTvVideoApi.setDcc(val);
		}
		log("setDcc: " + val);
	}

	/**
	 * Returns the raw native value.
	 */
	@Override
	public int getDcc() throws RemoteException {
		int ret = mTvVideoApi.getDcc();
		log("getDcc..., return: " + ret);
		return ret;
	}
	
	/**
	 * level must be non-null, because the switch reads it before any check. The result is true
	 * unless the native call returns exactly -1, so -2 counts as success. With no native API, ret
	 * stays -1 and false is returned.
	 */
	@Override
	public boolean setMemcLevel(EnTCLMemcLevel level) throws RemoteException {
		int val = 0;
		int ret = -1;
		switch (level) {
		case EN_TCL_MEMC_CLOSE:	//desc:0
			val = ConfigType.MEMC_OFF;
			break;
		case EN_TCL_MEMC_LOW:	//desc:1
			val = ConfigType.MEMC_LOW;
			break;
		case EN_TCL_MEMC_MID:	//desc:2
			val = ConfigType.MEMC_MIDDLE;
			break;
		case EN_TCL_MEMC_HIGH:	//desc:3
			val = ConfigType.MEMC_HIGH;
			break;
		case EN_TCL_MEMC_CUSTOMER:	//desc:4
			val = ConfigType.MEMC_CUSTOMER;
			break;
		default:
			break;
		}
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.setMemc(val);
		}
		log("setMemc: " + val +", ret: " + val);
		return ret != -1 ? true : false;
	}

	/**
	 * A native -1, a missing API, or any value at or past the enum length gives EN_TCL_MEMC_CLOSE;
	 * native 2 gives values()[2].
	 */
	@Override
	public EnTCLMemcLevel getMemcLevel() throws RemoteException {
		int level = -1;
		if (null != mTvVideoApi) {
			level = mTvVideoApi.getMemc();
		}
		log("getMemc: " + level);
		if (level > -1 && level < EnTCLMemcLevel.values().length) {
			return EnTCLMemcLevel.values()[level];
		} else {
			return EnTCLMemcLevel.EN_TCL_MEMC_CLOSE;
		}
	}

	/**
	 * Only a native 1 means supported; 0, 2 and the -1 kept with no native API all return false.
	 */
	@Override
	public boolean isMemcSupport() throws RemoteException {
		int support = -1;
		if (null != mTvVideoApi) {
			support = mTvVideoApi.isMemcSupport();
		}
		log("isMemcSupport: " + support);
		boolean isSupport = (support == 1) ? true : false;
		return isSupport;
	}

	/**
	 * Always returns a new object. When there is no native API or the native result is null, its
	 * width and height keep their defaults.
	 */
	@Override
	public PanelProperty getPanelWidthHeight() throws RemoteException {
		PanelProperty panel = new PanelProperty();
		if (null != mTvVideoApi) {
			com.ralsadex.tvapi.model.PanelProperty jniPanel = mTvVideoApi.getPanelWidthHeight();
			if (null != jniPanel) {
				panel.width = jniPanel.width;
				panel.height = jniPanel.height;
			}
		}
		log("getPanelWidthHeight: " + panel);
		return panel;
	}

	/**
	 * Sends the enum's ordinal directly instead of a ConfigType constant, so the AIDL order of
	 * demo modes is the numbering the native layer receives. A null mode or missing API returns
	 * false.
	 */
	@Override
	public boolean setDemoMode(EnTCLPQDemoMode demoMode) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi && null != demoMode) {
		   ret = mTvVideoApi.setPQDemoMode(demoMode.ordinal());
		}
		log("setDemoMode: "+ demoMode +", ret: " + ret);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_DEMO_OFF.
	 */
	@Override
	public EnTCLPQDemoMode getDemoMode() throws RemoteException {
		int val = 0;
		EnTCLPQDemoMode demo = EnTCLPQDemoMode.EN_TCL_DEMO_OFF;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPQDemoMode();
            if (val >= 0 && val < (EnTCLPQDemoMode.values().length)) {
            	demo = EnTCLPQDemoMode.values()[val];
            }
		}

		log("getDemoMode: " + demo);
		return demo;
	}

	/**
	 * Logs the request and the result around getPixelInfoInternal.
	 */
	@Override
	public ScreenPixelInfo getPixelInfo(int startX, int startY, int endX, int endY)
			throws RemoteException {
		log("getPixelInfo, start("+startX+","+startY+"),end(" + endX +","+ endY + ")");
		
		ScreenPixelInfo pixelInfo = getPixelInfoInternal(startX, startY, endX, endY);
		
		log("getPixelInfo, pixelInfo: " + pixelInfo);
		return pixelInfo;
	}
	
	/**
	 * Puts the corners into the native rect as given: startX and startY go to x and y, and endX
	 * and endY go into width and height without subtraction. Every field of the native result is
	 * copied into a new AIDL ScreenPixelInfo. If the native call returns null, the empty object is
	 * returned.
	 */
	private ScreenPixelInfo getPixelInfoInternal(int startX, int startY, int endX,
			int endY) throws RemoteException {

		ScreenPixelInfo pixelInfo = new ScreenPixelInfo();
		com.ralsadex.tvapi.model.VideoWindowRect windowRect = new com.ralsadex.tvapi.model.VideoWindowRect();
		windowRect.x = startX;
		windowRect.y = startY;
		windowRect.width = endX;
		windowRect.height = endY;

		if (null != windowRect) {
			com.ralsadex.tvapi.model.ScreenPixelInfo jniScreenPixelInfo = mTvVideoApi
					.getPixelInfo(windowRect);
			if (null != jniScreenPixelInfo) {
				pixelInfo.u32ReportPixelInfo_Version = jniScreenPixelInfo.u32ReportPixelInfo_Version;
				pixelInfo.u16ReportPixelInfo_Length = jniScreenPixelInfo.u16ReportPixelInfo_Length;
				// The stage is converted between the two enum types by ordinal, and a null native
				// stage becomes index 0.
				pixelInfo.enStage = ScreenPixelInfo.EnTCLPixelRGBStage.values()[jniScreenPixelInfo.enStage != null ? 
						jniScreenPixelInfo.enStage.ordinal() : 0];
				pixelInfo.u16RepWinColor = jniScreenPixelInfo.u16RepWinColor;
				pixelInfo.u16XStart = jniScreenPixelInfo.u16XStart;
				pixelInfo.u16XEnd = jniScreenPixelInfo.u16XEnd;
				pixelInfo.u16YStart = jniScreenPixelInfo.u16YStart;
				pixelInfo.u16YEnd = jniScreenPixelInfo.u16YEnd;
				pixelInfo.u16RCrMin = jniScreenPixelInfo.u16RCrMin;
				pixelInfo.u16RCrMax = jniScreenPixelInfo.u16RCrMax;
				pixelInfo.u16GYMin = jniScreenPixelInfo.u16GYMin;
				pixelInfo.u16GYMax = jniScreenPixelInfo.u16GYMax;
				pixelInfo.u16BCbMin = jniScreenPixelInfo.u16BCbMin;
				pixelInfo.u16BCbMax = jniScreenPixelInfo.u16BCbMax;
				pixelInfo.u32RCrSum = jniScreenPixelInfo.u32RCrSum;
				pixelInfo.u32GYSum = jniScreenPixelInfo.u32GYSum;
				pixelInfo.u32BCbSum = jniScreenPixelInfo.u32BCbSum;
				pixelInfo.bShowRepWin = jniScreenPixelInfo.bShowRepWin;
				pixelInfo.tmpStage = jniScreenPixelInfo.tmpStage;
			}
		}
		return pixelInfo;
	}
	
	/**
	 * Maps the view to the native constant; an unmatched constant sends 0. True for any native
	 * result of 0 or more, and false for a null view or a missing API.
	 */
	@Override
	public boolean setPictureView(EnTCLPictureView picView)
			throws RemoteException {
		int ret = -1;
		int val = 0;
		if (null != mTvVideoApi && null != picView) {
			switch(picView) {
			case EN_TCL_FULL:
				val = ConfigType.PIC_VIEW_FULL;
				break;
			case EN_TCL_NORMAL:
				val = ConfigType.PIC_VIEW_NORMAL;
				break;
			case EN_TCL_MAX:
				val = ConfigType.PIC_VIEW_MAX;
				break;
			default:
				break;
			}
			ret = mTvVideoApi.setPictureView(val);
		}
		log("setPictureView: " + val);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_FULL.
	 */
	@Override
	public EnTCLPictureView getPictureView() throws RemoteException {
		int val = 0;
		EnTCLPictureView picView = EnTCLPictureView.EN_TCL_FULL;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPictureView();
            if (val >= 0 && val < (EnTCLPictureView.values().length)) {
            	picView = EnTCLPictureView.values()[val];
            }
		}
		log("getPictureView: " + picView);
		return picView;
	}

	/**
	 * Same mapping and result rule as setPictureView, using the panel-mode constants.
	 */
	@Override
	public boolean setPanelMode(EnTCLPanelMode panelmode)
			throws RemoteException {
		int ret = -1;
		int val = 0;
		if (null != mTvVideoApi && null != panelmode) {
			switch(panelmode) {
			case EN_TCL_4K2K:
				val = ConfigType.PANEL_MODE_4K2K;
				break;
			case EN_TCL_NORMAL:
				val = ConfigType.PANEL_MODE_NORMAL;
				break;
			case EN_TCL_MAX:
				val = ConfigType.PANEL_MODE_MAX;
				break;
			default:
				break;
			}
			ret = mTvVideoApi.setPanelMode(val);
		}
		log("setPanelMode: " + val);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_NORMAL.
	 */
	@Override
	public EnTCLPanelMode getPanelMode() throws RemoteException {
		int val = 0;
		EnTCLPanelMode panelmode = EnTCLPanelMode.EN_TCL_NORMAL;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPanelMode();
            if (val >= 0 && val < (EnTCLPanelMode.values().length)) {
            	panelmode = EnTCLPanelMode.values()[val];
            }
		}
		log("getPanelMode: " + panelmode);
		return panelmode;
	}
	
	/**
	 * Same mapping and result rule, using the picture-type constants.
	 */
	@Override
	public boolean setPictureType(EnTCLPictureType picType)
			throws RemoteException {
		int ret = -1;
		int val = 0;
		if (null != mTvVideoApi && null != picType) {
			switch(picType) {
			case EN_TCL_AUTO:
				val = ConfigType.PIC_TYPE_AUTO;
				break;
			case EN_TCL_VIDEO:
				val = ConfigType.PIC_TYPE_VIDEO;
				break;
			case EN_TCL_PC:
				val = ConfigType.PIC_TYPE_PC;
				break;
			case EN_TCL_MAX:
				val = ConfigType.PIC_TYPE_MAX;
				break;
			default:
				break;
			}
			ret = mTvVideoApi.setPictureType(val);
		}
		log("setPictureType: " + val);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_AUTO.
	 */
	@Override
	public EnTCLPictureType getPictureType() throws RemoteException {
		int val = 0;
		EnTCLPictureType picType = EnTCLPictureType.EN_TCL_AUTO;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPictureType();
            if (val >= 0 && val < (EnTCLPictureType.values().length)) {
            	picType = EnTCLPictureType.values()[val];
            }
		}
		log("getPictureType: " + picType);
		return picType;
	}

	/**
	 * Passes gamma unchanged; true for any native result of 0 or more.
	 */
	@Override
	public boolean setGamma(int gamma) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.setGamma(gamma);
		}
		log("setGamma: " + gamma);
		return ret >= 0 ? true : false;
	}

	/**
	 * Returns 0 when there is no native API, which looks the same as a real native 0.
	 */
	@Override
	public int getGamma() throws RemoteException {
		int gamma = 0;
		if (null != mTvVideoApi) {
			gamma = mTvVideoApi.getGamma();
		}
		return gamma;
	}
	
	/**
	 * Passes backlight unchanged; true for any native result of 0 or more, false with no native
	 * API.
	 */
	@Override
	public boolean setGraphicBacklight(int backlight) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.setGraphicBacklight(backlight);
		}
		log("setGraphicBacklight: "+ backlight + ", ret: " + ret);
		return ret >= 0 ? true : false;
	}

	@Override
	public int getGraphicBacklight() throws RemoteException {
		int value = mTvVideoApi.getGraphicBacklight();
		log("getGraphicBacklight..., backlight: " + value);
		return value;
	}
	/**
	 * Sends the enum's ordinal. msgToDBC must be non-null, since its ordinal is read whenever the
	 * native API exists.
	 */
	@Override
	public boolean sendMsgToDBC(EnTCLMsgToDBC msgToDBC) {
		boolean ret = false;
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.sendMsgToDBC(msgToDBC.ordinal());
		}
		log("sendMsgToDBC: " + msgToDBC +", ret: " + ret);
		return ret;
	}

	@Override
	public int setGPUDDRWeight(int coef) {
		return 0;
	}
	
	/**
	 * Single logging path for this class, under TAG.
	 */
	private static void log(String msg) {
		Logger.d(TAG, msg);
	}

	/**
	 * Maps to the native noise-reduction constant; an unmatched constant sends 0. True for any
	 * native result of 0 or more.
	 */
	@Override
	public boolean setPictureNoiseReduction(
			EnTCLPictureNoiseReductionMode noiseReductionMode)
			throws RemoteException {
		int ret = -1;
		int val = 0;
		if (null != mTvVideoApi && null != noiseReductionMode) {
			switch (noiseReductionMode) {
			case EN_TCL_NOISE_REDUCTION_OFF:
				val = ConfigType.PIC_NOISE_REDUCTION_OFF;
				break;
			case EN_TCL_NOISE_REDUCTION_LOW:
				val = ConfigType.PIC_NOISE_REDUCTION_LOW;
				break;
			case EN_TCL_NOISE_REDUCTION_MIDDLE:
				val = ConfigType.PIC_NOISE_REDUCTION_MIDDLE;
				break;
			case EN_TCL_NOISE_REDUCTION_HIGH:
				val = ConfigType.PIC_NOISE_REDUCTION_HIGH;
				break;
			case EN_TCL_NOISE_REDUCTION_AUTO:
				val = ConfigType.PIC_NOISE_REDUCTION_AUTO;
				break;
			case EN_TCL_NOISE_REDUCTION_MAX:
				val = ConfigType.PIC_NOISE_REDUCTION_MAX;
				break;
			default:
				break;
			}
			ret = mTvVideoApi.setPictureNoiseReduction(val);
		}
		log("setPictureNoiseReduction: " + val);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_NOISE_REDUCTION_OFF.
	 */
	@Override
	public EnTCLPictureNoiseReductionMode getPictureNoiseReduction()
			throws RemoteException {
		int val = 0;
		EnTCLPictureNoiseReductionMode noiseReductionMode = EnTCLPictureNoiseReductionMode.EN_TCL_NOISE_REDUCTION_OFF;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPictureNoiseReduction();
            if (val >= 0 && val < (EnTCLPictureNoiseReductionMode.values().length)) {
            	noiseReductionMode = EnTCLPictureNoiseReductionMode.values()[val];
            }
		}
		log("getPictureType: " + noiseReductionMode);
		return noiseReductionMode;
	}

	/**
	 * Maps to the native MPEG noise-reduction constant with the same result rule.
	 */
	@Override
	public boolean setPictureMpegNR(EnTCLPictureMpegNRMode mpegNRMode)
			throws RemoteException {
		int ret = -1;
		int val = 0;
		if (null != mTvVideoApi && null != mpegNRMode) {
			switch (mpegNRMode) {
			case EN_TCL_MPEG_NR_OFF:
				val = ConfigType.PIC_MPEG_NR_OFF;
				break;
			case EN_TCL_MPEG_NR_LOW:
				val = ConfigType.PIC_MPEG_NR_LOW;
				break;
			case EN_TCL_MPEG_NR_MIDDLE:
				val = ConfigType.PIC_MPEG_NR_MIDDLE;
				break;
			case EN_TCL_MPEG_NR_HIGH:
				val = ConfigType.PIC_MPEG_NR_HIGH;
				break;
			case EN_TCL_MPEG_NR_MAX:
				val = ConfigType.PIC_MPEG_NR_MAX;
				break;
			default:
				break;
			}
			ret = mTvVideoApi.setPictureMpegNR(val);
		}
		log("setPictureMpegNR: " + val);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_MPEG_NR_OFF.
	 */
	@Override
	public EnTCLPictureMpegNRMode getPictureMpegNR() throws RemoteException {
		int val = 0;
		EnTCLPictureMpegNRMode mpegNRMode = EnTCLPictureMpegNRMode.EN_TCL_MPEG_NR_OFF;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPictureMpegNR();
            if (val >= 0 && val < (EnTCLPictureMpegNRMode.values().length)) {
            	mpegNRMode = EnTCLPictureMpegNRMode.values()[val];
            }
		}
		log("getPictureMpegNR: " + mpegNRMode);
		return mpegNRMode;
	}

	/**
	 * Maps to the native RGB mode constant; an unmatched constant sends 0. True for any native
	 * result of 0 or more.
	 */
	@Override
	public boolean setPictureRGBMode(EnTCLPictureRGBMode rgbMode)
			throws RemoteException {
		int ret = -1;
		int val = 0;
		if (null != mTvVideoApi && null != rgbMode) {
			switch (rgbMode) {
			case EN_TCL_RGB_OFF:
				val = ConfigType.PIC_RGB_OFF;
				break;
			case EN_TCL_RGB_RED_ONLY:
				val = ConfigType.PIC_RGB_RED_ONLY;
				break;
			case EN_TCL_RGB_GREEN_ONLY:
				val = ConfigType.PIC_RGB_GREEN_ONLY;
				break;
			case EN_TCL_RGB_BLUE_ONLY:
				val = ConfigType.PIC_RGB_BLUE_ONLY;
				break;
			case EN_TCL_RGB_MAX:
				val = ConfigType.PIC_RGB_MAX;
				break;
			default:
				break;
			}
			ret = mTvVideoApi.setPictureRGBMode(val);
		}
		log("setPictureMpegNR: " + val);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_RGB_OFF.
	 */
	@Override
	public EnTCLPictureRGBMode getPictureRGBMode() throws RemoteException {
		int val = 0;
		EnTCLPictureRGBMode rgbMode = EnTCLPictureRGBMode.EN_TCL_RGB_OFF;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPictureRGBMode();
            if (val >= 0 && val < (EnTCLPictureRGBMode.values().length)) {
            	rgbMode = EnTCLPictureRGBMode.values()[val];
            }
		}
		log("getPictureMpegNR: " + rgbMode);
		return rgbMode;
	}

	/**
	 * Passes the boolean straight through; true for any native result of 0 or more, false with no
	 * native API. Film mode, game mode and overscan below follow the same rule.
	 */
	@Override
	public boolean setPictureFleshTone(boolean value) throws RemoteException {
		int ret = -1;
		log("setPictureFleshTone: " + " value: " + value);
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.setPictureFleshTone(value);
		}
		log("setPictureFleshTone: " + " ret: " + ret);
		return ret >= 0 ? true : false;
	}

	@Override
	public boolean getPictureFleshTone() throws RemoteException {
		boolean enabled = false;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getPictureFleshTone();
		}
		log("getPictureFleshTone..." + enabled);
		return enabled;
	}

	@Override
	public boolean setPictureFilmModeEnable(boolean value)
			throws RemoteException {
		int ret = -1;
		log("setPictureFilmModeEnable: " + " value: " + value);
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.setPictureFilmModeEnable(value);
		}
		log("setPictureFilmModeEnable: " + " ret: " + ret);
		return ret >= 0 ? true : false;
	}

	@Override
	public boolean getPictureFilmModeEnable() throws RemoteException {
		boolean enabled = false;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getPictureFilmModeEnable();
		}
		log("getPictureFilmModeEnable..." + enabled);
		return enabled;
	}

	@Override
	public boolean setPictureGameMode(boolean value) throws RemoteException {
		int ret = -1;
		log("setPictureGameMode: " + " value: " + value);
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.setPictureGameMode(value);
		}
		log("setPictureGameMode: " + " ret: " + ret);
		return ret >= 0 ? true : false;
	}

	@Override
	public boolean getPictureGameMode() throws RemoteException {
		boolean enabled = false;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getPictureGameMode();
		}
		log("getPictureGameMode..." + enabled);
		return enabled;
	}

	/**
	 * Sends the request to one of six native setters by balance type, using the same int for gains
	 * and offsets. An unmatched type logs its ordinal and leaves ret at -1, so false is returned,
	 * as it is for a null type or a missing API.
	 */
	@Override
	public boolean setPictureWhiteBalance(
			EnTCLPictureWhiteBalanceType balanceType, int value)
			throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi && null != balanceType) {
			switch (balanceType) {
			case EN_TCL_WHITE_BALANCE_R_GAIN:
				ret = mTvVideoApi.setPictureWhiteBalanceR(value);
				log("setPictureWhiteBalance R gain: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_G_GAIN:
				ret = mTvVideoApi.setPictureWhiteBalanceG(value);
				log("setPictureWhiteBalance G gain: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_B_GAIN:
				ret = mTvVideoApi.setPictureWhiteBalanceB(value);
				log("setPictureWhiteBalance B gain: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_R_OFFSET:
				ret = mTvVideoApi.setPictureWhiteBalanceOffsetR(value);
				log("setPictureWhiteBalance R offset: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_G_OFFSET:
				ret = mTvVideoApi.setPictureWhiteBalanceOffsetG(value);
				log("setPictureWhiteBalance G offset: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_B_OFFSET:
				ret = mTvVideoApi.setPictureWhiteBalanceOffsetB(value);
				log("setPictureWhiteBalance B offset: " + value);
				break;

			default:
				log("setPictureWhiteBalance === the wrong balance type : "
						+ balanceType.ordinal());
				break;
			}
		}
		return ret >= 0 ? true : false;
	}

	/**
	 * Returns 0 for a null type, an unmatched type or no native API; the caller cannot tell these
	 * apart from a real 0 reading.
	 */
	@Override
	public int getPictureWhiteBalance(EnTCLPictureWhiteBalanceType balanceType)
			throws RemoteException {
		int value = 0;
		if (null != mTvVideoApi && null != balanceType) {
			switch (balanceType) {
			case EN_TCL_WHITE_BALANCE_R_GAIN:
				value = mTvVideoApi.getPictureWhiteBalanceR();
				log("getPictureWhiteBalance R gain: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_G_GAIN:
				value = mTvVideoApi.getPictureWhiteBalanceG();
				log("getPictureWhiteBalance G gain: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_B_GAIN:
				value = mTvVideoApi.getPictureWhiteBalanceB();
				log("getPictureWhiteBalance B gain: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_R_OFFSET:
				value = mTvVideoApi.getPictureWhiteBalanceOffsetR();
				log("getPictureWhiteBalance R offset: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_G_OFFSET:
				value = mTvVideoApi.getPictureWhiteBalanceOffsetG();
				log("getPictureWhiteBalance G offset: " + value);
				break;
			case EN_TCL_WHITE_BALANCE_B_OFFSET:
				value = mTvVideoApi.getPictureWhiteBalanceOffsetB();
				log("getPictureWhiteBalance B offset: " + value);
				break;

			default:
				log("setPictureWhiteBalance === the wrong balance type : "
						+ balanceType.ordinal());
				break;
			}
		}
		return value;
	}

	/**
	 * Maps to the native black-stretch constant; an unmatched constant sends 0. True for any
	 * native result of 0 or more.
	 */
	@Override
	public boolean setPictureBlackStretch(
			EnTCLPictureBlackStretchMode blackStretchMode)
			throws RemoteException {
		int ret = -1;
		int val = 0;
		if (null != mTvVideoApi && null != blackStretchMode) {
			switch (blackStretchMode) {
			case EN_TCL_BLACK_OFF:
				val = ConfigType.PIC_BLACK_OFF;
				break;
			case EN_TCL_BLACK_LOW:
				val = ConfigType.PIC_BLACK_LOW;
				break;
			case EN_TCL_BLACK_HIGH:
				val = ConfigType.PIC_BLACK_HIGH;
				break;
			case EN_TCL_BLACK_MAX:
				val = ConfigType.PIC_BLACK_MAX;
				break;
			default:
				break;
			}
			ret = mTvVideoApi.setPictureBlackStretch(val);
		}
		log("setPictureBlackStretch: " + val);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_BLACK_OFF.
	 */
	@Override
	public EnTCLPictureBlackStretchMode getPictureBlackStretch()
			throws RemoteException {
		int val = 0;
		EnTCLPictureBlackStretchMode blackStretchMode = EnTCLPictureBlackStretchMode.EN_TCL_BLACK_OFF;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getPictureBlackStretch();
            if (val >= 0 && val < (EnTCLPictureBlackStretchMode.values().length)) {
            	blackStretchMode = EnTCLPictureBlackStretchMode.values()[val];
            }
		}
		log("getPictureBlackStretch: " + blackStretchMode);
		return blackStretchMode;
	}

	@Override
	public boolean setPictureOverScanEnable(boolean value)
			throws RemoteException {
		int ret = -1;
		log("setPictureOverScanEnable: " + " value: " + value);
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.setPictureOverScanEnable(value);
		}
		log("setPictureOverScanEnable: " + " ret: " + ret);
		return ret >= 0 ? true : false;
	}

	@Override
	public boolean getPictureOverScanEnable() throws RemoteException {
		boolean enabled = false;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getPictureOverScanEnable();
		}
		log("getPictureOverScanEnable..." + enabled);
		return enabled;
	}

	/**
	 * Unlike most setters here, success means a native result of exactly 0; a result of 1 returns
	 * false.
	 */
	@Override
	public boolean setPictureFreeze(boolean value) throws RemoteException {
		int ret = -1;
		log("setPictureFreeze: " + " value: " + value);
		if (null != mTvVideoApi) {
           ret = mTvVideoApi.setPictureFreeze(value);
		}
		log("setPictureFreeze: " + " ret: " + ret);
		return ret == 0 ? true : false;
	}
	
	 /**
	  * Same exactly-0 success rule as setPictureFreeze; false when there is no native API.
	  */
	 @Override 
	    public boolean setPictureReset() throws RemoteException {
	        int ret = -1;
	        
	        log("setPicturereset");
	        if (null != mTvVideoApi) {
	           ret = mTvVideoApi.setPictureReset();
	        }
	        log("setPicturereset: " + " ret: " + ret);
	        return ret == 0 ? true : false;
	    }
	

	/**
	 * False when there is no native API, and otherwise the native boolean.
	 */
	@Override
	public boolean getPictureFreezeState() throws RemoteException {
		boolean enabled = false;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getPictureFreezeState();
		}
		log("getPictureFreezeState..." + enabled);
		return enabled;
	}

	/**
	 * Maps to the native energy-saving constant; an unmatched constant sends 0. True for any
	 * native result of 0 or more.
	 */
	@Override
	public boolean setEnergySaving(EnTCLEnergySaving energySavingLevel)
			throws RemoteException {
		int ret = -1;
		int val = 0;
		if (null != mTvVideoApi && null != energySavingLevel) {
			switch (energySavingLevel) {
			case EN_TCL_ENERGY_SAVING_OFF:
				val = ConfigType.PIC_ENERGY_SAVING_OFF;
				break;
			case EN_TCL_ENERGY_SAVING_LOW:
				val = ConfigType.PIC_ENERGY_SAVING_LOW;
				break;
			case EN_TCL_ENERGY_SAVING_HIGH:
				val = ConfigType.PIC_ENERGY_SAVING_HIGH;
				break;
			case EN_TCL_ENERGY_SAVING_MAX:
				val = ConfigType.PIC_ENERGY_SAVING_MAX;
				break;
			default:
				break;
			}
			ret = mTvVideoApi.setEnergySaving(val);
		}
		log("setEnergySaving: " + val);
		return ret >= 0 ? true : false;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_ENERGY_SAVING_OFF.
	 */
	@Override
	public EnTCLEnergySaving getEnergySaving() throws RemoteException {
		int val = 0;
		EnTCLEnergySaving energySavingLevel = EnTCLEnergySaving.EN_TCL_ENERGY_SAVING_OFF;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getEnergySaving();
            if (val >= 0 && val < (EnTCLEnergySaving.values().length)) {
            	energySavingLevel = EnTCLEnergySaving.values()[val];
            }
		}
		log("getEnergySaving: " + energySavingLevel);
		return energySavingLevel;
	}
	
	/**
	 * Out-of-range native values and a missing API both return EN_TCL_FULL.
	 */
	@Override
	public EnTCLVideoWindowState getVideoWindowState() throws RemoteException {
		int val = 0;
		EnTCLVideoWindowState videoWindowState = EnTCLVideoWindowState.EN_TCL_FULL;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getVideoWindowState();
            if (val >= 0 && val < (EnTCLVideoWindowState.values().length)) {
            	videoWindowState = EnTCLVideoWindowState.values()[val];
            }
		}
		log("getVideoWindowState..., return: " + videoWindowState);
		return videoWindowState;
	}

	/**
	 * True unless the native call returns exactly -1, so -2 counts as success. Judder level,
	 * colour enhance and auto video format follow the same rule.
	 */
	@Override
	public boolean setBlurLevel(int level) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.setBlurLevel(level);
		}
		log("setMemc: " + level +", ret: " + ret);
		return ret != -1 ? true : false;
	}

	/**
	 * Returns 0 when there is no native API.
	 */
	@Override
	public int getBlurLevel() throws RemoteException {
		int level = 0;
		if (null != mTvVideoApi) {
			level = mTvVideoApi.getBlurLevel();
		}
		return level;
	}

	@Override
	public boolean setJudderLevel(int level) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.setJudderLevel(level);
		}
		log("setMemc: " + level + ", ret: " + ret);
		return ret != -1 ? true : false;
	}

	/**
	 * Returns 0 when there is no native API, like getBlurLevel.
	 */
	@Override
	public int getJudderLevel() throws RemoteException {
		int level = 0;
		if (null != mTvVideoApi) {
			level = mTvVideoApi.getJudderLevel();
		}
		return level;
	}

	@Override
	public boolean setColorEnhance(boolean value) throws RemoteException {
		int ret = -1;
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.setColorEnhance(value);
		}
		log("setColorEnhance: " + value + ", ret: " + ret);
		return ret != -1 ? true : false;
	}

	@Override
	public boolean getColorEnhance() throws RemoteException {
		boolean enabled = false;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getColorEnhance();
		}
		log("getColorEnhance..." + enabled);
		return enabled;
	}

	@Override
	public boolean setAutoVideoFormat(boolean flag) throws RemoteException {
		int ret = -1;
		
		if (null != mTvVideoApi) {
			log("setAutoVideoFormat---222 ");
			ret = mTvVideoApi.setAutoVideoFormat(flag);
		}
		
		log("setAutoVideoFormat: " + flag + ", ret: " + ret);
		return ret != -1 ? true : false;
	}
	
	/**
	 * mode must be non-null, since its ordinal is sent. For the black-stretch setting, an input of
	 * 1 is raised to 2, so (EN_TCL_UPDATE_BLACK_STRETCH, 1, true) reaches the native layer as that
	 * ordinal, 2 and true. Other settings and values pass unchanged. Success means any result
	 * other than -1.
	 */
	@Override
	public boolean setAndUpdatePictureSetting(EnTCLPicSetting mode, int value, boolean update)
			throws RemoteException {
		int ret = -1;
		if(mode == EnTCLPicSetting.EN_TCL_UPDATE_BLACK_STRETCH && value == 1) value = 2;
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.setAndUpdatePictureSetting(mode.ordinal(),value,update);
		}
		return ret != -1 ? true : false;
	}

	@Override
	public boolean getAutoVideoFormat() throws RemoteException {
		boolean enabled = false;
		if (null != mTvVideoApi) {
			enabled = mTvVideoApi.getAutoVideoFormat();
		}
		log("getAutoVideoFormat..." + enabled);
		return enabled;
	}
	
	/**
	 * Returns -1 when there is no native API; otherwise the raw native rate.
	 */
	@Override
	public int getPanelRefreshRate() throws RemoteException {
		int value = -1;
		if (null != mTvVideoApi) {
			value = mTvVideoApi.getPanelRefreshRate();
		}
		log("getPanelRefreshRate..." + value);
		return value;
	}
	
	/**
	 * Returns -1 when there is no native API; otherwise the raw native mode number.
	 */
	@Override
	public int getPanelBacklightMode() throws RemoteException {
		int value = -1;
		if (null != mTvVideoApi) {
			value = mTvVideoApi.getPanelBacklightMode();
		}
		log("getPanelBacklightMode..." + value);
		return value;
	}

	/**
	 * Returns the native boolean, or false when there is no native API.
	 */
	@Override
	public boolean setColorParamter(int index) throws RemoteException {
		boolean value = false;
		if (null != mTvVideoApi) {
           value = mTvVideoApi.setColorParamter(index);
		}
		log("setColorParamter...index:" + index + "ret:" + value);
		return value;
	}

	@Override
	public int getColorParamter() throws RemoteException {
		int value = -1;
		if (null != mTvVideoApi) {
			value = mTvVideoApi.getColorParamter();
		}
		log("getColorParamter..." + value);
		return value;
	}

	/**
	 * Returns -1 when there is no native API; otherwise the raw native flag.
	 */
	@Override
	public int checkxvYCCFlag() throws RemoteException {
		int value = -1;
		if (null != mTvVideoApi) {
           value = mTvVideoApi. checkxvYCCFlag();
		}
		log("checkxvYCCFlag..." + value);
		return value;
	}

	/**
	 * mode and act must be non-null, since both switches read them before any check. An unmatched
	 * mode sends 2 and an unmatched act sends 0. The native boolean is returned, or false when
	 * there is no native API.
	 */
	@Override
	public boolean setMixedDimmingMode(EnTCLMixedDimmingMode mode,
			EnTCLActCtrl act) throws RemoteException {
		boolean ret = false;
		int modeValue = 2;
		int actValue = 0;
		switch (mode) {
		case EN_TCL_MIXED_DIMMING_MODE_OFF:
			modeValue = ConfigType.MIXED_DIMMING_MODE_OFF;
			break;
		case EN_TCL_MIXED_DIMMING_MODE_ON:
			modeValue = ConfigType.MIXED_DIMMING_MODE_ON;
			break;
		case EN_TCL_MIXED_DIMMING_MODE_NORMAL:
			modeValue = ConfigType.MIXED_DIMMING_MODE_NORMAL;
			break;
		default:
			break;
		}
		switch (act) {
		case EN_TCL_ACT_EXEC:
			actValue = ConfigType.ACT_EXEC;
			break;
		case EN_TCL_ACT_SAVE:
			actValue = ConfigType.ACT_SAVE;
			break;
		case EN_TCL_ACT_EXEC_SAVE:
			actValue = ConfigType.ACT_EXEC_SAVE;
			break;

		default:
			break;
		}
		if (null != mTvVideoApi) {
			ret = mTvVideoApi.setMixedDimmingMode(modeValue, actValue);
		}
		log("setMixedDimmingMode:" + mode + "act:" + act);
		return ret;
	}

	/**
	 * Out-of-range native values and a missing API both return EN_TCL_MIXED_DIMMING_MODE_NORMAL.
	 */
	@Override
	public EnTCLMixedDimmingMode getMixedDimmingMode() throws RemoteException {
		int val = 0;
		EnTCLMixedDimmingMode mode = EnTCLMixedDimmingMode.EN_TCL_MIXED_DIMMING_MODE_NORMAL;
		if (null != mTvVideoApi) {
			val = mTvVideoApi.getMixedDimmingMode();
            if (val >= 0 && val < (EnTCLMixedDimmingMode.values().length)) {
            	mode = EnTCLMixedDimmingMode.values()[val];
            }
		}
		log("getMixedDimmingMode: " + mode);
		return mode;
	}

}
