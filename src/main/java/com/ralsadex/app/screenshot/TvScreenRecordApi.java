/*
 * Thin Java front for native screen recording: each public method logs its arguments, calls the
 * matching static native function and returns that function's int status unchanged. A caller sets
 * the output file, the video and audio parameters, then drives start, pause, resume, stop and
 * reset. No call order is checked here, and any sequencing rule is left to the native side. The
 * class keeps no state besides its single lazily created instance.
 */
package com.ralsadex.app.screenshot;

import android.util.Log;

import com.ralsadex.app.screenshot.vo.ScreenRect;

public class TvScreenRecordApi {
	private static final String TAG = "TvScreenRecordApi";
	/**
	 * Shared instance, created on the first getInstance call and never replaced afterwards.
	 */
	private static TvScreenRecordApi sInstance = null;

	private TvScreenRecordApi() {
	}

	/**
	 * The first null test skips the lock once the instance exists. The second test, inside the
	 * lock, stops two threads that both saw null from each creating an instance.
	 */
	public static TvScreenRecordApi getInstance() {
		if (sInstance == null) {
			synchronized (TvScreenRecordApi.class) {
				if (sInstance == null) {
					sInstance = new TvScreenRecordApi();
				}
				return sInstance;
			}
		} else {
			return sInstance;
		}
	}

	public int setOutputFile(int fileFormat, String path) {
		Log.d(TAG, "setOutputFile, mode = " + fileFormat + ", filePath = "
				+ path);
		int ret = setOutputFile_native(fileFormat, path);
		Log.d(TAG, "setOutputFile,ret = " + ret);
		return ret;
	}

	public int setVideoRecordParam(int deviceId, int videoEncoder, int width,
			int height, int frameRate, ScreenRect rect) {
		// The rect is unpacked into plain ints because the native call takes no object. A null
		// rect throws NullPointerException here, before anything is logged or sent to native code.
		int rectWidth = rect.width;
		int rectHeight = rect.height;
		int rectX = rect.x;
		int rectY = rect.y;

		Log.d(TAG, "setVideoRecordParam, windowId = " + deviceId
				+ ", mode = " + videoEncoder + ", width = " + width
				+ ", height = " + height + ", frameRate = " + frameRate
				+ ", rectWidth = " + rectWidth
				+ ", rectheight = " + rectHeight + ", rectX = " + rectX
				+ ", rectY = " + rectY);

		// The rect fields go in as width, height, x, y, in that order, to fill cap_w, cap_h, cap_x
		// and cap_y; deviceId fills capSource.
		int ret = setVideoRecordParam_native(deviceId, videoEncoder, width, height,
				frameRate, rectWidth, rectHeight, rectX, rectY);

		Log.d(TAG, "setVideoRecordParam,ret = " + ret);

		return ret;
	}

	public int setAudioRecordParam(int sampleRate, int audioBitsRate) {
		Log.d(TAG, "setAudioRecordParam, sampleRate = " + sampleRate
				+ ", sampleBit = " + audioBitsRate);
		int ret = setAudioRecordParam_native(sampleRate, audioBitsRate);
		Log.d(TAG, "setAudioRecordParam, ret = " + ret);
		return ret;
	}

	public int start(int videoEncoder) {
		Log.d(TAG, "start, mode = " + videoEncoder);
		int ret = start_native(videoEncoder);
		Log.d(TAG, "start, ret = " + ret);
		return ret;
	}

	public int stop(int videoEncoder) {
		Log.d(TAG, "stop, mode = " + videoEncoder);
		int ret = stop_native(videoEncoder);
		Log.d(TAG, "stop, ret = " + ret);
		return ret;
	}

	public int pause(int videoEncoder) {
		Log.d(TAG, "pause, mode = " + videoEncoder);
		int ret = pause_native(videoEncoder);
		Log.d(TAG, "pause, ret = " + ret);
		return ret;
	}

	public int resume(int videoEncoder) {
		Log.d(TAG, "resume, mode = " + videoEncoder);
		int ret = resume_native(videoEncoder);
		Log.d(TAG, "resume, ret = " + ret);
		return ret;
	}

	public int reset(int videoEncoder) {
		Log.d(TAG, "reset, mode = " + videoEncoder);
		int ret = reset_native(videoEncoder);
		Log.d(TAG, "reset, ret = " + ret);
		return ret;
	}

	// Native method declaration

	private static native int setOutputFile_native(int videoEncoder,
			String filepath);

	private static native int setVideoRecordParam_native(int capSource,
			int videoEncoder, int width, int height, int frameRate, int cap_w,
			int cap_h, int cap_x, int cap_y);

	private static native int setAudioRecordParam_native(int sampleRate,
			int sampleBit);

	/**
	 * Every control call passes the caller's encoder value through untouched, so the same value
	 * given to setVideoRecordParam is the one to use here.
	 */
	private static native int start_native(int videoEncoder);

	private static native int stop_native(int videoEncoder);

	private static native int pause_native(int videoEncoder);

	private static native int resume_native(int videoEncoder);

	private static native int reset_native(int videoEncoder);

}
