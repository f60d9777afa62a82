/*
 * Exposes native teletext control through one shared instance. Each public instance method
 * forwards to a private native method and returns its result untouched, so the class holds no
 * teletext state and adds no argument checks. The availability queries for reveal and subpage
 * cycling sit beside setters that take no argument and return nothing, so the setters themselves
 * give the caller no confirmation. In the alarm-page pair, waitTeletextAlarmPage carries a page
 * number while showTeletextAlarmPage carries none.
 */
package com.ralsadex.tvapi.dtv;

import com.ralsadex.tvapi.model.DtvTeletextShowState;

public class DtvTeletextApi {

    public static final String TAG = "DtvTeletextApi";
    private static DtvTeletextApi sInstance = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private DtvTeletextApi() {

    }

    /**
     * The outer null test avoids locking after creation, and the inner test inside the lock
     * prevents two racing threads from each constructing an instance.
     */
    public static DtvTeletextApi getInstance() {
        if (sInstance == null) {
            synchronized (DtvTeletextApi.class) {
                if (sInstance == null) {
                    sInstance = new DtvTeletextApi();
                }
            }
        }
        return sInstance;
    }

    public boolean openTeletext() {
        return openTeletext_native();
    }

    public void closeTeletext() {
        closeTeletext_native();
    }

    public boolean isTeletextAvailable() {
        return isTeletextAvailable_native();
    }

    public boolean isTeletextRevealAvailable() {
        return isTeletextRevealAvailable_native();
    }

    public boolean isTeletextSubpateCycleAvailable() {
        return isTeletextSubpateCycleAvailable_native();
    }

    /**
     * Takes no argument and returns nothing, so a caller wanting to know beforehand whether reveal
     * applies has to ask isTeletextRevealAvailable.
     */
    public void setTeletextReveal() {
        setTeletextReveal_native();
    }

    public void setTeletextSubpageCycleModel() {
        setTeletextSubpageCycleModel_native();
    }

    /**
     * Unlike the reveal and subpage setters, this returns the native boolean result to the caller.
     */
    public boolean setTeletextHalfScreen() {
        return setTeletextHalfScreen_native();
    }

    public DtvTeletextShowState getTeletextShowState() {
        return getTeletextShowState_native();
    }

    public boolean getTeletextNewsFlashState() {
        return getTeletextNewsFlashState_native();
    }

    public void waitTeletextNewsFlash() {
        waitTeletextNewsFlash_native();
    }

    public void showTeletextNewsFlash() {
        showTeletextNewsFlash_native();
    }

    /**
     * The page number is the only argument in the alarm-page pair, since showTeletextAlarmPage
     * passes none.
     */
    public void waitTeletextAlarmPage(int pageNumber) {
        waitTeletextAlarmPage_native(pageNumber);
    }

    public void showTeletextAlarmPage() {
        showTeletextAlarmPage_native();
    }

    public void setTeletextLanguage(int language) {
        setTeletextLanguage_native(language);
    }

    public int getTeletextLanguage() {
        return getTeletextLanguage_native();
    }

    public void setDecodingLanguage(int language) {
        setDecodingLanguage_native(language);
    }

    public int getDecodingLanguage() {
        return getDecodingLanguage_native();
    }

    /**
     * Key codes are forwarded as raw ints, with no filtering or translation done here.
     */
    public void keyHandler(int key) {
        keyHandler_native(key);
    }

    public int getTeletextState() {
        return getTeletextState_native();
    }

    private native boolean openTeletext_native();

    private native void closeTeletext_native();

    private native boolean isTeletextAvailable_native();

    private native boolean isTeletextRevealAvailable_native();

    private native boolean isTeletextSubpateCycleAvailable_native();

    private native void setTeletextReveal_native();

    private native void setTeletextSubpageCycleModel_native();

    private native boolean setTeletextHalfScreen_native();

    private native DtvTeletextShowState getTeletextShowState_native();

    private native boolean getTeletextNewsFlashState_native();

    private native void waitTeletextNewsFlash_native();

    private native void showTeletextNewsFlash_native();

    private native void waitTeletextAlarmPage_native(int pageNumber);

    private native void showTeletextAlarmPage_native();

    private native void setTeletextLanguage_native(int language);

    private native int getTeletextLanguage_native();

    private native void setDecodingLanguage_native(int language);

    private native int getDecodingLanguage_native();

    private native void keyHandler_native(int key);

    private native int getTeletextState_native();
}
