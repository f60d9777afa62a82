package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.EnTCLCaptureState;
import com.ralsadex.tvmanager.vo.EnTCLCaptureType;

/**
 * Stream capture of the DTV or HDMI input, chosen by captureType.
 */
interface ITvCaptureProxy {
    boolean initCapture(in EnTCLCaptureType captureType, String dataSaveFolderPath, int captureTime);
    boolean startCapture(in EnTCLCaptureType captureType);
    boolean stopCapture(in EnTCLCaptureType captureType);
    boolean deleteCapture(in EnTCLCaptureType captureType);
    String getSaveDir(in EnTCLCaptureType captureType);
    EnTCLCaptureState getStateCapture(in EnTCLCaptureType captureType);
}
