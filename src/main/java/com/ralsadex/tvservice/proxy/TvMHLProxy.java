/*
 * Forwards MHL key, status and auto-switch calls to the TvMHLApi singleton, turning its int
 * results into booleans and logging each call. None of these calls is wrapped in a try, so an
 * exception from TvMHLApi propagates to the caller.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteException;

import com.ralsadex.tvapi.atv.TvMHLApi;
import com.ralsadex.tvmanager.aidl.ITvMHLProxy;

public class TvMHLProxy extends ITvMHLProxy.Stub {

    private static final String TAG = "TvMHLProxy";

    private static TvMHLProxy sInstance = null;
    private static TvMHLApi tvMHLApi;
	private TvMHLProxy() {
		tvMHLApi = TvMHLApi.getInstance();
	}
	/**
	 * @description: get instance..
	 * @params :none
	 * @return : TvMHLProxy
	 * @throws: none
	 */
	public static TvMHLProxy getInstance() {

		if (sInstance == null) {
			synchronized (TvMHLProxy.class) {
				if (sInstance == null) {
					sInstance = new TvMHLProxy();
				}
			}
		}
		return sInstance;
	}
	@Override
	public boolean IRKeyProcess(int keycode, boolean bIsRelease)
			throws RemoteException {
		int ret = -1;
		if (tvMHLApi != null) {
			ret = tvMHLApi.IRKeyProcess(keycode, bIsRelease);
		}
		log("IRKeyProcess: " + tvMHLApi + ", ret: " + ret);
		// Any result except -1 counts as success, so 0 gives true here. CbusStatus, IsMhlPortInUse
		// and getAutoSwitch instead require a result above 0.
		return (ret == -1) ? false : true;
	}

	@Override
	public boolean CbusStatus() throws RemoteException {
		int ret = -1;
		if (tvMHLApi != null) {
			ret = tvMHLApi.CbusStatus();
		}
		log("CbusStatus: " + tvMHLApi + ", ret: " + ret);
		return (ret > 0) ? true : false;
	}

	@Override
	public boolean IsMhlPortInUse() throws RemoteException {
		int ret = -1;
		if (tvMHLApi != null) {
			ret = tvMHLApi.IsMhlPortInUse();
		}
		log("IsMhlPortInUse: " + tvMHLApi + ", ret: " + ret);
		return (ret > 0) ? true : false;
	}

	@Override
	public void setDebugMode(boolean mode) throws RemoteException {
	}

	@Override
	public void setAutoSwitch(boolean isOpen) throws RemoteException {
		int ret = -1;
		if (tvMHLApi != null) {
			ret = tvMHLApi.setAutoSwitch(isOpen);
		}
		// The API's result is only logged, so the client gets no indication of failure.
		log("setAutoSwitch: " + tvMHLApi + ", ret: " + ret);
	}

	@Override
	public boolean getAutoSwitch() throws RemoteException {
		int ret = -1;
		if (tvMHLApi != null) {
			ret = tvMHLApi.getAutoSwitch();
		}
		log("getAutoSwitch: " + tvMHLApi + ", ret: " + ret);
		return (ret > 0) ? true : false;
	}

	private static void log(String msg) {
		Logger.d(TAG, msg);
	}
}
