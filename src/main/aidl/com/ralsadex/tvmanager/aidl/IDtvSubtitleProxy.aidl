package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.DtvSubtitleInfo;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLSubtitleMode;

interface IDtvSubtitleProxy {
    boolean openSubtitle();
    boolean pauseSubtitle();
    boolean resumeSubtitle();
    DtvSubtitleInfo getSubtitleInfo();
    void setSubtitleEnable(boolean enable);
    boolean isSubtitleEnable();
    void setSubtitleMode(in EnTCLSubtitleMode mode);
    EnTCLSubtitleMode getSubtitleMode();
    void setFirstSubtitleLanguage(in EnTCLLanguage lang);
    EnTCLLanguage getFirstSubtitleLanguage();
    void setSecondSubtitleLanguage(in EnTCLLanguage lang);
    EnTCLLanguage getSecondSubtitleLanguage();
    boolean openSubtitleByIndex(int index);
}
