package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLPipReturn;

/**
 * Picture-in-picture control; implemented by TvPipPopProxy.
 */
interface ITvPipPopProxy {
    EnTCLPipReturn enablePipTV(in EnTCLInputSource mainSource, in EnTCLInputSource subSource, int x, int y, int width, int height);
    boolean isPipModeEnabled();
    boolean disablePip();
}
