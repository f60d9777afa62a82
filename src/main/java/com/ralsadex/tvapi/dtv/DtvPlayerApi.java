/*
 * Singleton that forwards digital TV playback queries and settings to static native functions,
 * covering signal, audio track, MTS and preferred languages. Each call logs entry and exit with
 * the result. Most calls return the native int status unchanged. The preferred-language pair
 * converts between the EnTCLLanguage enum and its ordinal, so the native side stores positions in
 * the enum's declaration order.
 */
package com.ralsadex.tvapi.dtv;

import android.util.Log;

import com.ralsadex.tvapi.model.AudioInfo;
import com.ralsadex.tvapi.model.AudioLanguageInfo;
import com.ralsadex.tvapi.model.SignalInfo;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;

public class DtvPlayerApi {
    private static final String TAG = "DtvPlayerApi";
    private static DtvPlayerApi sInstance;

    private DtvPlayerApi() {

    }

    public static DtvPlayerApi getInstance() {
        if (DtvPlayerApi.sInstance == null) {
            synchronized (DtvPlayerApi.class) {
                if (DtvPlayerApi.sInstance == null) {
                    DtvPlayerApi.sInstance = new DtvPlayerApi();
                }
            }
        }
        return DtvPlayerApi.sInstance;
    }

    public int getSignalInfo(SignalInfo signalInfo) {
        Log.d(TAG, "Enter getSignalInfo");
        int ret = getSignalInfo_native(signalInfo);
        Log.d(TAG, "Leave getSignalInfo ret: " + ret);
        return ret;
    }

    /**
     * The caller's AudioLanguageInfo is handed to the native layer as is; only the status code is
     * returned here.
     */
    public int getDtvAudioLangInfo(AudioLanguageInfo audioLanguageInfo) {
        Log.d(TAG, "Enter getDtvAudioInfo");
        int ret = getDtvAudioLangInfo_native(audioLanguageInfo);
        Log.d(TAG, "Leave getDtvAudioInfo ret: " + ret);
        return ret;
    }

    public int setDtvAudioLangByIndex(int windowID, int audioIndex) {
        Log.d(TAG, "Enter setDtvAudioLangByIndex");
        int ret = setDtvAudioLangByIndex_native(windowID, audioIndex);
        Log.d(TAG, "Leave setDtvAudioLangByIndex ret: " + ret);
        return ret;
    }

    /**
     * The 0 start value is always overwritten by the native result.
     */
    public int getDolbyAudioInfo() {
        Log.d(TAG, "Enter getDolbyAudioInfo");
        int dolbyId = 0;
        dolbyId = getDolbyAudioInfo_native();
        Log.d(TAG, "Leave getDolbyAudioInfo dolbyId" + " == " + dolbyId);
        return dolbyId;
    }

    /**
     * Reads through getMTS_native, the counterpart of setMTS, using the same window id.
     */
    public int getAudioInfo(int windowID, AudioInfo audioInfo) {
        Log.d(TAG, "Enter getAudioInfo");
        int ret = getMTS_native(windowID, audioInfo);
        Log.d(TAG, "Leave getAudioInfo ret: " + ret);
        return ret;
    }

    public int setMTS(int windowID, int audMTSType) {
        Log.d(TAG, "Enter setMTS");
        int ret = setMTS_native(windowID, audMTSType);
        Log.d(TAG, "Leave setMTS ret: " + ret);
        return ret;
    }

    /**
     * Calls lang.ordinal() first, so a null lang throws NullPointerException before the native
     * layer is reached.
     */
    public void setFirstAudioLanguage(final EnTCLLanguage lang) {
        Log.d(TAG, "Enter setFirstAudioLanguage:" + lang);
        setFirstAudioLanguage_native(lang.ordinal());
        Log.d(TAG, "Leave setFirstAudioLanguage!");
    }

    public EnTCLLanguage getFirstAudioLanguage() {
        Log.d(TAG, "Enter getFirstAudioLanguage!");
        int ordinal = getFirstAudioLanguage_native();
        // Maps the native ordinal back by array position; for example, 2 gives the third declared
        // constant. A value below 0, or at least values().length, throws
        // ArrayIndexOutOfBoundsException.
        EnTCLLanguage language = EnTCLLanguage.values()[ordinal];
        Log.d(TAG, "Leave getFirstAudioLanguage:" + language);
        return language;
    }

    /**
     * Uses the same ordinal encoding as setFirstAudioLanguage, so reordering the EnTCLLanguage
     * constants changes which language a stored value names.
     */
    public void setSecondAudioLanguage(final EnTCLLanguage lang) {
        Log.d(TAG, "Enter setSecondAudioLanguage:" + lang);
        setSecondAudioLanguage_native(lang.ordinal());
        Log.d(TAG, "Leave setSecondAudioLanguage!");
    }

    public EnTCLLanguage getSecondAudioLanguage() {
        Log.d(TAG, "Enter getSecondAudioLanguage!");
        int ordinal = getSecondAudioLanguage_native();
        // Uses the same array-position lookup and range rule as getFirstAudioLanguage.
        EnTCLLanguage language = EnTCLLanguage.values()[ordinal];
        Log.d(TAG, "Leave getSecondAudioLanguage:" + language);
        return language;
    }

    /**
     * All natives here are static, so they receive no instance of this class.
     */
    private static native int getSignalInfo_native(SignalInfo signalInfo);

    private static native int setDtvAudioLangByIndex_native(int windowID, int audioIndex);

    private static native int getDtvAudioLangInfo_native(AudioLanguageInfo AudioLanguageInfo);

    private static native int getDolbyAudioInfo_native();

    private static native int setMTS_native(int windowID, int audMTSType);

    private static native int getMTS_native(int windowID, AudioInfo audioInfo);

    private static native void setFirstAudioLanguage_native(int lang);

    private static native int getFirstAudioLanguage_native();

    private static native void setSecondAudioLanguage_native(int lang);

    private static native int getSecondAudioLanguage_native();
}
