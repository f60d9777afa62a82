/*
 * Exposes the DTV teletext engine to binder clients as a singleton IDtvTeletextProxy stub that
 * forwards each call to the shared DtvTeletextApi. Commands pass through unchanged, enum arguments
 * become their ordinals, and int replies are mapped back onto enum constants after a range check.
 * Each method tests the API for null and swallows exceptions, returning false, a default enum
 * constant or an empty state object instead of failing the call. The static API reference is only
 * filled by the private constructor, which getInstance runs on first use.
 */
package com.ralsadex.tvservice.proxy;

import com.ralsadex.tvapi.dtv.DtvTeletextApi;
import com.ralsadex.tvmanager.aidl.IDtvTeletextProxy;
import com.ralsadex.tvmanager.vo.DtvTeletextShowState;
import com.ralsadex.tvmanager.vo.EnTCLDecPageLanguage;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLTeletextState;

public class DtvTeletextProxy extends IDtvTeletextProxy.Stub {

    private static final String TAG = "DtvTeletextProxy";
    private static DtvTeletextProxy sInstance = null;
    /**
     * Shared by every method; it stays null until the constructor runs, and while null every call
     * silently returns its default.
     */
    private static DtvTeletextApi dtvTeletextApi;
    
    private DtvTeletextProxy() {
        dtvTeletextApi = DtvTeletextApi.getInstance();
    }

    /**
     * Double-checked locking: the outer test avoids the lock once the instance exists, the inner
     * one keeps two racing threads from each building an instance.
     */
    public static DtvTeletextProxy getInstance() {
        if (sInstance == null) {
            synchronized (DtvTeletextProxy.class) {
                if (sInstance == null) {
                    sInstance = new DtvTeletextProxy();
                }
            }
        }
        return sInstance;
    }    
    
    /**
     * Returns false both when the engine reports failure and when the API is missing or throws, so
     * callers cannot tell these cases apart.
     */
    public boolean openTeletext() {
        boolean mRet = false;
        try {
            if (dtvTeletextApi != null) {
                mRet = dtvTeletextApi.openTeletext();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    public boolean isTeletextAvailable() {
        boolean mRet = false;
        try {
            if (dtvTeletextApi != null) {
                mRet = dtvTeletextApi.isTeletextAvailable();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    public boolean isTeletextRevealAvailable() {
        boolean mRet = false;
        try {
            if (dtvTeletextApi != null) {
                mRet = dtvTeletextApi.isTeletextRevealAvailable();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    public boolean isTeletextSubpateCycleAvailable() {
        boolean mRet = false;
        try {
            if (dtvTeletextApi != null) {
                mRet = dtvTeletextApi.isTeletextSubpateCycleAvailable();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    /**
     * Void commands such as reveal and subpage cycle give the client no sign of success, since
     * missing APIs and exceptions are both swallowed.
     */
    public void setTeletextReveal() {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.setTeletextReveal();
            }
        } catch (Exception e) {
        }
    }
    
    public void setTeletextSubpageCycleModel() {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.setTeletextSubpageCycleModel();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Unlike reveal and subpage cycle, half-screen passes back the engine's boolean result, false
     * on any failure.
     */
    public boolean setTeletextHalfScreen() {
        boolean mRet = false;
        try {
            if (dtvTeletextApi != null) {
                mRet = dtvTeletextApi.setTeletextHalfScreen();
            }
        } catch (Exception e) {
        }
       return mRet;
    }
    
    /**
     * Copies the three flags from the engine's model into a new client object; with no API or no
     * model the client gets a default-constructed state rather than null.
     */
    public DtvTeletextShowState getTeletextShowState() {
        DtvTeletextShowState mRet = new DtvTeletextShowState();
        try {
            if (dtvTeletextApi != null) {
                com.ralsadex.tvapi.model.DtvTeletextShowState state = dtvTeletextApi.getTeletextShowState();
                if (state != null) {
                    mRet.cycleSubPageState = state.getCycleSubPageState();
                    mRet.newsFlashState = state.getNewsFlashState();
                    mRet.reVealState = state.getReVealState();
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    public boolean getTeletextNewsFlashState() {
        boolean mRet = false;
        try {
            if (dtvTeletextApi != null) {
                mRet = dtvTeletextApi.getTeletextNewsFlashState();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    /**
     * The proxy keeps no state of its own between the wait and show calls for news flash and alarm
     * page; each is a single forward to the engine.
     */
    public void waitTeletextNewsFlash() {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.waitTeletextNewsFlash();
            }
        } catch (Exception e) {
        }
    }
    
    public void showTeletextNewsFlash() {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.showTeletextNewsFlash();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * The page number is passed through without any range check.
     */
    public void waitTeletextAlarmPage(int pageNumber) {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.waitTeletextAlarmPage(pageNumber);
            }
        } catch (Exception e) {
        }
    }
    
    public void showTeletextAlarmPage() {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.showTeletextAlarmPage();
            }
        } catch (Exception e) {
        }
    }
    
    public void closeTeletext() {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.closeTeletext();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * The enum's ordinal serves as the engine's language code; a null argument throws inside the
     * try and is ignored.
     */
    public void setTeletextLanguage(EnTCLLanguage lang) {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.setTeletextLanguage(lang.ordinal());
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Defaults to Chinese when the API is missing, throws, or replies outside 0 to
     * EN_TCL_LANGUAGE_MAX ordinal minus one; for example, a reply equal to MAX's ordinal keeps the
     * default.
     */
    public EnTCLLanguage getTeletextLanguage() {
        EnTCLLanguage mRet = EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE;
        try {
            if (dtvTeletextApi != null) {
                int lang = dtvTeletextApi.getTeletextLanguage();
                if (lang >= 0 && lang < EnTCLLanguage.EN_TCL_LANGUAGE_MAX.ordinal()) {
                    mRet = EnTCLLanguage.values()[lang];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    /**
     * Decoding language uses its own enum, EnTCLDecPageLanguage, separate from the display
     * language handled above, and is sent as its ordinal.
     */
    public void setDecodingLanguage(EnTCLDecPageLanguage  lang) {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.setDecodingLanguage(lang.ordinal());
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Falls back to EN_TCL_TELETEXT_LANG_WEST for a missing API, an exception, or a code outside
     * the EnTCLDecPageLanguage range.
     */
    public EnTCLDecPageLanguage getDecodingLanguage() {
        EnTCLDecPageLanguage mRet = EnTCLDecPageLanguage.EN_TCL_TELETEXT_LANG_WEST;
        try {
            if (dtvTeletextApi != null) {
                int lang = dtvTeletextApi.getDecodingLanguage();
                if (lang >= 0 && lang < EnTCLDecPageLanguage.EN_TCL_TELETEXT_LANG_MAX.ordinal()) {
                    mRet = EnTCLDecPageLanguage.values()[lang];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
        
    }
    
    /**
     * Raw key codes are forwarded as they arrive; the proxy does no mapping or filtering of its
     * own.
     */
    public void keyHandler(int keyCode) {
        try {
            if (dtvTeletextApi != null) {
                dtvTeletextApi.keyHandler(keyCode);
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Reports EN_TCL_TEXT_STATE_OFF whenever the engine cannot be reached or replies out of range,
     * so callers see a failure as teletext being off.
     */
    public EnTCLTeletextState getTeletextState() {
        EnTCLTeletextState mRet = EnTCLTeletextState.EN_TCL_TEXT_STATE_OFF;
        try {
            if (dtvTeletextApi != null) {
                int state = dtvTeletextApi.getTeletextState();
                if (state >= 0 && state < EnTCLTeletextState.EN_TCL_TEXT_STATE_MAX.ordinal()) {
                    mRet = EnTCLTeletextState.values()[state];
                }
            }
        } catch (Exception e) {
        }
        return mRet;

    }
    
}
