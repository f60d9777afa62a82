/*
 * Declares what a common TV controller offers: choosing and reading the input source and DTV type,
 * refreshing and playing channels, reporting source-switch results, placing and scaling the video
 * window, selecting a program and setting signal bridge timing.
 */
package com.ralsadex.tvservice;

import com.ralsadex.tvmanager.vo.EnTCLBridgeTiming;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.EnTCLWindow;
import com.ralsadex.tvmanager.vo.VideoWindowRect;

public interface ITvCommon {

    void setInputSource(EnTCLInputSource inputSource, boolean saveAsLastSource);

    EnTCLInputSource getInputSource();

    boolean setDtvType(EnTCLDtvType type);

    EnTCLDtvType getDtvType();

    void updateChannel(int type);

    /**
     * type is the play type that TvChannelApi.play takes.
     */
    void playCurrentProgram(int type);

    void setAtvChannelWhileAtvScanFinish();

    void sendSourceSwitchResult(int targetSource , int result );

    /**
     * Returns a boolean, as do setDtvType and setSignalBridgeTiming. setInputSource and
     * scaleVideoWindow return nothing.
     */
    boolean setSourceAndDisplayWindow(EnTCLInputSource inputSource,int x ,int y ,int w ,int h);

    void scaleVideoWindow(EnTCLWindow window , VideoWindowRect rect);

    int getScreenModeStatus();

    void selectProgram(int number, EnTCLMemberServiceType serviceType);

    boolean setSignalBridgeTiming(EnTCLBridgeTiming timing);
    
}
