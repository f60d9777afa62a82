/*
 * Wraps three native picture-in-picture calls behind a lazily created singleton. Each call is
 * logged before and after, and the native int result is returned unchanged. The native methods are
 * static, so the instance holds no state and only gives callers one shared entry point.
 */
package com.ralsadex.tvapi.atv;

import android.util.Log;

public class TvPipPopApi {
	private static final String TAG = "TvPipPopApi";
	private static TvPipPopApi sInstance = null;
	
	private TvPipPopApi()
	{
	}
	/**
	 * Creates the instance on the first call; the second null check inside the lock stops two
	 * threads that both passed the outer check from each building one.
	 */
	public static TvPipPopApi getInstance() {
		if (sInstance == null) {
            synchronized (TvPipPopApi.class) {
                if (sInstance == null) {
                    sInstance = new TvPipPopApi();
                }
            }
        }
        return sInstance;
	}
	/**
	 * Passes the source, sub-source, the two window flags and the x/y position straight to native
	 * code, and returns the native result.
	 */
	public int enablePipTv(int srcId, int pipSubId, int showWindowVisible, int showWindowdemoMode,
	            int x, int y)
	{
		int ret = -1;
	     Log.d(TAG, "Enter IRKeyProcess");
	     ret = enablePipTv_native(srcId, pipSubId, showWindowVisible, showWindowdemoMode, x, y);
	     Log.d(TAG, "Leave IRKeyProcess ret: " + ret);
	     return ret;
	}
	public int getPipModeEnabled()
	{
		int ret = -1;
	     Log.d(TAG, "Enter getPipModeEnabled");
	     ret = getPipModeEnabled_native();
	     Log.d(TAG, "Leave getPipModeEnabled ret: " + ret);
	     return ret;
	}
	public int disablePip()
	{
		int ret = -1;
	     Log.d(TAG, "Enter disablePip");
	     ret = disablePip_native();
	     Log.d(TAG, "Leave disablePip ret: " + ret);
	     return ret;
	}
	private static native int enablePipTv_native(int srcId, int pipSubId, int showWindowVisible, int showWindowdemoMode,
            int x, int y);
	private static native int getPipModeEnabled_native();
	private static native int disablePip_native();
}
