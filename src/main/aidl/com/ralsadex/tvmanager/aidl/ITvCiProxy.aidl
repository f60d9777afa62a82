package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.IDtvCamListener;
import com.ralsadex.tvmanager.vo.EnTCLCamNtyType;
import com.ralsadex.tvmanager.vo.EnTCLMmiType;

interface ITvCiProxy {
    void answerMenu(int AnsMenuId);
    void enterMenu();
    void backMenu();
    void close();
    boolean isCAMInserted();
    boolean answerEnq(String EnqAnswer);

    boolean isBlindAns();
    boolean isDataExisted();
    EnTCLMmiType getMmiType();
    EnTCLCamNtyType getCamNtyType();
    int getEnqAnsLength();
    String getEnqString();
    byte getMenuChoiceNumber();
    String getMenuTitleString();
    int getMenuTitleLength();
    String getMenuSubtitleString();
    int getMenuSubtitleLength();
    String getMenuBottomString();
    int getMenuBottomLength();
    String getMenuSelectionString(int choice);

    void registerDtvCamListener(IDtvCamListener cb);
    void unregisterDtvCamListener(IDtvCamListener cb);
}
