package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.EnTCLAutoStanbyMode;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;

interface ITvFunctionProxy {
    EnTCLLanguage getMenuLanguage();
    void setMenuLanguage(in EnTCLLanguage language);
    void setAutoStandbyMode(in EnTCLAutoStanbyMode mode);
    EnTCLAutoStanbyMode getAutoStandbyMode();
    int powerOff();
    int cancelPowerOff();
    int resetDefault();
    boolean isHbbtvOn();
    void setHbbtvOn(boolean on);
    String getDivxDeactivecode();
    String getDivxRegcode();
    void setPowerBacklight(boolean on);
    boolean getPowerBacklightSate();
    void setIpepgGuideSwitch(boolean on);
    boolean getIpepgGuideSwitch();
    boolean readyForReboot();
    boolean sitaTerminate();
}
