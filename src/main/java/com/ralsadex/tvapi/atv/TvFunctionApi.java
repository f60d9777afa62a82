/*
 * Groups general TV functions behind static native calls: standby mode, menu language, power-off,
 * reset, several feature switches and code strings. Each public method forwards to exactly one
 * native and returns its result unchanged, so whatever the int codes mean is decided in native
 * code. Apart from the lazily created instance, the class keeps no state.
 */
package com.ralsadex.tvapi.atv;

/**
 * Declares no constructor, so the implicit public one lets callers create instances besides the
 * one getInstance returns. Because every native is static, such instances behave the same.
 */
public class TvFunctionApi {

    public final static String TAG = "TvFunctionApi";

    private static TvFunctionApi sInstance = null;
    
    /**
     * The second null check inside the class lock keeps two racing first callers from each
     * creating an instance.
     */
    public static TvFunctionApi getInstance() {
        if (sInstance == null) {
            synchronized (TvFunctionApi.class) {
                if (sInstance == null) {
                    sInstance = new TvFunctionApi();
                }
            }
        }
        return sInstance;
    }
    
    public void setAutoStandbyMode(int mode) {
        setAutoStandbyMode_native(mode);
    }

    public int getAutoStandbyMode() {
        return getAutoStandbyMode_native();
    }
    
    public int getMenuLanguage() {
        return getMenuLanguage_native();
    }

    /**
     * The language is an int code passed through as is; no mapping to a locale happens here.
     */
    public void setMenuLanguage(int language) {
        setMenuLanguage_native(language);
    }
    
    public int powerOff() {
        return powerOff_native();
    }
    
    /**
     * Returns the native result as is; this class keeps nothing from powerOff that could be
     * checked here.
     */
    public int cancelPowerOff() {
        return cancelPowerOff_native();
    }
    
    public int resetDefault() {
        return resetDefault_native();
    }
    
    public boolean isHbbtvOn() {
        return isHbbtvOn_native();
    }
    
    public void setHbbtvOn(boolean on) {
        setHbbtvOn_native(on);
    }
    
    public String getDivxRegcode() {
        return getDivxRegcode_native();
    }
    
    public String getDivxDeactivecode() {
        return getDivxDeactivecode_native();
    }
    
    public void setPowerBacklight(boolean on) {
        setPowerBacklight_native(on);
    }
    
    public boolean getPowerBacklightSate() {
        return getPowerBacklightSate_native();
    }
    
    public void setIpepgGuideSwitch(boolean on) {
        setIpepgGuideSwitch_native(on);
    }
    
    public boolean getIpepgGuideSwitch() {
        return getIpepgGuideSwitch_native();
    }
    
    public int readyForReboot() {
        return readyForReboot_native();
    }
    
    public int sitaTerminate() {
        return sitaTerminate_native();
    }
    
    private static native int	getAutoStandbyMode_native();

    private static native void	setAutoStandbyMode_native(int mode);

    private static native int	getMenuLanguage_native();

    private static native void	setMenuLanguage_native(int language);

    private static native int	powerOff_native();
    
    private static native int cancelPowerOff_native();
    private static native int resetDefault_native();
    private static native boolean isHbbtvOn_native();
    private static native void setHbbtvOn_native(boolean on);
    private static native String getDivxRegcode_native();
    private static native String getDivxDeactivecode_native();
    private static native void setPowerBacklight_native(boolean on);
    private static native boolean getPowerBacklightSate_native();
    private static native void setIpepgGuideSwitch_native(boolean on);
    private static native boolean getIpepgGuideSwitch_native();
    private static native int readyForReboot_native();
    private static native int sitaTerminate_native();
    
}
