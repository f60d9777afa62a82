package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.DtvTeletextShowState;
import com.ralsadex.tvmanager.vo.EnTCLDecPageLanguage;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLTeletextState;

interface IDtvTeletextProxy {
    boolean openTeletext();
    boolean isTeletextAvailable();
    boolean isTeletextRevealAvailable();
    boolean isTeletextSubpateCycleAvailable();
    void setTeletextReveal();
    void setTeletextSubpageCycleModel();
    boolean setTeletextHalfScreen();
    DtvTeletextShowState getTeletextShowState();
    boolean getTeletextNewsFlashState();
    void waitTeletextNewsFlash();
    void showTeletextNewsFlash();
    void waitTeletextAlarmPage(int mTime);
    void showTeletextAlarmPage();
    void closeTeletext();
    void setTeletextLanguage(in EnTCLLanguage lang);
    EnTCLLanguage getTeletextLanguage();
    void setDecodingLanguage(in EnTCLDecPageLanguage lang);
    EnTCLDecPageLanguage getDecodingLanguage();
    void keyHandler(int keyCode);
    EnTCLTeletextState getTeletextState();
}
