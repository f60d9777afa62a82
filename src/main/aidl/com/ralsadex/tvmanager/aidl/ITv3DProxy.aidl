package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.vo.EnTCL3DAspectRatio;
import com.ralsadex.tvmanager.vo.EnTCL3DColorTemperature;
import com.ralsadex.tvmanager.vo.EnTCL3DNavigation;
import com.ralsadex.tvmanager.vo.EnTCL3DPictureMode;
import com.ralsadex.tvmanager.vo.EnTCL3DVideo3DTo2D;
import com.ralsadex.tvmanager.vo.EnTCL3DVideoDisplayFormat;

/**
 * 3D video settings; implemented by Tv3DProxy.
 */
interface ITv3DProxy {
    boolean setDisplayFormat(in EnTCL3DVideoDisplayFormat mode3dFormat);
    EnTCL3DVideoDisplayFormat getDisplayFormat();
    boolean set3DTo2D(in EnTCL3DVideo3DTo2D mode3d);
    EnTCL3DVideo3DTo2D getDisplay3DTo2DMode();
    boolean is4k2kModeFor3D();
    boolean is4k2kMode3DSideBySide();
    boolean is4k2kMode3DTopAndBottom();
    boolean isFramePackingMode();
    boolean set3DDepthMode(int level);
    int get3DDepthMode();
    boolean set3DOutputAspectMode(in EnTCL3DAspectRatio outputMode);
    EnTCL3DAspectRatio get3DOutputAspectMode();
    boolean set3DPictureMode(in EnTCL3DPictureMode mode);
    EnTCL3DPictureMode get3DPictureMode();
    boolean set3DBrightness(int val);
    int get3DBrightness();
    boolean set3DContrast(int val);
    int get3DContrast();
    boolean set3DSaturation(int val);
    int get3DSaturation();
    boolean set3DGamma(int mode);
    int get3DGamma();
    boolean set3DColorTemperature(in EnTCL3DColorTemperature mode);
    EnTCL3DColorTemperature get3DColorTemperature();
    boolean set3DNavigation(in EnTCL3DNavigation mode3d);
    EnTCL3DNavigation get3DNavigation();
    boolean setLrViewSwitch(boolean lrviewSwitch);
    boolean getLrViewSwitch();
    boolean setSelfAdaptiveDetect(boolean detectSwitch);
    boolean getSelfAdaptiveDetect();
    EnTCL3DVideoDisplayFormat get3DDisplayFormatOfCurrentVideo();
    boolean set3DTo2DMode(in EnTCL3DVideoDisplayFormat mode);
    EnTCL3DVideoDisplayFormat get3DTo2DMode();
}
