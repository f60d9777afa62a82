package com.ralsadex.tvservice;

import com.ralsadex.tvmanager.vo.EnTCLBridgeTiming;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.EnTCLWindow;
import com.ralsadex.tvmanager.vo.VideoWindowRect;

/**
 * Common TV control: input source, DTV type, program playback, signal timing and video window
 * placement.
 */
public interface ITvCommon {

    void setInputSource(EnTCLInputSource eTCLSrc, boolean muteVideo);

    EnTCLInputSource getInputSource();

    boolean setDtvType(EnTCLDtvType type);

    EnTCLDtvType getDtvType();

    void updateChannel(int channelId);

    /**
     * videoOnly is an int here, not a boolean, and selectProgram takes it the same way.
     */
    void playCurrentProgram(int videoOnly);

    void setAtvChannelWhileAtvScanFinish();

    void sendSourceSwitchResult(int curr_sour , int src_flag );

    /**
     * Returns a boolean, unlike setInputSource, which returns nothing.
     */
    boolean setSourceAndDisplayWindow(EnTCLInputSource eTCLSrc,int x ,int y ,int w ,int h);

    void scaleVideoWindow(EnTCLWindow eTCLWindow , VideoWindowRect rect);

    int getScreenModeStatus();

    void selectProgram(int videoOnly, EnTCLMemberServiceType ePLayType);

    boolean setSignalBridgeTiming(EnTCLBridgeTiming timing);
    
}
