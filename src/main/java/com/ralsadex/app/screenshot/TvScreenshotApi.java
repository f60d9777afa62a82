/*
 * Wraps one native call that captures a screen region to a file at path, logs whether it worked
 * and returns the native boolean.
 */
package com.ralsadex.app.screenshot;

import android.util.Log;

import com.ralsadex.app.screenshot.vo.ScreenRect;

public class TvScreenshotApi {
	private static final String TAG = "TvScreenshotApi";
	private static TvScreenshotApi sInstance = null;

	/**
	 * Lazily creates the shared instance, rechecking null under the class lock so that only one
	 * thread creates it.
	 */
	public static TvScreenshotApi getInstance() {
		if (sInstance == null) {
			synchronized (TvScreenshotApi.class) {
				if (sInstance == null)
					sInstance = new TvScreenshotApi();
				return sInstance;
			}
		} else {
			return sInstance;
		}
	}

	public boolean snapshot(int deviceId, ScreenRect rect, String path,
			int format, int windowId, int isImmeapshot) {
		boolean ret = snapshot_native(deviceId, rect, path, format, windowId,
				isImmeapshot);
		if (!ret) {
			Log.d(TAG, "snapshotBuf error!!");
		} else {
			Log.d(TAG, "snapshotBuf success!!");
		}
		return ret;
	}

	/**
	 * Unlike the recording api, the rect is handed over as an object, so the native side reads its
	 * fields itself.
	 */
	private static native boolean snapshot_native(int deviceId, ScreenRect rect, String path,
			int format, int windowId, int isImmeapshot);
}
