package com.ralsadex.tvmanager;

import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLInputSourceSwitchResult;

/**
 * Result of an input source switch.
 */
interface IInputSourceSwitchCallback {
    void onSwitch(in EnTCLInputSource targetSource, in EnTCLInputSourceSwitchResult result);
}
