/*
 * Acts as a Binder stub that forwards every audio request from the service interface to the single
 * TvAudioApi instance fetched in the private constructor. Enum arguments are turned into integer
 * codes before the call, and integer results are turned back into enum constants or booleans.
 * Boolean setters count any result other than -1 as success; setMuteUi instead requires exactly 0.
 * Boolean getters treat only positive values as enabled. If the api reference is null, each method
 * skips the native call and returns its starting default (0, -1, false, a fallback enum constant
 * or a new value object).
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteException;
import android.util.Log;

import com.ralsadex.tvapi.atv.TvAudioApi;
import com.ralsadex.tvmanager.aidl.ITvAudioProxy;
import com.ralsadex.tvmanager.vo.EnTCLAudioEqType;
import com.ralsadex.tvmanager.vo.EnTCLAudioInputLevelType;
import com.ralsadex.tvmanager.vo.EnTCLEchoMode;
import com.ralsadex.tvmanager.vo.EnTCLSoundMode;
import com.ralsadex.tvmanager.vo.EnTCLSoundScene;
import com.ralsadex.tvmanager.vo.EnTCLSpdifType;
import com.ralsadex.tvmanager.vo.TCLAudioFormat;
import com.ralsadex.tvmanager.vo.TCLAudioLanguageInfo;

public class TvAudioProxy extends ITvAudioProxy.Stub {

    private static final String TAG = "TvAudioProxy";
    private static final boolean LOGD = true;
    /**
     * Built lazily by getInstance; volatile so the double-checked lock below publishes a fully
     * constructed proxy to other threads.
     */
    private static volatile TvAudioProxy sInstance;
    /**
     * Static but assigned only in the constructor, so it stays null until getInstance has created
     * the proxy once.
     */
    private static TvAudioApi tvAudioApi;

    private TvAudioProxy () {
        tvAudioApi = TvAudioApi.getInstance();
    }

    public static TvAudioProxy getInstance () {
        // The outer check avoids taking the class lock on every call; the inner check stops two
        // racing threads from each building a proxy.
        if (null == sInstance) {
            synchronized (TvAudioProxy.class) { 
                if (null == sInstance) {
                    sInstance = new TvAudioProxy();
                }
            }
        }
        return sInstance;
    }

    public void setSoundMode(EnTCLSoundMode soundMode) throws RemoteException {
        int eSoundMode = 0;
        // Switching on a null enum throws NullPointerException before the api is touched;
        // constants not listed keep code 0, the same code sent for standard mode (for example
        // movie sends 2, but an unlisted mode sends 0).
        switch (soundMode) {
            case EN_TCL_STANDARD:
                eSoundMode = 0;
                break;
            
            case EN_TCL_MUSIC:
                eSoundMode = 1;
                break;
            
            case EN_TCL_MOVIE:
                eSoundMode = 2;
                break;
                
            case EN_TCL_NEWS:
                eSoundMode = 3;
                break;
                
            case EN_TCL_USER:
                eSoundMode = 4;
                break;
                
            case EN_TCL_SUBWOOFER:
                eSoundMode = 5;
                break;

            default:
                break;
        }
        
        if (tvAudioApi != null) {
            tvAudioApi.setAudioMode(eSoundMode);
        }
    }

    public EnTCLSoundMode getSoundMode() throws RemoteException {
        int soundMode = 0;
        if (tvAudioApi != null) {
            soundMode = tvAudioApi.getAudioMode();
        }
        // The native code is used directly as an index into the enum's declaration order, so that
        // order must match the native numbering; a code of -1 or one past the last constant falls
        // back to standard instead of throwing ArrayIndexOutOfBoundsException.
        if (soundMode > -1 && soundMode < EnTCLSoundMode.values().length) {
            return EnTCLSoundMode.values()[soundMode];
        }
        return EnTCLSoundMode.EN_TCL_STANDARD;
    }

    public void setBalance(int balanceValue) throws RemoteException {
        if (tvAudioApi != null) {
            tvAudioApi.setBalance(balanceValue);
        }
    }

    public int getBalance() throws RemoteException {
        int balance = 0;
        if (tvAudioApi != null) {
            balance = tvAudioApi.getBalance();
        }
        return balance;
    }

    public void setAvcEnabled(boolean enabled) throws RemoteException {
        if (tvAudioApi != null) {
            tvAudioApi.setAvcEnabled(enabled);
        }
    }

    public boolean getAvcEnabled() throws RemoteException {
        int avc = 0;
        if (tvAudioApi != null) {
            avc = tvAudioApi.getAvcEnabled();
        }
        // Only a positive native value means enabled; 0 and negative values both read as disabled.
        return (avc > 0) ? true : false;
    }

    public void setVolume(int volumeValue) throws RemoteException {
        if (tvAudioApi != null) {
            tvAudioApi.setVolume(volumeValue);
        }
    }

    public int getVolume() throws RemoteException {
        int volume = 0;
        if (tvAudioApi != null) {
            volume = tvAudioApi.getVolume();
        }
        return volume;
    }

    public void setMaxVolume(int maxValue) throws RemoteException {
        if (tvAudioApi != null) {
            tvAudioApi.setMaxVolume(maxValue);
        }
    }

    public int getMaxVolume() throws RemoteException {
        int max = 0;
        if (tvAudioApi != null) {
            max = tvAudioApi.getMaxVolume();
        }
        return max;
    }

    public boolean setAudioMuteEnabled(boolean enabled) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setAudioMuteEnabled(enabled);
        }
        // Only -1 marks failure, so other negative codes still report success; with no api the
        // state stays -1 and the caller sees false.
        return (state != -1) ? true : false;
    }

    public boolean getAudioMuteEnabled() throws RemoteException {
        int mute = 0;
        if (tvAudioApi != null) {
            mute = tvAudioApi.getAudioMuteEnabled();
        }
        return (mute > 0) ? true : false;
    }

    public boolean setAudioDescriptionEnabled(boolean enabled) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setAudioDescriptionEnabled(enabled);
        }
        return (state != -1) ? true : false;
    }

    public boolean getAudioDescriptionEnabled() throws RemoteException {
        int des = 0;
        if (tvAudioApi != null) {
            des = tvAudioApi.getAudioDescriptionEnabled();
        }
        return (des > 0) ? true : false;
    }
    
    public boolean setSpdifOutMode(EnTCLSpdifType type) throws RemoteException {
        int typeArg = 0;
        int state = -1;

        // off, PCM and auto map to 0, 1 and 2; any other constant keeps 0 and is sent as off, and
        // a null type throws before the api check.
        switch (type) {
        case EN_TCL_OFF:
            typeArg = 0;
            break;
        case EN_TCL_PCM:
            typeArg = 1;
            break;
        case EN_TCL_AUTO:
            typeArg = 2;
            break;
        default:
            break;
        }
        
        if (tvAudioApi != null) {
            state = tvAudioApi.setSpdifOutMode(typeArg);
        }
        return (state != -1) ? true : false;
    }
    
    public EnTCLSpdifType getSpdifOutMode() throws RemoteException {
        int spdifType = 0;
        if (tvAudioApi != null) {
            spdifType = tvAudioApi.getSpdifOutMode();
        }
        // Same index-into-values lookup as getSoundMode, falling back to off for codes outside the
        // enum's range.
        if (spdifType > -1 && spdifType < EnTCLSpdifType.values().length) {
            return EnTCLSpdifType.values()[spdifType];
        }
        return EnTCLSpdifType.EN_TCL_OFF;
    }

    public boolean setSRSEnabled(boolean enabled) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setSRSEnabled(enabled);
        }
        return (state != -1) ? true : false;
    }
    
    public boolean getSRSEnabled() throws RemoteException {
        int srs = 0;
        if (tvAudioApi != null) {
            srs = tvAudioApi.getSRSEnabled();
        }
        return (srs > 0) ? true : false;
    }

    public boolean setSoundScene(EnTCLSoundScene soundScene) throws RemoteException {
        int sceneIndex = 0;
        int state = -1;
        // Desktop sends 0 and hang-up sends 1; any other scene is sent as 0, the desktop code.
        switch (soundScene) {
            case EN_TCL_DESKTOP:
                sceneIndex = 0;
                break;
            
            case EN_TCL_HANGUP:
                sceneIndex = 1;
                break;

            default:
                break;
        }
        
        if (tvAudioApi != null) {
            state = tvAudioApi.setSoundScene(sceneIndex);
        }
        return (state != -1) ? true : false;
    }

    public EnTCLSoundScene getSoundScene() throws RemoteException {
        int sceneIndex = 0;
        if (tvAudioApi != null) {
            sceneIndex = tvAudioApi.getSoundScene();
        }
        // Out-of-range scene codes fall back to desktop instead of indexing past the enum.
        if (sceneIndex > -1 && sceneIndex < EnTCLSoundScene.values().length) {
            return EnTCLSoundScene.values()[sceneIndex];
        }
        return EnTCLSoundScene.EN_TCL_DESKTOP;
    }

    public boolean setInputLevel(EnTCLAudioInputLevelType enAudioInputLevel, int level)
            throws RemoteException {
        int state = -1;
        int dev = 0;
        // Compared with == rather than switch, so a null or unlisted level type does not throw and
        // simply selects device 0, the same device as the MP3 input.
        if ( enAudioInputLevel == EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MP3_IN) {
            dev = 0;
        } else if (enAudioInputLevel == EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MIC_IN){
            dev = 1;
        }
        
        if (tvAudioApi != null) {
            state = tvAudioApi.setKtvVolume(dev, level);
        }
        return (state != -1) ? true : false;
    }

    public int getInputLevel(EnTCLAudioInputLevelType enAudioInputLevel) throws RemoteException {
        int level = 0;
        int dev = 0;
        // Uses the same type-to-device mapping as setInputLevel, so a level written for one input
        // type is read back from the same device number.
        if ( enAudioInputLevel == EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MP3_IN) {
            dev = 0;
        } else if (enAudioInputLevel == EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MIC_IN){
            dev = 1;
        }
        
        if (tvAudioApi != null) {
            level = tvAudioApi.getKtvVolume(dev);
        }
        return level;
    }

    public boolean setMicrophoneMute(boolean on) throws RemoteException {
        int state = -1;
        boolean ret = false;
        if (tvAudioApi != null) {
            state = tvAudioApi.setMicrophoneMute(on);
        }
        ret = (state != -1) ? true : false;
        return ret;
    }

    public boolean obtainMicData(String path) throws RemoteException {
        int state = -1;
        
        if (tvAudioApi != null) {
            state = tvAudioApi.obtainMicData(path);
        }
        return (state != -1) ? true : false;
    }

    public boolean stopObtainMicData(String path) throws RemoteException {
        int state = -1;
        
        if (tvAudioApi != null) {
            state = tvAudioApi.stopObtainMicData(path);
        }
        return (state != -1) ? true : false;
    }

    public boolean setEchoMode(boolean enable, EnTCLEchoMode echoMode)
            throws RemoteException {
        int state = -1;
        // The enum's ordinal is sent as the native code, so reordering the echo-mode constants
        // changes what the native layer receives; a null mode throws here even when the api is
        // missing.
        int echo = echoMode.ordinal();
        if (tvAudioApi != null) {
            state = tvAudioApi.setEchoMode(enable, echo);
        }
        return (state != -1) ? true : false;
    }
    
    public boolean setKeyShift(boolean enable, int keyShiftValue) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setKeyShift(enable, keyShiftValue);
        }
        return (state != -1) ? true : false;
    }

    /**
     * Unlike the boolean setters, this returns the raw native status so callers can tell failure
     * codes apart; -1 means the api was absent.
     */
    public int setSoundWideStereo(int value) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setSoundWideStereo(value);
        }
        return state;
    }

    public int getSoundWideStereo() throws RemoteException {
        int value = 0;
        if (tvAudioApi != null) {
            value = tvAudioApi.getSoundWideStereo();
        }
        return value;
    }

    public int setDtvAudioDelay(int value) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setDtvAudioDelay(value);
        }
        return state;
    }

    public int getDtvAudioDelay() throws RemoteException {
        int value = 0;
        if (tvAudioApi != null) {
            value = tvAudioApi.getDtvAudioDelay();
        }
        return value;
    }

    public int setAudioSpdifDelay(int value) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setAudioSpdifDelay(value);
        }
        return state;
    }

    public int getAudioSpdifDelay() throws RemoteException {
        int value = 0;
        if (tvAudioApi != null) {
            value = tvAudioApi.getAudioSpdifDelay();
        }
        return value;
    }

    public int setAudioDescriptionMixLevel(int value) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setAudioDescriptionMixLevel(value);
        }
        return state;
    }

    public int getAudioDescriptionMixLevel() throws RemoteException {
        int value = 0;
        if (tvAudioApi != null) {
            value = tvAudioApi.getAudioDescriptionMixLevel();
        }
        return value;
    }

    public int getAudioDtvStereoSoundMode() throws RemoteException {
        int value = 0;
        if (tvAudioApi != null) {
            value = tvAudioApi.getAudioDtvStereoSoundMode();
        }
        return value;
    }

    public int setAudioDtvStereoSoundMode(int value) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setAudioDtvStereoSoundMode(value);
        }
        return state;
    }

    public int setAudioFormat(int value) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setAudioFormat(value);
        }
        return state;
    }

    public TCLAudioFormat getAudioFormat() throws RemoteException {
        // The default object is returned only when the api is missing; otherwise whatever the api
        // returns replaces it.
        TCLAudioFormat value = new TCLAudioFormat();
        if (tvAudioApi != null) {
            value = tvAudioApi.getAudioFormat();
        }
        return value;
    }

    public int setAudioLanguageInfo(int index) throws RemoteException {
        int state = -1;
        if (tvAudioApi != null) {
            state = tvAudioApi.setAudioLanguageInfo(index);
        }
        return state;
    }

    public TCLAudioLanguageInfo getAudioLanguageInfo() throws RemoteException {
        TCLAudioLanguageInfo info = new TCLAudioLanguageInfo();
        if (tvAudioApi != null) {
            info = tvAudioApi.getAudioLanguageInfo();
        }
        return info;
    }

    public void setSoundEqType(EnTCLAudioEqType index, int value) throws RemoteException {
        if (tvAudioApi != null) {
            // The enum is passed through unconverted, so mapping the EQ type to a band is left to
            // the api.
            tvAudioApi.setSoundEqType(index, value);
        }
    }

    public int getSoundEqType(EnTCLAudioEqType index) throws RemoteException {
        int value = 0;
        if (tvAudioApi != null) {
            value =tvAudioApi.getSoundEqType(index);
        }
        return value;
    }

    public void setAudioSpeakerEnabled(boolean enabled) throws RemoteException {
        if (tvAudioApi != null) {
            tvAudioApi.setAudioSpeakerEnabled(enabled);
        }
    }

    public boolean getAudioSpeakerEnabled() throws RemoteException {
        int spk = 0;
        if (tvAudioApi != null) {
            spk = tvAudioApi.getAudioSpeakerEnabled();
        }
        return (spk > 0) ? true : false;
    }
    
    public boolean getMuteUi() throws RemoteException {
        // Starting at -1 makes a missing api read as false, because the result must be positive to
        // count as true.
        int ret = -1;
        if (tvAudioApi != null) {
            ret = tvAudioApi.getMuteUi();
        }
        return (ret > 0);
    }
    
    public boolean getStereoIs5p1Channel() throws RemoteException {
        int ret = -1;
        if (tvAudioApi != null) {
            ret = tvAudioApi.getStereoIs5p1Channel();
        }
        return (ret > 0);
    }
    
    public boolean getHpPluginFlag() throws RemoteException {
        int ret = -1;
        if (tvAudioApi != null) {
            ret = tvAudioApi.getHpPluginFlag();
        }
        return (ret > 0);
    }
    
    public boolean setMuteUi(boolean flag) throws RemoteException {
        int ret = -1;
        if (tvAudioApi != null) {
            ret = tvAudioApi.setMuteUi(flag);
        }
        // Success here requires exactly 0, stricter than the other setters, which accept anything
        // but -1; a missing api leaves -1 and gives false.
        return (ret == 0);
    }

    private static void log(String msg) {
        if (LOGD) {
            Log.d(TAG, msg);
        }
    }
}
