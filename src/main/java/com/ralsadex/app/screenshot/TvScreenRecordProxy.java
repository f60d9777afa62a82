/*
 * Binder service side of screen recording: it implements the generated stub so remote clients can
 * call it, and forwards each call to the shared TvScreenRecordApi. When the api reference is null
 * it logs and returns -1 without reaching native code. A caller therefore sees -1 for that case,
 * next to whatever status the native layer returns.
 */
package com.ralsadex.app.screenshot;

import android.os.RemoteException;
import android.util.Log;

import com.ralsadex.app.screenshot.vo.ScreenRect;

public class TvScreenRecordProxy extends ITvScreenRecordProxy.Stub {

	private static final String TAG = "TvScreenRecordProxy";
	private static TvScreenRecordProxy sInstance;
	/**
	 * Static, and assigned only in the private constructor, so it stays null until getInstance has
	 * built the proxy once.
	 */
	private static TvScreenRecordApi mScreenRecordApi = null;

	private TvScreenRecordProxy() {
		mScreenRecordApi = TvScreenRecordApi.getInstance();
	}

	/**
	 * Same double-checked lazy creation as the api class; building the proxy also forces the api
	 * singleton into existence.
	 */
	public static TvScreenRecordProxy getInstance() {
		if (sInstance == null) {
			synchronized (TvScreenRecordProxy.class) {
				if (sInstance == null) {
					sInstance = new TvScreenRecordProxy();
				}
				return sInstance;
			}
		} else {
			return sInstance;
		}
	}

	@Override
	public int setOutputFile(int fileFormat, String path)
			throws RemoteException {
		// -1 is what the caller receives when no api object is available.
		int ret = -1;
		if (mScreenRecordApi != null) {
			ret = mScreenRecordApi.setOutputFile(fileFormat, path);
		} else {
			Log.d(TAG, "mScreenRecordApi is null");
		}
		return ret;
	}

	/**
	 * A null rect passes this null check and then throws inside
	 * TvScreenRecordApi.setVideoRecordParam when its fields are read.
	 */
	@Override
	public int setVideoRecordParam(int videoSource, int videoEncoder,
			int width, int height, int frameRate, ScreenRect rect) {
		int ret = -1;
		if (mScreenRecordApi != null) {
			ret = mScreenRecordApi.setVideoRecordParam(videoSource,
					videoEncoder, width, height, frameRate, rect);
		} else {
			Log.d(TAG, "mScreenRecordApi is null");
		}
		return ret;
	}

	@Override
	public int setAudioRecordParam(int sampleRate, int audioBitRate) {
		int ret = -1;
		if (mScreenRecordApi != null) {
			ret = mScreenRecordApi.setAudioRecordParam(sampleRate,
					audioBitRate);
		} else {
			Log.d(TAG, "mScreenRecordApi is null");
		}
		return ret;
	}

	@Override
	public int start(int videoEncoder) {
		int ret = -1;
		if (mScreenRecordApi != null) {
			ret = mScreenRecordApi.start(videoEncoder);
		} else {
			Log.d(TAG, "mScreenRecordApi is null");
		}
		return ret;
	}

	@Override
	public int stop(int videoEncoder) {
		int ret = -1;
		if (mScreenRecordApi != null) {
			ret = mScreenRecordApi.stop(videoEncoder);
		} else {
			Log.d(TAG, "mScreenRecordApi is null");
		}
		return ret;
	}

	@Override
	public int pause(int videoEncoder) {
		int ret = -1;
		if (mScreenRecordApi != null) {
			ret = mScreenRecordApi.pause(videoEncoder);
		} else {
			Log.d(TAG, "mScreenRecordApi is null");
		}
		return ret;
	}

	@Override
	public int resume(int videoEncoder) {
		int ret = -1;
		if (mScreenRecordApi != null) {
			ret = mScreenRecordApi.resume(videoEncoder);
		} else {
			Log.d(TAG, "mScreenRecordApi is null");
		}
		return ret;
	}

	@Override
	public int reset(int videoEncoder) {
		int ret = -1;
		if (mScreenRecordApi != null) {
			ret = mScreenRecordApi.reset(videoEncoder);
		} else {
			Log.d(TAG, "mScreenRecordApi is null");
		}
		return ret;
	}

}
