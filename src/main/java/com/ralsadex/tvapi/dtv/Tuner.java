/*
 * Sets and reads the active tuner type through native calls, and also records each requested type
 * in TVCommon.tuner for other Java code to read.
 */
package com.ralsadex.tvapi.dtv;

import android.util.Log;

import com.ralsadex.tvapi.common.TVCommon;
import com.ralsadex.tvservice.proxy.Logger;

public class Tuner {
    private static Tuner sInstance = null;
    private static final String TAG = "Tuner";
    /**
     * Type codes accepted by setTuner and expected back from getTuner; a result of -1 from either
     * native call is logged as an error.
     */
    public static final int TUNER_DVBC = 0;
    public static final int TUNER_DTMB = 1;
    public static final int TUNER_DVBT = 2;
    public static final int TUNER_ATSC = 3;
    public static final int TUNER_DVBT2 = 4;
    private int tuner = TUNER_DTMB;

    public static Tuner getInstance() {
        if (sInstance == null) {
            synchronized (Tuner.class) {
                if (sInstance == null) {
                    sInstance = new Tuner();
                }
            }
        }
        return sInstance;
    }

    public int setTuner(int tuner) {
        Logger.d(TAG, "setTuner:" + tuner);
        int ret = -1;
        // Assigned before the native call and not undone when that call returns -1, so
        // TVCommon.tuner holds the requested type even when the switch fails.
        TVCommon.tuner = tuner;
        ret = setTuner_native(tuner);
        if (ret == -1) {
            Log.d(TAG, "setTuner error.");
        }
        return ret;
    }

    public int getTuner() {
        int ret = TUNER_DTMB;
        // The native result is returned as is, including -1 after it has been logged.
        ret = getTuner_native();
        if (ret == -1) {
            Log.d(TAG, "getTuner error.");
        }
        return ret;
    }

    private static native int setTuner_native(int tuner);

    private static native int getTuner_native();
}
