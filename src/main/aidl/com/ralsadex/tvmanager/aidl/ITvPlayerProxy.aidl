package com.ralsadex.tvmanager.aidl;

import android.view.Surface;
import com.ralsadex.tvmanager.IAtvPlayerEventCallback;
import com.ralsadex.tvmanager.IAudioLanguageListener;
import com.ralsadex.tvmanager.IInputSourceSwitchCallback;
import com.ralsadex.tvmanager.ITOTUpdateCallBack;
import com.ralsadex.tvmanager.ITvFunctionListener;
import com.ralsadex.tvmanager.vo.AudioLangInfo;
import com.ralsadex.tvmanager.vo.DtvProgramSignalInfo;
import com.ralsadex.tvmanager.vo.EnTCLAudioChannel;
import com.ralsadex.tvmanager.vo.EnTCLAvVideoInput;
import com.ralsadex.tvmanager.vo.EnTCLBridgeTiming;
import com.ralsadex.tvmanager.vo.EnTCLDolbyAudioInfo;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLLocation;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.EnTCLProjectType;
import com.ralsadex.tvmanager.vo.EnTCLScreenMode;
import com.ralsadex.tvmanager.vo.EnTCLSignalStatus;
import com.ralsadex.tvmanager.vo.EnTCLSourceName;
import com.ralsadex.tvmanager.vo.EnTCLWindow;
import com.ralsadex.tvmanager.vo.VideoInfo;

/**
 * Input source, signal, DTV audio and player settings, and the player-side event callbacks.
 */
interface ITvPlayerProxy {
    void registerInputSourceSwitchCallback(String name, IInputSourceSwitchCallback cb);
    void unregisterInputSourceSwitchCallback(String name, IInputSourceSwitchCallback cb);
    void registerFunctionListenerCallback(String name, ITvFunctionListener cb);
    void unregisterFunctionListenerCallback(String name, ITvFunctionListener cb);
    void registerAtvPlayerEventCallback(String name, IAtvPlayerEventCallback cb);
    void unregisterAtvPlayerEventCallback(String name, IAtvPlayerEventCallback cb);

    boolean setSurface(in Surface surface);
    EnTCLInputSource getInputSource();
    EnTCLInputSource getLastestSavedSource();
    void setInputSource(in EnTCLInputSource source, boolean save);
    boolean isHdmiMode();
    boolean middleWareFinalize();
    void startAtv();
    boolean isSignalStable(in EnTCLWindow window);
    EnTCLProjectType getProjectType();
    VideoInfo getVideoInfo();
    EnTCLScreenMode getScreenModeStatus();
    boolean isInserted(in EnTCLInputSource source);
    EnTCLSignalStatus getSignalStatus(in EnTCLWindow window);

    void registerTOTUpdateListener(ITOTUpdateCallBack cb);
    void unregisterTOTUpdateListener(ITOTUpdateCallBack cb);

    AudioLangInfo getDtvAudioLangInfo();
    void setDtvAudioLangInfo(int audioLangIndex);
    EnTCLDolbyAudioInfo getDolbyAudioInfo();
    EnTCLAudioChannel getDtvAudioChannel();
    void setDtvAudioChannel(in EnTCLAudioChannel audioChannel);

    void setDtvType(in EnTCLDtvType enDtvType);
    EnTCLDtvType getDtvType();
    boolean isDTMBSupport();
    boolean facSetDtvTypeAndSelectProgram(in EnTCLDtvType enDtvType, int index);
    DtvProgramSignalInfo getCurrentSignalInfo();

    void setChildrenMode(boolean enable);
    boolean getChildrenMode();
    boolean getSupportChildrenMode();
    void enableSignalForChildrenMode(boolean enable);

    EnTCLLocation getLocation();
    void setLocation(in EnTCLLocation input);
    void setInputSourceName(in EnTCLInputSource input, in EnTCLSourceName name);
    EnTCLSourceName getInputSourceName(in EnTCLInputSource input);
    void setAvVideoInput(in EnTCLAvVideoInput avVideoType);
    EnTCLAvVideoInput getAvVideoInput();

    void setFirstAudioLanguage(in EnTCLLanguage lang);
    EnTCLLanguage getFirstAudioLanguage();
    void setSecondAudioLanguage(in EnTCLLanguage lang);
    EnTCLLanguage getSecondAudioLanguage();

    EnTCLMemberServiceType getLastServiceType();
    void setLastServiceType(in EnTCLMemberServiceType input);
    boolean setSignalBridgeTiming(in EnTCLBridgeTiming type);

    void registerAudioLangListener(String name, IAudioLanguageListener cb);
}
