/*
 * Binder stub for screenshots: remote snapshot calls are forwarded to TvScreenshotApi. It returns
 * false when the capture fails or when no api object is set.
 */
package com.ralsadex.app.screenshot;

import android.util.Log;

import com.ralsadex.app.screenshot.vo.ScreenRect;

public class TvScreenshotProxy extends ITvScreenshotProxy.Stub {
	private static final String TAG = "TvScreenshotProxy";
	private static TvScreenshotProxy sInstance;
	private static TvScreenshotApi mScreenshotApi = null;

	/**
	 * The constructor is public, unlike the recording proxy's, so instances other than the shared
	 * one can be created; each one reassigns the static api field to the same singleton.
	 */
	public TvScreenshotProxy() {
		mScreenshotApi = TvScreenshotApi.getInstance();
	}

	public static TvScreenshotProxy getInstance() {
		if (sInstance == null) {
			synchronized (TvScreenshotProxy.class) {
				if (sInstance == null)
					sInstance = new TvScreenshotProxy();
				return sInstance;
			}
		} else {
			return sInstance;
		}
	}

	@Override
	public boolean snapshot(int deviceId, ScreenRect rect, String path,
			int format, int windowId, int isImmeapshot) {
		boolean ret = false;
		// The outcome is logged both here and inside TvScreenshotApi.
		if (mScreenshotApi != null) {
			ret = mScreenshotApi.snapshot(deviceId, rect, path, format,
					windowId, isImmeapshot);
			if (!ret) {
				Log.d(TAG, "snapshotBuf error!!");
			} else {
				Log.d(TAG, "snapshotBuf success!!");
			}
		} else {
			// Same message as a failed capture, so the log alone cannot tell the two cases apart.
			Log.d(TAG, "snapshotBuf error!!");
		}
		return ret;
	}

}
