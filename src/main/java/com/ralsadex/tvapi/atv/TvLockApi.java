/*
 * Manages a parental rating, a numeric system password and several locks (system, front panel,
 * installation and per input source) through instance native methods. Setters return nothing, so a
 * failed native write is not visible to callers. Getters and checks return the native value as is.
 * Per-source calls take an input source number that is passed through unchanged.
 */
package com.ralsadex.tvapi.atv;

public class TvLockApi{
    public static final String TAG = "TvLockApi";
    private static TvLockApi  sInstance = null;
    
    private TvLockApi() {
    }

    public static TvLockApi getInstance() {
        if (sInstance == null) {
            synchronized (TvLockApi.class) {
                if (sInstance == null) {
                    sInstance = new TvLockApi();
                }
            }
        }
        return sInstance;
    }
    public int getParentalControlRating() {
        return getParentalControlRating_native();
    }
    public void setParentalControlRating(int rating) {
        setParentalControlRating_native(rating);
    }
    /**
     * The password is an int, so a code typed as 0123 and one typed as 123 are the same value
     * here.
     */
    public int getSystemPassword() {
        return getSystemPassword_native();
    }
    public void setSystemPassword(int password) {
        setSystemPassword_native(password);
    }
    /**
     * The comparison happens in native code; this method only returns its boolean.
     */
    public boolean checkSystemPassword(int password) {
        return checkSystemPassword_native(password);
    }
    public void setSystemLock(boolean islocked) {
        setSystemLock_native(islocked);
    }
    public boolean isSystemLock() {
        return isSystemLock_native();
    }
    public void setFrontPanelLock(boolean islocked) {
        setFrontPanelLock_native(islocked);
    }
    public boolean isFrontPanelLock() {
        return isFrontPanelLock_native();
    }
    public void setInstallationLock(boolean islocked) {
        setInstallationLock_native(islocked);
    }
    public boolean isInstallationLock() {
        return isInstallationLock_native();
    }
    /**
     * Locks or unlocks one input source number. The matching reads are isInputSourceLock and
     * isInputSourceTempUnLock.
     */
    public void setInputSourceLock(int inputSource, boolean islocked) {
        setInputSourceLock_native(inputSource, islocked);
    }
    public boolean isInputSourceLock(int inputSource) {
        return isInputSourceLock_native(inputSource);
    }
    
    public boolean isInputSourceTempUnLock(int inputSource) {
        return isInputSourceTempUnLock_native(inputSource);
    }
    
	/**
	 * Clears locks in a single native call; which locks are cleared is decided in native code.
	 */
	public void cleanAllLock() {
		cleanAllLock_native();
	}

    private native int getParentalControlRating_native();

    private native void setParentalControlRating_native(int rating);

    private native int getSystemPassword_native();

    private native void setSystemPassword_native(int password);

    private native boolean checkSystemPassword_native(int password);

    private native void setSystemLock_native(boolean islock);

    private native boolean isSystemLock_native();

    private native void setFrontPanelLock_native(boolean islock);

    private native boolean isFrontPanelLock_native();

    private native void setInstallationLock_native(boolean islock);

    private native boolean isInstallationLock_native();

    private native void setInputSourceLock_native(int inputSource, boolean islock);
    
    private native boolean isInputSourceLock_native(int inputSource);

    private native void cleanAllLock_native();

    private native boolean isInputSourceTempUnLock_native(int inputSource);
}
