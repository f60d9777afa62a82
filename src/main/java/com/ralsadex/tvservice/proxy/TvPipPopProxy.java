/*
 * Forwards PIP requests to the TvPipPopApi singleton, sending input sources as enum ordinals. Int
 * results are mapped back to booleans or an EnTCLPipReturn, and each result is logged. No call is
 * wrapped in a try, so exceptions from the API, including a null source's NullPointerException,
 * reach the caller.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteException;

import com.ralsadex.tvapi.atv.TvPipPopApi;
import com.ralsadex.tvmanager.aidl.ITvPipPopProxy;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLPipReturn;

public class TvPipPopProxy extends ITvPipPopProxy.Stub {

    private static final String TAG = "TvPipPopProxy";

    private static TvPipPopProxy sInstance = null;
    private static TvPipPopApi tvPipPopApi;
	private TvPipPopProxy() {
		tvPipPopApi = TvPipPopApi.getInstance();
	}
	/**
	 * @description: get instance..
	 * @params :none
	 * @return : TvPipPopProxy
	 * @throws: none
	 */
	public static TvPipPopProxy getInstance() {

		if (sInstance == null) {
			synchronized (TvPipPopProxy.class) {
				if (sInstance == null) {
					sInstance = new TvPipPopProxy();
				}
			}
		}
		return sInstance;
	}

	@Override
	public EnTCLPipReturn enablePipTV(EnTCLInputSource mainSource,
			EnTCLInputSource subSource, int x, int y, int width, int height)
			throws RemoteException {
		// Stays EN_TCL_PIP_NOT_SUPPORT when the API is missing or returns a value outside 0 to
		// values().length-1. For example, 2 maps to values()[2] if the enum has more than two
		// constants, while -1 keeps the default.
		EnTCLPipReturn pipReturn = EnTCLPipReturn.EN_TCL_PIP_NOT_SUPPORT;
		if (tvPipPopApi != null) {
			int jpipReturn = tvPipPopApi.enablePipTv(mainSource.ordinal(), subSource
					.ordinal(), x, y, width, height);
			if (jpipReturn > -1
					&& jpipReturn < EnTCLPipReturn.values().length) {
				pipReturn = EnTCLPipReturn.values()[jpipReturn];
			}
		}
		log("enablePipTV: " + pipReturn);
		return pipReturn;
	}

	@Override
	public boolean isPipModeEnabled() throws RemoteException {
		int ret = -1;
		if (tvPipPopApi != null) {
			ret = tvPipPopApi.getPipModeEnabled();
		}
		log("isPipModeEnabled: " + tvPipPopApi + ", ret: " + ret);
		// Only a positive result means enabled. A -1 from a missing API and a result of 0 both
		// give false.
		return ret>0;
	}

	@Override
	public boolean disablePip() throws RemoteException {
		int ret = -1;
		if (tvPipPopApi != null) {
			ret = tvPipPopApi.disablePip();
		}
		log("disablePip: " + tvPipPopApi + ", ret: " + ret);
		// Any result except -1 counts as disabled successfully, including 0.
		return (ret == -1) ? false : true;
	}

	private static void log(String msg) {
		Logger.d(TAG, msg);
	}
}
