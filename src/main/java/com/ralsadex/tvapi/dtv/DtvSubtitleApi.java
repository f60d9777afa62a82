/*
 * Bridges subtitle control to native code through one shared instance. Each public instance method
 * forwards to a private native counterpart and returns its result unchanged, so enablement, mode
 * and the first and second language choices are not held in Java fields. Mode and language values
 * travel as plain ints whose meaning is defined on the native side.
 */
package com.ralsadex.tvapi.dtv;

import com.ralsadex.tvapi.model.DtvSubtitleInfo;

public class DtvSubtitleApi {

    public static final String TAG = "DtvSubtitleApi";

    private static DtvSubtitleApi sInstance = null;

    private DtvSubtitleApi() {
    }

    /**
     * The lock is taken only while sInstance is still null, and the inner check stops a thread
     * that passed the first test from creating a second instance.
     */
    public static DtvSubtitleApi getInstance() {
        if (sInstance == null) {
            synchronized (DtvSubtitleApi.class) {
                if (sInstance == null) {
                    sInstance = new DtvSubtitleApi();
                }
            }
        }
        return sInstance;
    }

    public DtvSubtitleInfo getSubtitleInfo() {
        return getSubtitleInfo_native();
    }

    public boolean openSubtitle() {
        return openSubtitle_native();
    }

    public boolean pauseSubtitle() {
        return pauseSubtitle_native();
    }

    public boolean resumeSubtitle() {
        return resumeSubtitle_native();
    }

    public void setSubtitleEnable(boolean enable) {
        setSubtitleEnable_native(enable);
    }

    /**
     * Reads the flag through getSubtitleSate_native, which is the read-side counterpart of
     * setSubtitleEnable_native.
     */
    public boolean isSubtitleEnable() {
        return getSubtitleSate_native();
    }

    public void setSubtitleMode(int enumSubtitleMode) {
        setSubtitleMode_native(enumSubtitleMode);
    }

    public int getSubtitleMode() {
        return getSubtitleMode_native();
    }

    public void setFirstSubtitleLanguage(int firstSubtitleLang) {
        setFirstSubtitleLanguage_native(firstSubtitleLang);
    }

    public int getFirstSubtitleLanguage() {
        return getFirstSubtitleLanguage_native();
    }

    public void setSecondSubtitleLanguage(int secondSubtitleLang) {
        setSecondSubtitleLanguage_native(secondSubtitleLang);
    }

    public int getSecondSubtitleLanguage() {
        return getSecondSubtitleLanguage_native();
    }

    /**
     * Unlike openSubtitle, this passes an explicit index; its range is not checked here, and the
     * boolean result is returned as native code gives it.
     */
    public boolean openSubtitleByIndex(int subtitleIndex) {
        return openSubtitleByIndex_native(subtitleIndex);
    }

    private native DtvSubtitleInfo getSubtitleInfo_native();

    private native boolean openSubtitle_native();

    private native boolean pauseSubtitle_native();

    private native boolean resumeSubtitle_native();

    private native void setSubtitleEnable_native(boolean enable);

    private native boolean getSubtitleSate_native();

    private native void setSubtitleMode_native(int enumSubtitleMode);

    private native int getSubtitleMode_native();

    private native void setFirstSubtitleLanguage_native(int firstSubtitleLang);

    private native int getFirstSubtitleLanguage_native();

    private native void setSecondSubtitleLanguage_native(int secondSubtitleLang);

    private native int getSecondSubtitleLanguage_native();

    private native boolean openSubtitleByIndex_native(int subtitleIndex);
}
