package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.DateInformation;
import com.ralsadex.tvmanager.vo.EnTCLAustraliaRegion;
import com.ralsadex.tvmanager.vo.EnTCLPowerTimerMode;
import com.ralsadex.tvmanager.vo.EnTCLSleepTimer;
import com.ralsadex.tvmanager.vo.EnTCLTimeZone;
import com.ralsadex.tvmanager.vo.TimeInformation;

interface ITvAlarmProxy {
    EnTCLTimeZone getTimeZone();
    void setTimeZone(in EnTCLTimeZone timeZone);
    boolean getTimeSync();
    void setTimeSync(boolean sync);
    DateInformation getCurrentDate();
    void setCurrentDate(in DateInformation date);
    TimeInformation getCurrentTime();
    void setCurrentTime(in TimeInformation time);
    TimeInformation getPowerOnTime();
    void setPowerOnTime(in TimeInformation time);
    TimeInformation getPowerOffTime();
    void setPowerOffTime(in TimeInformation time);
    EnTCLSleepTimer getSleepTimerType();
    void setSleepTimerType(in EnTCLSleepTimer timer);
    EnTCLPowerTimerMode getPowerOffTimerMode();
    void setPowerOffTimerMode(in EnTCLPowerTimerMode mode);
    EnTCLPowerTimerMode getPowerOnTimerMode();
    void setPowerOnTimerMode(in EnTCLPowerTimerMode mode);
    int getSleepTime();
    EnTCLAustraliaRegion getAustraliaRegion();
    void setAustraliaRegion(in EnTCLAustraliaRegion type);
    int getClockOffset();
}
