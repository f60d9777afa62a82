/*
 * Forwards calls to the native TV player layer: input source selection, signal status, video
 * resolution, children mode, location, source names, AV input, service type and signal bridge
 * timing. loadSystem is a static entry point that runs native system init. The singleton
 * constructor already calls native code, so the library must be loaded before the first
 * getInstance. Most wrappers treat a native -1 as an error and log it. setInputSource also records
 * the chosen source in the shared TVCommon.curInputSource field.
 */
package com.ralsadex.tvapi.atv;

import android.util.Log;

import com.ralsadex.tvapi.common.TVCommon;
import com.ralsadex.tvapi.model.VideoResolution;
import com.ralsadex.tvservice.proxy.Logger;

public class TvPlayerApi {

	public static final String TAG = "TvPlayerApi";
	private static TvPlayerApi sInstance = null;


	/**
	 * input source signal status
	 */
	private int signalStatus = 4;
	
	/**
	 * Seeds the stored signal status with the native reading at construction time and logs it.
	 */
	private TvPlayerApi() {
		//getSiganlStatus
        int sigStatus = getSiganlStatus_native();
        setSignalStatus(sigStatus);
        Logger.d(TAG, "Boot getSiganlStatus_native:" + sigStatus);

	}
	/**
	 * Only UnsatisfiedLinkError is caught, which is thrown when the native method is not bound; in
	 * that case -1 is returned. Any other native result, including other negatives, is passed
	 * through.
	 */
	public static int loadSystem() {
		int ret = -1;
        try {
            Log.d(TAG, "systemInit start!!");
            ret = systemInit_native();
            Log.d(TAG, "systemInit end!!");
        } catch (UnsatisfiedLinkError e) {
        	Log.d(TAG, "systemInit error!!");
        }
        return ret;
	}

	/**
	 * Lazily creates the single instance, with a second null check under the lock so that
	 * concurrent first callers end up with one object.
	 */
	public static TvPlayerApi getInstance() {
		if (sInstance == null) {
            synchronized (TvVideoApi.class) {
                if (sInstance == null) {
                	sInstance = new TvPlayerApi();
                }
            }
        }
        return sInstance;
	}

	/**
	 * Returns false on every call without asking native code.
	 */
	public boolean is4k2kMode() {
		return false;
	}

	
	

	public void setSignalStatus(int status) {
		signalStatus = status;
	}

	/**
	 * get current signal status from native
	 * 
	 * @return signal status
	 */
	public int getSignalStatus() {
		// Queries native code afresh on each call.
		return getSiganlStatus_native();
	}

	/**
	 * Only -1 counts as failure, so any other result, for example 0 or -2, updates the current
	 * source and returns true. The save flag is passed as the second native argument.
	 */
	public boolean setInputSource(int inputSource,boolean save) {
		int ret = -1;
		// Resets the stored status to 4, the field's starting value, before the native switch.
		this.setSignalStatus(4);
		ret = setInputSource_native(inputSource, save);
		if (ret == -1) {
			Log.d(TAG, "setInputSource error!!");
			return false;
		}
		// Set only after native code accepts the switch, so on -1 the shared current source keeps
		// its previous value.
		TVCommon.curInputSource = inputSource;
		return true;
	}

	public int getLastestSavedSource() {
		int ret = -1;
		ret = getLastestSavedSource_native();
        if ( ret == -1 ) {
        	Log.d(TAG, "getLastestSavedSource_native error!!");
        }
        return ret;
	}
	public int getCurrentInputSource() {
		int ret = -1;
		ret = getCurrentInputSource_native();
        if ( ret == -1 ) {
        	Log.d(TAG, "getCurrentInputSource error!!");
        }
        return ret;
	}

	/**
	 * Returns the native result unchanged, with no logging or -1 check.
	 */
	public int isInsert(int inputSource)
	{
		int ret = -1;
		ret = isInserted_native(inputSource);
		return ret;
	}

	/**
	 * Native code fills the zeroed object passed in. On -1 the error is only logged and the object
	 * is still returned, so callers cannot tell a failure from the object alone.
	 */
	public VideoResolution getVideoResolution(int focusID) {
		int ret = -1;
		VideoResolution videoRes = new VideoResolution(0, 0, 0, 0);
		ret = getVideoResolution_native(focusID, videoRes);

        Log.d(TAG, "getVideoResolution:" + videoRes);
        if ( ret == -1 ) {
        	Log.d(TAG, "getVideoResolution_native error!!");
        }
		return videoRes;
	}
	
	
	

	public int getLocation()
	{
		return getLocation_native();
	}
	
	public void setLocation(int index)
	{
		setLocation_native(index);
	}
	public void setInputSourceName(int inputSource, int srcNamePos)
	{
		setInputSourceName_native(inputSource,srcNamePos);
	}
	
	public int getInputSourceName(int inputSource)
	{
		return getInputSourceName_native(inputSource);
	}
	
	public void setAvVideoInput(int input)
	{
		setAvVideoInput_native(input);
	}
	
	public int getAvVideoInput()
	{
		return getAvVideoInput_native();
	}
	
	private int systemInit() {
		int ret = -1;
		ret = systemInit_native();
		return ret;
	}

	private int systemFinalize() {
		int ret = -1;
		ret = systemFinalize_native();
		return ret;
	}

	/**
	 * Any native result other than -1 returns true, including 0.
	 */
	public boolean setChildrenMode(boolean enable) {
		int ret = -1;
		ret = setChildrenMode_native(enable);
        if ( ret == -1 ) {
        	Log.d(TAG, "setChildrenMode error!!");
        }else 
        	return true;
		return false;
	}

	/**
	 * Only a positive native result means enabled, so both -1 (error) and 0 return false and
	 * cannot be told apart by the caller.
	 */
	public boolean getChildrenMode() {
		int ret = -1;
		ret = getChildrenMode_native();
        if ( ret == -1 ) {
        	Log.d(TAG, "getChildrenMode error!!");
        }
		return ret > 0;
	}

	/**
	 * Uses the same positive-means-true rule as getChildrenMode, so an error reads as unsupported.
	 */
	public boolean getSupportChildrenMode() {
		int ret = -1;
		ret = getSupportChildrenMode_native();
        if ( ret == -1 ) {
        	Log.d(TAG, "getSupportChildrenMode error!!");
        }
		return ret > 0;
	}

	/**
	 * Like setChildrenMode, every native result except -1 maps to true.
	 */
	public boolean enableSignalForChildrenMode(boolean enable) {
		int ret = -1;
		ret = enableSignalForChildrenMode_native(enable);
        if ( ret == -1 ) {
        	Log.d(TAG, "enableSignalForChildrenMode error!!");
        }else 
        	return true;
		return false;

	}

	public int getLastServiceType() {
		return getLastServiceType_native();
	}
	public void setLastServiceType(int specifiedServiceType) {
		setLastServiceType_native(specifiedServiceType);
	}
	/**
	 * Returns the native result as-is; it is logged only when it equals -1.
	 */
	public int setSignalBridgeTiming(int signal){
		int ret = -1;
		ret = setSignalBridgeTiming_native(signal);
		if(ret == -1){
			Log.d(TAG, "setSignalBridgeTiming error!!");
		}
		return ret;
	}
	public int isHdmiMode(){
		int ret = -1;
		ret = isHdmiMode_native();
		return ret;
	}

	
	/**
	 * Sends messages through the proxy Logger instead of android.util.Log.
	 */
	protected void log(String log) {
		Logger.d(TAG, log);
	}
	private static native int systemInit_native();

	private static native int systemFinalize_native();

	private static native int getSiganlStatus_native();
	private static native int isHdmiMode_native();

	private static native int getCurrentInputSource_native();
	
	private static native int setInputSource_native(int source, boolean bIsStopCheckSelfRunScan);

	private static native int getLastestSavedSource_native();

	private static native int isInserted_native(int source);

	private static native int setCountry_native(int country);

	private static native int getVideoResolution_native(int focusID, VideoResolution videoRes);

	private static native int setChildrenMode_native(boolean enable);

	private static native int getChildrenMode_native();

	private static native int getSupportChildrenMode_native();

	private static native int enableSignalForChildrenMode_native(boolean enable);
	
	/**
	 * Unlike the static natives above, these are instance methods, so the JNI side receives the
	 * TvPlayerApi object.
	 */
	private native int getLocation_native();
	private native void setLocation_native(int index);
	private native void setInputSourceName_native(int inputSource, int srcNamePos);
	private native int getInputSourceName_native(int inputSource);
	
	private native void setAvVideoInput_native(int deleta);
	private native int getAvVideoInput_native();
	private static native int getLastServiceType_native();
	private static native void setLastServiceType_native(int specifiedServiceType);
	private static native int setSignalBridgeTiming_native(int timingMode);

}
