/*
 * Exposes the TV's CEC controls to binder clients as a process-wide singleton. Each call is
 * forwarded to the TvCecApi singleton, converting between the tvmanager value objects and the
 * tvapi model objects. Every forwarding call is wrapped so that a missing API or any exception
 * yields a neutral default instead of reaching the client. In the other direction, the constructor
 * registers a TvCecListener with EventNotify. Each event it receives is pushed to every registered
 * remote ITvCecListener and then re-sent as a broadcast through BroadcastProxy.
 */
package com.ralsadex.tvservice.proxy;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.ralsadex.tvapi.atv.TvCecApi;
import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.listener.OnTvCecListener;
import com.ralsadex.tvmanager.ITvCecListener;
import com.ralsadex.tvmanager.aidl.ITvCecProxy;
import com.ralsadex.tvmanager.vo.CecConfigInfo;
import com.ralsadex.tvmanager.vo.CecDeviceInfo;
import com.ralsadex.tvservice.BroadcastProxy;

import java.util.ArrayList;
import java.util.List;

public class TvCecProxy extends ITvCecProxy.Stub {

	private static final String TAG = "TvCecProxy";

	/**
	 * Holds the context of the first getInstance call, and later callers' contexts are ignored.
	 * The listener uses it to reach BroadcastProxy.
	 */
	private Context mContext;
	private static TvCecProxy sInstance = null;
	/**
	 * Static, but assigned only by the constructor. Every method null-checks it, so a null from
	 * TvCecApi.getInstance turns each call into a no-op that returns its default.
	 */
	private static TvCecApi tvCecApi;
	/**
	 * Remote client callbacks. RemoteCallbackList keeps a given binder only once and drops entries
	 * whose process dies, so no manual cleanup is done here.
	 */
	private static final RemoteCallbackList<ITvCecListener> mCecRemoteCallback = new RemoteCallbackList<ITvCecListener>();
	
	private TvCecProxy(Context context) {

		this.mContext = context;
		tvCecApi = TvCecApi.getInstance();
		
		TvCecListener tvCecListener = new TvCecListener();
		// Registration happens in the constructor, which getInstance runs at most once. CEC events
		// therefore reach one listener per process rather than one per caller.
		EventNotify.registerTvCecListener(tvCecListener);
		
	}

	/**
	 * @description: get instance..
	 * @params :none
	 * @return : TvCecProxy
	 * @throws: none
	 */
	public static TvCecProxy getInstance(Context context) {

		// Double-checked locking: the outer test skips the lock once the instance exists. The
		// inner test, made under the class lock, stops two threads that both saw null from each
		// constructing an instance.
		if (sInstance == null) {
			synchronized (TvCecProxy.class) {
				if (sInstance == null) {
					sInstance = new TvCecProxy(context);
				}
			}
		}
		return sInstance;
	}

	@Override
	public void setCecConfiguration(CecConfigInfo cecConfigInfo) {

		try {
			// A null cecConfigInfo is ignored. Only autoPowerOn and autoStandby are copied into
			// the tvapi model before it is passed on.
			if (tvCecApi != null && cecConfigInfo!=null) {
				com.ralsadex.tvapi.model.CecConfigInfo cfgInfo = new com.ralsadex.tvapi.model.CecConfigInfo();
				cfgInfo.setAutoPowerOn(cecConfigInfo.autoPowerOn);
				cfgInfo.setAutoStandby(cecConfigInfo.autoStandby);
				
				tvCecApi.setCecConfiguration(cfgInfo);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public CecConfigInfo getCecConfiguration() {

		// Created up front so the client always receives a non-null object. If the API is missing,
		// throws or returns null, the fields keep their default values.
		CecConfigInfo mRet = new CecConfigInfo();

		try {
			if (tvCecApi != null) {
				com.ralsadex.tvapi.model.CecConfigInfo cfgInfo = tvCecApi
						.getCecConfiguration();

				if (cfgInfo != null) {
					mRet.autoPowerOn = cfgInfo.getAutoPowerOn();
					mRet.autoStandby = cfgInfo.getAutoStandby();
				}
			}

		} catch (Exception e) {

		}
		return mRet;
		
	}

	@Override
	public void cecPassThrough(int keyCode) {

		try {
			if (tvCecApi != null) {
				tvCecApi.cecPassThrough(keyCode);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public int getCecDeviceTotalNum() {
		// Returns 0 when the API is unavailable or fails, which looks the same to the caller as
		// having no devices.
		int mRet = 0;
		try {
			if (tvCecApi != null) {
				mRet = tvCecApi.getCecDeviceTotalNum();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public List<CecDeviceInfo> getCecDeviceInfo() {

		// Each device is copied field by field into the tvmanager type that the interface returns.
		// A null or empty result gives an empty list, and an exception partway through returns the
		// devices copied so far.
		List<CecDeviceInfo> mRet = new ArrayList<CecDeviceInfo>();
		try {
			if (tvCecApi != null) {
				List<com.ralsadex.tvapi.model.CecDeviceInfo> devList = tvCecApi
						.getCecDeviceInfo();
				if (devList != null && (devList.size() > 0)) {
					for (int i = 0; i < devList.size(); i++) {
						CecDeviceInfo devInfo = new CecDeviceInfo();

						com.ralsadex.tvapi.model.CecDeviceInfo device = devList.get(i);
						devInfo.devLogAddr = device.getDevLogAddr();
						devInfo.devName = device.getDevName();
						devInfo.devNum = device.getDevNum();
						devInfo.devPhyAddr = device.getDevPhyAddr();
						devInfo.devType = device.getDevType();

						mRet.add(devInfo);
					}
				}
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void cecPowerOnDeviceByNum(int devNum) {

		try {
			if (tvCecApi != null) {
				tvCecApi.cecPowerOnDeviceByNum(devNum);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void cecStandbyDeviceByNum(int devNum) {

		try {
			if (tvCecApi != null) {
				tvCecApi.cecStandbyDeviceByNum(devNum);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public boolean getCecAmplifierStatus(int devNum) {
		boolean mRet = false;

		try {
			if (tvCecApi != null) {
				mRet = tvCecApi.getCecAmplifierStatus(devNum);
			}
		} catch (Exception e) {
		}

		return mRet;
	}

	@Override
	public void setCecAmplifierStatus(int devNum, boolean status) {

		try {
			if (tvCecApi != null) {
				tvCecApi.setCecAmplifierStatus(devNum, status);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void switchPvrRecordingToCec(boolean sw) {

		try {
			if (tvCecApi != null) {
				tvCecApi.switchPvrRecordingToCec(sw);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void setTLinkEnable(boolean enable) {
		try {
			if (tvCecApi != null) {
				tvCecApi.setTLinkEnable(enable);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public boolean isTLinkEnable() {
		boolean mRet = false;

		try {
			if (tvCecApi != null) {
				mRet = tvCecApi.isTLinkEnable();
			}
		} catch (Exception e) {
		}
		return mRet;
	}
	
	/**
	 * Receives CEC events from EventNotify and relays them first to the remote callbacks, then as
	 * a broadcast. An exception from one callback is caught, so the remaining callbacks and the
	 * broadcast still run.
	 */
	public class TvCecListener implements OnTvCecListener {
		 
        public void onCecNotify(int what,int arg1,int arg2) {
        	
			Logger.d(TAG, "CecListener:" + mCecRemoteCallback);
			if (mCecRemoteCallback != null) {
				// The class lock serialises broadcasts, because beginBroadcast must be paired with
				// finishBroadcast before another broadcast begins. It is the same lock that
				// getInstance uses.
				synchronized (TvCecProxy.class) {
					final int N = mCecRemoteCallback.beginBroadcast();
					for (int i = 0; i < N; i++) {
						try {
							mCecRemoteCallback.getBroadcastItem(i).onCecNotify(what,arg1, arg2);
						} catch (RemoteException | RuntimeException e) {
							e.printStackTrace();
						}
					}
					// Must run after the loop to release the broadcast state; without it, the next
					// beginBroadcast would fail.
					mCecRemoteCallback.finishBroadcast();
				}
			}
			try {
				// Sent even when no remote callback is registered, so receivers of the broadcast
				// also get every event.
				BroadcastProxy.getInstance(mContext).sendBroadcastForCec(what,arg1,arg2);
			}catch(Exception e) {
				Logger.d(TAG,"A Error occured when sendBroadcast for TvCecMsg");
			}
        }
    };	
    
	@Override
	public void registerCecListener(ITvCecListener cecCallback) {
		Logger.d(TAG, "registerCecListener:" + cecCallback);
		// Null is ignored, and registering the same binder twice keeps a single entry.
		if (cecCallback != null) {
			mCecRemoteCallback.register(cecCallback);
		}
	}

	@Override
	public void unregisterCecListener(ITvCecListener cecCallback) {
		Logger.d(TAG, "unregisterCecListener:" + cecCallback);
		if (cecCallback != null) {
			mCecRemoteCallback.unregister(cecCallback);
		}
	}

	@Override
	public int getId() {
		// getId and getVolume report -1 when the API is unavailable or throws, while the boolean
		// queries here report false.
		int mRet = -1;
		
		try {
			if (tvCecApi != null) {
				mRet = tvCecApi.getId();
			}
		} catch (Exception e) {
			
		}
		return mRet;
	}

	@Override
	public boolean isSupportARC() {
		boolean mRet = false;

		try {

			if (tvCecApi != null) {
				mRet = tvCecApi.isSupportARC();
			}

		} catch (Exception e) {

		}

		return mRet;
	}

	@Override
	public boolean isMute() {
		boolean mRet = false;

		try {

			if (tvCecApi != null) {
				mRet = tvCecApi.isMute();
			}

		} catch (Exception e) {

		}

		return mRet;
	}

	@Override
	public int getVolume() {
		int mRet = -1;

		try {

			if (tvCecApi != null) {
				mRet = tvCecApi.getVolume();
			}

		} catch (Exception e) {

		}

		return mRet;
	}
}
