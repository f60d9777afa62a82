/*
 * Wraps the native HDMI capture routines behind the VirtualCapture contract, following the same
 * pattern as the DTV wrapper with its own set of natives. Callers get the single instance through
 * getInstance. Each override logs entry and exit around one native call and converts the integer
 * result. No capture state is held in Java apart from the instance reference.
 */
package com.ralsadex.tvapi.capture;

import android.util.Log;

public class HDMICaptureApi extends VirtualCapture {
    private static final String TAG = "HDMICaptureApi";
    /**
     * Stays null until getInstance first runs.
     */
    private static HDMICaptureApi sInstance;

    /**
     * Private constructor, so other classes cannot create instances directly.
     */
    private HDMICaptureApi() {
    }

    public static HDMICaptureApi getInstance() {
        // Checking once before and once inside the synchronized block means a thread that waited
        // on the lock sees the instance that was already created and returns it.
        if (null == sInstance) {
            synchronized (HDMICaptureApi.class) {
                if (null == sInstance) {
                    sInstance = new HDMICaptureApi();
                }
            }
        }
        return sInstance;
    }

    @Override
    public boolean init(String dataSaveFolderPath, int captureTime) {
        int ret = 0;

        Log.d(TAG, "Enter hdmiCaptureInit_native");
        ret = hdmiCaptureInit_native(dataSaveFolderPath, captureTime);
        Log.d(TAG, "Leave hdmiCaptureInit_native ret: " + ret);

        // Any result above zero means success; zero and negative codes both map to false. For
        // example, 2 gives true and -5 gives false.
        return (0 < ret) ? true:false;
    }

    @Override
    public boolean start() {
        int ret = 0;

        Log.d(TAG, "Enter hdmiCaptureStart_native");
        ret = hdmiCaptureStart_native();
        Log.d(TAG, "Leave hdmiCaptureStart_native ret: " + ret);

        return (0 < ret) ? true:false;
    }

    @Override
    public boolean stop() {
        int ret = 0;

        Log.d(TAG, "Enter hdmiCaptureStop_native");
        ret = hdmiCaptureStop_native();
        Log.d(TAG, "Leave hdmiCaptureStop_native ret: " + ret);

        return (0 < ret) ? true:false;
    }

    @Override
    public boolean delete() {
        int ret = 0;

        Log.d(TAG, "Enter hdmiCaptureDelete_native");
        ret = hdmiCaptureDelete_native();
        Log.d(TAG, "Leave hdmiCaptureDelete_native ret: " + ret);

        return (0 < ret) ? true:false;
    }

    @Override
    public String getSaveDir() {
        int ret = 0;

        Log.d(TAG, "Enter hdmiCaptureGetSaveDir_native");
        ret = hdmiCaptureGetSaveDir_native();
        Log.d(TAG, "Leave hdmiCaptureGetSaveDir_native ret: " + ret);

        return null;
    }

    @Override
    public int getState() {
        int ret = 0;

        Log.d(TAG, "Enter hdmiCaptureGetState_native");
        ret = hdmiCaptureGetState_native();
        Log.d(TAG, "Leave hdmiCaptureGetState_native ret: " + ret);

        // Passes the native code straight through, so callers compare it against whatever values
        // the native side reports.
        return ret;
    }

    /**
     * Throws UnsatisfiedLinkError on the first call if no native implementation is linked.
     */
    private native static int hdmiCaptureInit_native(String dataSaveFolderPath, int captureTime);

    private native static int hdmiCaptureStart_native();

    private native static int hdmiCaptureStop_native();

    private native static int hdmiCaptureDelete_native();

    private native static int hdmiCaptureGetSaveDir_native();

    private native static int hdmiCaptureGetState_native();
}
