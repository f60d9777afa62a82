package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.ITvCecListener;
import com.ralsadex.tvmanager.vo.CecConfigInfo;
import com.ralsadex.tvmanager.vo.CecDeviceInfo;

interface ITvCecProxy {
    void setCecConfiguration(in CecConfigInfo cecConfigInfo);
    CecConfigInfo getCecConfiguration();
    void cecPassThrough(int keyCode);
    int getCecDeviceTotalNum();
    List<CecDeviceInfo> getCecDeviceInfo();
    void cecPowerOnDeviceByNum(int devNum);
    void cecStandbyDeviceByNum(int devNum);
    boolean getCecAmplifierStatus(int devNum);
    void setCecAmplifierStatus(int devNum, boolean status);
    void switchPvrRecordingToCec(boolean sw);
    void setTLinkEnable(boolean enable);
    boolean isTLinkEnable();
    void registerCecListener(ITvCecListener cecCallback);
    void unregisterCecListener(ITvCecListener cecCallback);
    int getId();
    boolean isSupportARC();
    boolean isMute();
    int getVolume();
}
