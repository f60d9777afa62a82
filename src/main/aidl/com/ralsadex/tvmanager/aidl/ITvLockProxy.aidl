package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.EnTCLInputSource;

interface ITvLockProxy {
    int getParentalControlRating();
    void setParentalControlRating(int rating);
    int getSystemPassword();
    boolean checkSystemPassword(int psw);
    void setSystemPassword(int psw);
    void setSystemLock(boolean islocked);
    boolean isSystemLock();
    void setFrontPanelLock(boolean islocked);
    boolean isFrontPanelLock();
    void setInstallationLock(boolean islocked);
    boolean isInstallationLock();
    void setInputSourceLock(in EnTCLInputSource inputSource, boolean islocked);
    boolean isInputSourceLock(in EnTCLInputSource inputSource);
    boolean isInputSourceTempUnLock(in EnTCLInputSource inputSource);
    void cleanAllLock();
}
