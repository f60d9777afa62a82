/*
 * Wraps the native DTV capture routines behind the VirtualCapture contract and hands out one
 * shared instance. Each override logs entry, calls its matching static native method, logs the raw
 * result, and then converts that result into the caller's value. This class keeps no capture state
 * of its own beyond the singleton reference.
 */
package com.ralsadex.tvapi.capture;

import android.util.Log;

public class DtvCaptureApi extends VirtualCapture {
    private static final String TAG = "DtvCaptureApi";
    /**
     * Shared instance, null until the first getInstance call.
     */
    private static DtvCaptureApi sInstance;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private DtvCaptureApi() {
    }

    public static DtvCaptureApi getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, under the
        // class lock, stops a thread that waited on the lock from building a second instance.
        if (null == sInstance) {
            synchronized (DtvCaptureApi.class) {
                if (null == sInstance) {
                    sInstance = new DtvCaptureApi();
                }
            }
        }
        return sInstance;
    }

    @Override
    public boolean init(String dataSaveFolderPath, int captureTime) {
        int ret = 0;

        Log.d(TAG, "Enter dtvCaptureInit_native");
        ret = dtvCaptureInit_native(dataSaveFolderPath, captureTime);
        Log.d(TAG, "Leave dtvCaptureInit_native ret: " + ret);

        // Only a positive native result counts as success: 1 gives true, while 0 or -1 give false.
        // start, stop and delete map their results the same way.
        return (0 < ret) ? true:false;
    }

    @Override
    public boolean start() {
        int ret = 0;

        Log.d(TAG, "Enter dtvCaptureStart_native");
        ret = dtvCaptureStart_native();
        Log.d(TAG, "Leave dtvCaptureStart_native ret: " + ret);

        return (0 < ret) ? true:false;
    }

    @Override
    public boolean stop() {
        int ret = 0;

        Log.d(TAG, "Enter dtvCaptureStop_native");
        ret = dtvCaptureStop_native();
        Log.d(TAG, "Leave dtvCaptureStop_native ret: " + ret);

        return (0 < ret) ? true:false;
    }

    @Override
    public boolean delete() {
        int ret = 0;

        Log.d(TAG, "Enter dtvCaptureDelete_native");
        ret = dtvCaptureDelete_native();
        Log.d(TAG, "Leave dtvCaptureDelete_native ret: " + ret);

        return ret > 0 ? true:false;
    }

    @Override
    public String getSaveDir() {
        int ret = 0;

        Log.d(TAG, "Enter dtvCaptureGetSaveDir_native");
        ret = dtvCaptureGetSaveDir_native();
        Log.d(TAG, "Leave dtvCaptureGetSaveDir_native ret: " + ret);

        return null;
    }

    @Override
    public int getState(){
        int ret = 0;

        Log.d(TAG, "Enter dtvCaptureGetState_native");
        ret = dtvCaptureGetState_native();
        Log.d(TAG, "Leave dtvCaptureGetState_native ret: " + ret);

        // The native state code is returned unchanged, not mapped onto the CAPTURER_STATE
        // constants.
        return ret;
    }

    /**
     * A call throws UnsatisfiedLinkError unless a native implementation is linked for this method.
     */
    private native static int dtvCaptureInit_native(String dataSaveFolderPath, int captureTime);

    private native static int dtvCaptureStart_native();

    private native static int dtvCaptureStop_native();

    private native static int dtvCaptureDelete_native();

    private native static int dtvCaptureGetSaveDir_native();

    private native static int dtvCaptureGetState_native();
}
