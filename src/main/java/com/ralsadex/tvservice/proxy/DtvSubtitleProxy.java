/*
 * Exposes the DTV subtitle engine to binder clients as a singleton IDtvSubtitleProxy stub that
 * forwards each call to the shared DtvSubtitleApi. Requests go straight through, and replies come
 * back converted from the engine's raw ints and model objects into the client-side enum and value
 * types. Every method checks for a null API and swallows exceptions, so a caller always gets a
 * fallback value (false, a default enum constant or a default-constructed info object) instead of
 * an error. The API reference is static but is only filled by the private constructor, which
 * getInstance runs on first use.
 */
package com.ralsadex.tvservice.proxy;

import com.ralsadex.tvapi.dtv.DtvSubtitleApi;
import com.ralsadex.tvmanager.aidl.IDtvSubtitleProxy;
import com.ralsadex.tvmanager.vo.DtvSubtitleInfo;
import com.ralsadex.tvmanager.vo.DtvSubtitleMenuService;
import com.ralsadex.tvmanager.vo.DtvSubtitleType;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLSubtitleMode;

import java.util.ArrayList;
import java.util.List;

public class DtvSubtitleProxy extends IDtvSubtitleProxy.Stub {

    private static final String TAG = "DtvSubtitleProxy";
    private static DtvSubtitleProxy sInstance = null;
    /**
     * Static, yet assigned only in the private constructor; every method tests it for null instead
     * of assuming construction has happened, and a null here turns each call into a no-op that
     * returns its default.
     */
    private static DtvSubtitleApi dtvSubtitleApi;
    
    private DtvSubtitleProxy() {
        dtvSubtitleApi = DtvSubtitleApi.getInstance();
    }

    /**
     * Builds the single instance lazily with double-checked locking: the outer null test skips the
     * lock on later calls, and the inner test stops two threads that both passed the outer one
     * from each constructing an instance.
     */
    public static DtvSubtitleProxy getInstance() {
        if (sInstance == null) {
            synchronized (DtvSubtitleProxy.class) {
                if (sInstance == null) {
                    sInstance = new DtvSubtitleProxy();
                }
            }
        }
        return sInstance;
    }    
    
    /**
     * Returns the engine's result, or false when the API is missing or throws; the same null check
     * and silent catch repeat in pause, resume and the other boolean calls, so a false never says
     * which of these happened.
     */
    public boolean openSubtitle() {
        boolean mRet = false;
        try {
            if (dtvSubtitleApi != null) {
                mRet = dtvSubtitleApi.openSubtitle();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    public boolean pauseSubtitle() {
        boolean mRet = false;
        try {
            if (dtvSubtitleApi != null) {
                mRet = dtvSubtitleApi.pauseSubtitle();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
    public boolean resumeSubtitle() {
        boolean mRet = false;
        try {
            if (dtvSubtitleApi != null) {
                mRet = dtvSubtitleApi.resumeSubtitle();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Copies the engine's subtitle model field by field into the client DtvSubtitleInfo. The
     * result is never null: with no API or no model, the caller gets a freshly constructed info
     * with default fields, and if an exception hits partway, fields already copied stay set while
     * subtitleServices may remain unassigned.
     */
    public DtvSubtitleInfo getSubtitleInfo() {
        DtvSubtitleInfo mRet = new DtvSubtitleInfo();
        try {
            if (dtvSubtitleApi != null) {
                com.ralsadex.tvapi.model.DtvSubtitleInfo info = dtvSubtitleApi.getSubtitleInfo();
                if (info != null) {
                    mRet.currentSubtitleIndex = info.getCurrentSubtitleIndex();
                    mRet.subtitleOn = info.getSubtitleOn();
                    mRet.subtitleServiceNumber = info.getSubtitleServiceNumber();
                    mRet.ttxstate = info.getTtxstate();
                    // Built even when the engine reports no services, so a present model always
                    // yields a non-null, possibly empty service list.
                    List<DtvSubtitleMenuService> menuServices = new ArrayList<DtvSubtitleMenuService>();
                    List<com.ralsadex.tvapi.model.DtvSubtitleMenuService> services = info.getSubtitleServices();
                    if (services != null && services.size() > 0) {
                        for (int i = 0; i < services.size(); i++) {
                            DtvSubtitleMenuService menuService = new DtvSubtitleMenuService();
                            menuService.refCount = services.get(i).getRefCount();
                            menuService.stringCodes = services.get(i).getStringCodes();
                            int lang = services.get(i).getLanguage();
                            // Starts at English and is replaced only when the raw code is a valid
                            // ordinal below EN_TCL_LANGUAGE_MAX; for example, -1 or any code at or
                            // past MAX keeps English instead of indexing outside values().
                            menuService.language = EnTCLLanguage.EN_TCL_LANGUAGE_ENGLISH;
                            if (lang >= 0 && lang < EnTCLLanguage.EN_TCL_LANGUAGE_MAX.ordinal()) {
                                menuService.language = EnTCLLanguage.values()[lang];
                            }
                            int type = services.get(i).getSubtitleType();
                            // Unlike language, the raw type is not used directly as an ordinal but
                            // first goes through getOrdinalThroughValue; that result is then
                            // range-checked against EN_SUBTITLING_TYPE_MAX and otherwise falls
                            // back to EN_SUBTITLING_TYPE_NORMAL_NO.
                            int ordinal = DtvSubtitleType.EnTCLDtvSubtitleType.getOrdinalThroughValue(type);
                            menuService.subtitleType = DtvSubtitleType.EnTCLDtvSubtitleType.EN_SUBTITLING_TYPE_NORMAL_NO;
                            if (ordinal >= 0 && ordinal < DtvSubtitleType.EnTCLDtvSubtitleType
                                    .EN_SUBTITLING_TYPE_MAX.ordinal()) {
                                menuService.subtitleType = DtvSubtitleType.EnTCLDtvSubtitleType.values()[ordinal];
                            }
                            menuServices.add(menuService);
                        }
                    }
                    mRet.subtitleServices = menuServices;
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public void setSubtitleEnable(boolean enable) {
        try {
            if (dtvSubtitleApi != null) {
                dtvSubtitleApi.setSubtitleEnable(enable);
            }
        } catch (Exception e) {
        }
    }

    public boolean isSubtitleEnable() {
        boolean mRet = false;
        try {
            if (dtvSubtitleApi != null) {
                mRet = dtvSubtitleApi.isSubtitleEnable();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Sends the enum's ordinal as the engine's int mode, so engine codes and enum declaration
     * order must agree; a null mode throws inside the try and is dropped silently.
     */
    public void setSubtitleMode(EnTCLSubtitleMode mode) {
        try {
            if (dtvSubtitleApi != null) {
                dtvSubtitleApi.setSubtitleMode(mode.ordinal());
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Falls back to EN_TCL_SUBTITLE_NORMAL when the API is absent, throws, or returns a code
     * outside 0 to EN_TCL_SUBTITLE_MAX ordinal minus one.
     */
    public EnTCLSubtitleMode getSubtitleMode() {
        EnTCLSubtitleMode mRet = EnTCLSubtitleMode.EN_TCL_SUBTITLE_NORMAL;
        try {
            if (dtvSubtitleApi != null) {
                int mode = dtvSubtitleApi.getSubtitleMode();
                if (mode >= 0 && mode < EnTCLSubtitleMode.EN_TCL_SUBTITLE_MAX.ordinal()) {
                    mRet = EnTCLSubtitleMode.values()[mode];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Passes the language's ordinal to the engine; the matching getter decodes the int back
     * through values(), so the pair round-trips only while enum order matches the engine's codes.
     */
    @Override
    public void setFirstSubtitleLanguage(EnTCLLanguage lang) {
        try {
            if (dtvSubtitleApi != null) {
                dtvSubtitleApi.setFirstSubtitleLanguage(lang.ordinal());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Defaults to Chinese on any failure or out-of-range code, unlike the second language and the
     * per-service language, which default to English.
     */
    @Override
    public EnTCLLanguage getFirstSubtitleLanguage() {
        EnTCLLanguage mRet = EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE;
        try {
            if (dtvSubtitleApi != null) {
                int lang = dtvSubtitleApi.getFirstSubtitleLanguage();
                if (lang >= 0 && lang < EnTCLLanguage.EN_TCL_LANGUAGE_MAX.ordinal()) {
                    mRet = EnTCLLanguage.values()[lang];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    @Override
    public void setSecondSubtitleLanguage(EnTCLLanguage lang) {
        try {
            if (dtvSubtitleApi != null) {
                dtvSubtitleApi.setSecondSubtitleLanguage(lang.ordinal());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public EnTCLLanguage getSecondSubtitleLanguage() {
        EnTCLLanguage mRet = EnTCLLanguage.EN_TCL_LANGUAGE_ENGLISH;
        try {
            if (dtvSubtitleApi != null) {
                int lang = dtvSubtitleApi.getSecondSubtitleLanguage();
                if (lang >= 0 && lang < EnTCLLanguage.EN_TCL_LANGUAGE_MAX.ordinal()) {
                    mRet = EnTCLLanguage.values()[lang];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * The index is forwarded unchecked, so any range check is the engine's; an exception becomes
     * false.
     */
    @Override
    public boolean openSubtitleByIndex(int index) {
        boolean mRet = false;
        try {
            if (dtvSubtitleApi != null) {
                mRet = dtvSubtitleApi.openSubtitleByIndex(index);
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    
}
