package com.ralsadex.tvmanager;

import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLSignalStatus;

/**
 * Input plug and signal status events from the player.
 */
interface IAtvPlayerEventCallback {
    void onInputSignalChanged(in EnTCLInputSource source, boolean inserted);
    void onSignalStatusChanged(in EnTCLInputSource source, in EnTCLSignalStatus status);
}
