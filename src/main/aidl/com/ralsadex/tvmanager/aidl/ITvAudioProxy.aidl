package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.EnTCLAudioEqType;
import com.ralsadex.tvmanager.vo.EnTCLAudioInputLevelType;
import com.ralsadex.tvmanager.vo.EnTCLEchoMode;
import com.ralsadex.tvmanager.vo.EnTCLSoundMode;
import com.ralsadex.tvmanager.vo.EnTCLSoundScene;
import com.ralsadex.tvmanager.vo.EnTCLSpdifType;
import com.ralsadex.tvmanager.vo.TCLAudioFormat;
import com.ralsadex.tvmanager.vo.TCLAudioLanguageInfo;

/**
 * Sound settings; implemented by TvAudioProxy.
 */
interface ITvAudioProxy {
    void setSoundMode(in EnTCLSoundMode soundMode);
    EnTCLSoundMode getSoundMode();
    void setBalance(int balanceValue);
    int getBalance();
    void setAvcEnabled(boolean enabled);
    boolean getAvcEnabled();
    void setVolume(int volumeValue);
    int getVolume();
    void setMaxVolume(int maxValue);
    int getMaxVolume();
    boolean setAudioMuteEnabled(boolean enabled);
    boolean getAudioMuteEnabled();
    boolean setAudioDescriptionEnabled(boolean enabled);
    boolean getAudioDescriptionEnabled();
    boolean setSpdifOutMode(in EnTCLSpdifType type);
    EnTCLSpdifType getSpdifOutMode();
    boolean setSRSEnabled(boolean enabled);
    boolean getSRSEnabled();
    boolean setSoundScene(in EnTCLSoundScene soundScene);
    EnTCLSoundScene getSoundScene();
    boolean setInputLevel(in EnTCLAudioInputLevelType enAudioInputLevel, int level);
    int getInputLevel(in EnTCLAudioInputLevelType enAudioInputLevel);
    boolean setMicrophoneMute(boolean on);
    boolean obtainMicData(String path);
    boolean stopObtainMicData(String path);
    boolean setEchoMode(boolean enable, in EnTCLEchoMode echoMode);
    boolean setKeyShift(boolean enable, int keyShiftValue);
    int setSoundWideStereo(int value);
    int getSoundWideStereo();
    int setDtvAudioDelay(int value);
    int getDtvAudioDelay();
    int setAudioSpdifDelay(int value);
    int getAudioSpdifDelay();
    int setAudioDescriptionMixLevel(int value);
    int getAudioDescriptionMixLevel();
    int getAudioDtvStereoSoundMode();
    int setAudioDtvStereoSoundMode(int value);
    int setAudioFormat(int value);
    TCLAudioFormat getAudioFormat();
    int setAudioLanguageInfo(int Index);
    TCLAudioLanguageInfo getAudioLanguageInfo();
    void setSoundEqType(in EnTCLAudioEqType index, int value);
    int getSoundEqType(in EnTCLAudioEqType index);
    void setAudioSpeakerEnabled(boolean enabled);
    boolean getAudioSpeakerEnabled();
    boolean getMuteUi();
    boolean getStereoIs5p1Channel();
    boolean getHpPluginFlag();
    boolean setMuteUi(boolean flag);
}
