/*
 * Wraps five static native calls. Each public method logs an Enter line, calls its native, logs a
 * Leave line with the integer result and returns that result unchanged. The logging always runs,
 * unlike the LOGD switch in TvAudioApi.
 */
package com.ralsadex.tvapi.atv;

import android.util.Log;

public class TvMHLApi {

    private final static String TAG = "TvMHLApi";

    private static TvMHLApi sInstance;
    
    private TvMHLApi(){
    }
    
    public static TvMHLApi getInstance() {
        if (sInstance == null) {
            synchronized (TvMHLApi.class) {
                if (sInstance == null) {
                    sInstance = new TvMHLApi();
                }
            }
        }
        return sInstance;
    }
    
    /**
     * keycode and bIsRelease reach native code unchanged, and the Leave log records the native
     * result.
     */
    public int IRKeyProcess(int keycode, boolean bIsRelease){
        Log.d(TAG,"Enter IRKeyProcess");
        int ret;
        ret=IRKeyProcess_native(keycode,bIsRelease);
        Log.d(TAG,"Leave IRKeyProcess ret: "+ret);
        return ret;
    }

    public int CbusStatus(){
        Log.d(TAG,"Enter CbusStatus");
        int ret;
        ret=CbusStatus_native();
        Log.d(TAG,"Leave CbusStatus ret: "+ret);
        return ret;
    }

    public int IsMhlPortInUse(){
        Log.d(TAG,"Enter IsMhlPortInUse");
        int ret;
        ret=IsMhlPortInUse_native();
        Log.d(TAG,"Leave IsMhlPortInUse ret: "+ret);
        return ret;
    }

    /**
     * enable is forwarded to native code. getAutoSwitch returns the stored state as a native int
     * rather than a boolean.
     */
    public int setAutoSwitch(boolean enable){
        Log.d(TAG,"Enter setAutoSwitch");
        int ret;
        ret=setAutoSwitch_native(enable);
        Log.d(TAG,"Leave setAutoSwitch ret: "+ret);
        return ret;
    }

    public int getAutoSwitch(){
        Log.d(TAG,"Enter getAutoSwitch");
        int ret;
        ret=getAutoSwitch_native();
        Log.d(TAG,"Leave getAutoSwitch ret: "+ret);
        return ret;
    }

    private static native int IRKeyProcess_native(int keycode, boolean bIsRelease);
    private static native int CbusStatus_native();
    private static native int IsMhlPortInUse_native();
    private static native int setAutoSwitch_native(boolean is);
    private static native int getAutoSwitch_native();
}
