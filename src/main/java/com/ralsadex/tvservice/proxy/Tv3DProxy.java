/*
 * Exposes TV 3D picture and format controls as a binder service by turning each incoming call into
 * a call on one Tv3DApi held in a static field. Setters turn enum arguments into integer codes
 * through explicit switches and report success when the API result is anything but -1. Enum
 * getters turn the integer the API returns back into an enum by indexing values(), falling back to
 * a fixed default when the index is out of range. Callers reach the object only through
 * getInstance, whose first call also fetches the Tv3DApi every method depends on. Each setter logs
 * its code and result, while enum getters log only when they fall back.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteException;

import com.ralsadex.tvapi.atv.Tv3DApi;
import com.ralsadex.tvmanager.aidl.ITv3DProxy;
import com.ralsadex.tvmanager.vo.EnTCL3DAspectRatio;
import com.ralsadex.tvmanager.vo.EnTCL3DColorTemperature;
import com.ralsadex.tvmanager.vo.EnTCL3DNavigation;
import com.ralsadex.tvmanager.vo.EnTCL3DPictureMode;
import com.ralsadex.tvmanager.vo.EnTCL3DVideo3DTo2D;
import com.ralsadex.tvmanager.vo.EnTCL3DVideoDisplayFormat;

/**
 * As an ITv3DProxy.Stub subclass, its public methods are the server side of the AIDL interface and
 * run when a client invokes them through binder.
 */
public class Tv3DProxy extends ITv3DProxy.Stub {
    
    /**
     * It is volatile so that a thread reading a non-null value in the unlocked first check of
     * getInstance also sees the fully constructed object.
     */
    private static volatile Tv3DProxy sInstance = null;
    
    /**
     * Static, but assigned only by the private constructor, so it stays null until getInstance
     * first builds the proxy. Every method checks it for null and falls back to a default instead
     * of throwing.
     */
    private static Tv3DApi tv3DApi = null;
    
    public static final String TAG = "Tv3DProxy";
    
    /**
     * Private, so getInstance is the only way to create the object and to set tv3DApi.
     */
    private Tv3DProxy() {
        tv3DApi = Tv3DApi.getInstance();
    }
    
    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two threads that both saw null from each building a
     * proxy.
     */
    public static Tv3DProxy getInstance() {
        if (null == sInstance) {
            synchronized (Tv3DProxy.class) {
                if (null == sInstance) {
                    sInstance = new Tv3DProxy();
                }
            }
        }
        return sInstance;
    }
    
    /**
     * Example: EN_TCL_3D_TOP_BOTTOM maps to 2 and EN_TCL_3D_MAX to 10 before being passed to
     * Tv3DApi.setDisplayFormat. A null argument or a null tv3DApi skips the call and leaves ret at
     * -1, so the method returns false, and the log still prints the starting code 0.
     */
    @Override
    public boolean setDisplayFormat(EnTCL3DVideoDisplayFormat mode3dFormat) throws RemoteException {
        int val = 0;
        int ret = -1;
        if (null != mode3dFormat && null != tv3DApi) {
            switch(mode3dFormat) {
            case EN_TCL_3D_NONE:
                val = 0;
                break;
            case EN_TCL_3D_SIDE_BY_SIDE:
                val = 1;
                break;
            case EN_TCL_3D_TOP_BOTTOM:
                val = 2;
                break;
            case EN_TCL_3D_FRAME_PACKING:
                val = 3;
                break;
            case EN_TCL_3D_LINE_ALTERNATIVE:
                val = 4;
                break;
            case EN_TCL_3D_2DTO3D:
                val = 5;
                break;
            case EN_TCL_3D_AUTO:
                val = 6;
                break;
            case EN_TCL_3D_CHECK_BOARD:
                val = 7;
                break;
            case EN_TCL_3D_PIXEL_ALTERNATIVE:
                val = 8;
                break;
            case EN_TCL_3D_ALTERNATIVE:
                val = 9;
                break;
            case EN_TCL_3D_MAX:
                val = 10;
                break;
            // Default leaves val at 0, so any constant not listed above is sent as the same code
            // as EN_TCL_3D_NONE.
            default:
                break;
            }
            ret = tv3DApi.setDisplayFormat(val);
        }
        log("setDisplayFormat: " + val + ", ret: " + ret);
        // Only -1 counts as failure, so a result of 0, 1 or any other negative value returns true.
        return ret != -1;
    }

    /**
     * The raw code is used directly as an index into values(). The returned constant therefore
     * matches the setter's code only while the enum declares its constants in the same order as
     * the switch in setDisplayFormat. If tv3DApi is null, val stays 0 and values()[0] is returned
     * without logging.
     */
    @Override
    public EnTCL3DVideoDisplayFormat getDisplayFormat()
            throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.getDisplayFormat();
        }
        // For example, if values() has length 11, a code of 3 returns values()[3], while -1 or 11
        // is logged and replaced by EN_TCL_3D_NONE.
        if ((val > -1) && (val < EnTCL3DVideoDisplayFormat.values().length)) {
            return EnTCL3DVideoDisplayFormat.values()[val];
        }
        log("getDisplayFormat..., return: " + val);
        return EnTCL3DVideoDisplayFormat.EN_TCL_3D_NONE;
    }

    /**
     * Uses the same pattern with four codes: OFF 0, LEFT 1, RIGHT 2, MAX 3. The result is passed
     * to Tv3DApi.set3DTo2D.
     */
    @Override
    public boolean set3DTo2D(EnTCL3DVideo3DTo2D mode3d) throws RemoteException {
        int val = 0;
        int ret = -1;
        if (null != mode3d && null != tv3DApi) {
            switch(mode3d) {
            case EN_TCL_3DTO2D_OFF:
                val = 0;
                break;
            case EN_TCL_3DTO2D_LEFT:
                val = 1;
                break;
            case EN_TCL_3DTO2D_RIGHT:
                val = 2;
                break;
            case EN_TCL_3DTO2D_MAX:
                val = 3;
                break;
            default:
                break;
            }
            ret = tv3DApi.set3DTo2D(val);
        }
        log("set3DTo2D: " + val + ", ret: " + ret);
        return ret != -1;
    }

    /**
     * Reads Tv3DApi.get3DTo2D, the counterpart of set3DTo2D, and falls back to EN_TCL_3DTO2D_OFF
     * for a code outside the range of values().
     */
    @Override
    public EnTCL3DVideo3DTo2D getDisplay3DTo2DMode()
            throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DTo2D();
        }
        if ((val > -1) && (val < EnTCL3DVideo3DTo2D.values().length)) {
            return EnTCL3DVideo3DTo2D.values()[val];
        }
        log("getDisplayFormat..., return: " + val);
        return EnTCL3DVideo3DTo2D.EN_TCL_3DTO2D_OFF;
    }

    /**
     * This query and the next two return false without consulting tv3DApi and without logging.
     */
    @Override
    public boolean is4k2kModeFor3D() throws RemoteException {
        return false;
    }

    @Override
    public boolean is4k2kMode3DSideBySide() throws RemoteException {
        return false;
    }

    @Override
    public boolean is4k2kMode3DTopAndBottom() throws RemoteException {
        return false;
    }

    /**
     * Passes the API's boolean through unchanged, and gives false when tv3DApi is null.
     */
    @Override
    public boolean isFramePackingMode() throws RemoteException {
        boolean ret = false;
        if (null != tv3DApi) {
            ret = tv3DApi.isFramePackingMode();
        }
        log("isFramePackingMode ret: " + ret);
        return ret;
    }

    /**
     * The level is forwarded without range checking, so any bound on it is left to Tv3DApi.
     */
    @Override
    public boolean set3DDepthMode(int level) throws RemoteException {
        int ret = -1;
        if (null != tv3DApi) {
            ret = tv3DApi.set3DDepthMode(level);
        }
        log("set3DDepthMode: " + level + ", ret: " + ret);
        return ret != -1;
    }

    /**
     * Returns 0 when tv3DApi is null, which a caller cannot tell apart from a real depth of 0.
     */
    @Override
    public int get3DDepthMode() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DDepthMode();
        }
        log("get3DDepthMode..., return: " + val);
        return val;
    }

    /**
     * Aspect codes are AUTO 0, 16X9 1, 4X3 2 and MAX 3, with a null argument or a null tv3DApi
     * returning false as in setDisplayFormat.
     */
    @Override
    public boolean set3DOutputAspectMode(EnTCL3DAspectRatio outputMode) throws RemoteException {
        int val = 0;
        int ret = -1;
        if (null != outputMode && null != tv3DApi) {
            switch(outputMode) {
            case EN_TCL_3D_AUTO:
                val = 0;
                break;
            case EN_TCL_3D_16X9:
                val = 1;
                break;
            case EN_TCL_3D_4X3:
                val = 2;
                break;
            case EN_TCL_3D_MAX:
                val = 3;
                break;
            default:
                break;
            }
            ret = tv3DApi.set3DOutputAspectMode(val);
        }
        log("set3DOutputAspectMode: " + val + ", ret: " + ret);
        return ret != -1;
    }

    /**
     * Codes outside the range of values() are logged and replaced by EN_TCL_3D_AUTO, the constant
     * that set3DOutputAspectMode sends as code 0.
     */
    @Override
    public EnTCL3DAspectRatio get3DOutputAspectMode()
            throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DOutputAspectMode();
        }
        if ((val > -1) && (val < EnTCL3DAspectRatio.values().length)) {
            return EnTCL3DAspectRatio.values()[val];
        }
        log("get3DOutputAspectMode..., return: " + val);
        return EnTCL3DAspectRatio.EN_TCL_3D_AUTO;
    }

    /**
     * Picture mode codes are STANDARD 0, USER 1 and MAX 2.
     */
    @Override
    public boolean set3DPictureMode(EnTCL3DPictureMode mode) throws RemoteException {
        int val = 0;
        int ret = -1;
        if (null != mode && null != tv3DApi) {
            switch(mode) {
            case EN_TCL_3D_STANDARD:
                val = 0;
                break;
            case EN_TCL_3D_USER:
                val = 1;
                break;
            case EN_TCL_3D_MAX:
                val = 2;
                break;
            default:
                break;
            }
            ret = tv3DApi.set3DPictureMode(val);
        }
        log("set3DPictureMode: " + val + ", ret: " + ret);
        return ret != -1;
    }
    
    /**
     * Same index decoding as the other enum getters, with EN_TCL_3D_STANDARD as the fallback.
     */
    @Override
    public EnTCL3DPictureMode get3DPictureMode() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DPictureMode();
        }
        if ((val > -1) && (val < EnTCL3DPictureMode.values().length)) {
            return EnTCL3DPictureMode.values()[val];
        }
        log("get3DPictureMode..., return: " + val);
        return EnTCL3DPictureMode.EN_TCL_3D_STANDARD;
    }

    /**
     * The brightness, contrast, saturation and gamma setters all forward the int unchanged and use
     * the same -1 failure rule. Their getters return 0 when tv3DApi is null and always log the
     * value.
     */
    @Override
    public boolean set3DBrightness(int val) throws RemoteException {
        int ret = -1;
        if (null != tv3DApi) {
            ret = tv3DApi.set3DBrightness(val);
        }
        log("set3DBrightness: " + val + ", ret: " + ret);
        return ret != -1;
    }
    
    @Override
    public int get3DBrightness() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DBrightness();
        }
        log("get3DBrightness..., return: " + val);
        return val;
    }

    @Override
    public boolean set3DContrast(int val) throws RemoteException {
        int ret = -1;
        if (null != tv3DApi) {
            ret = tv3DApi.set3DContrast(val);
        }
        log("set3DContrast: " + val + ", ret: " + ret);
        return ret != -1;
    }

    @Override
    public int get3DContrast() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DContrast();
        }
        log("get3DContrast..., return: " + val);
        return val;
    }

    @Override
    public boolean set3DSaturation(int val) throws RemoteException {
        int ret = -1;
        if (null != tv3DApi) {
            ret = tv3DApi.set3DSaturation(val);
        }
        log("set3DSaturation: " + val + ", ret: " + ret);
        return ret != -1;
    }
    
    @Override
    public int get3DSaturation() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DSaturation();
        }
        log("get3DSaturation..., return: " + val);
        return val;
    }

    /**
     * The parameter is named mode here, but it is forwarded as a plain int just like the level
     * setters above.
     */
    @Override
    public boolean set3DGamma(int mode) throws RemoteException {
        int ret = -1;
        if (null != tv3DApi) {
            ret = tv3DApi.set3DGamma(mode);
        }
        log("set3DGamma: " + mode + ", ret: " + ret);
        return ret != -1;
    }
    
    @Override
    public int get3DGamma() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DGamma();
        }
        log("get3DGamma..., return: " + val);
        return val;
    }

    /**
     * Colour temperature codes are STANDARD 0, COOL 1, WARM 2 and MAX 3.
     */
    @Override
    public boolean set3DColorTemperature(EnTCL3DColorTemperature mode)
                    throws RemoteException {
        int val = 0;
        int ret = -1;
        if (null != mode && null != tv3DApi) {
            switch(mode) {
            case EN_TCL_3D_STANDARD:
                val = 0;
                break;
            case EN_TCL_3D_COOL:
                val = 1;
                break;
            case EN_TCL_3D_WARM:
                val = 2;
                break;
            case EN_TCL_3D_MAX:
                val = 3;
                break;
            default:
                break;
            }
            ret = tv3DApi.set3DColorTemperature(val);
        }
        log("set3DColorTemperature: " + val + ", ret: " + ret);
        return ret != -1;
    }

    /**
     * Falls back to EN_TCL_3D_STANDARD for any code outside the range of values().
     */
    @Override
    public EnTCL3DColorTemperature get3DColorTemperature()
            throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DColorTemperature();
        }
        if ((val > -1) && (val < EnTCL3DColorTemperature.values().length)) {
            return EnTCL3DColorTemperature.values()[val];
        }
        log("EnTCL3DColorTemperature..., return: " + val);
        return EnTCL3DColorTemperature.EN_TCL_3D_STANDARD;
    }

    /**
     * Navigation codes are EN_TCL_3D_MANAUL 0, AUTO 1, SEMI_AUTO 2, TO_2D_AUTO 3 and MAX 4.
     */
    @Override
    public boolean set3DNavigation(EnTCL3DNavigation mode3d) throws RemoteException {
        int val = 0;
        int ret = -1;
        if (null != mode3d && null != tv3DApi) {
            switch(mode3d) {
            case EN_TCL_3D_MANAUL:
                val = 0;
                break;
            case EN_TCL_3D_AUTO:
                val = 1;
                break;
            case EN_TCL_3D_SEMI_AUTO:
                val = 2;
                break;
            case EN_TCL_3D_TO_2D_AUTO:
                val = 3;
                break;
            case EN_TCL_3D_MAX:
                val = 4;
                break;
            default:
                break;
            }
            ret = tv3DApi.set3DNavigation(val);
        }
        log("set3DNavigation: " + val + ", ret: " + ret);
        return ret != -1;
    }

    /**
     * Falls back to EN_TCL_3D_MANAUL for any code outside the range of values().
     */
    @Override
    public EnTCL3DNavigation get3DNavigation() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DNavigation();
        }
        if ((val > -1) && (val < EnTCL3DNavigation.values().length)) {
            return EnTCL3DNavigation.values()[val];
        }
        log("get3DNavigation..., return: " + val);
        return EnTCL3DNavigation.EN_TCL_3D_MANAUL;
    }

    /**
     * The boolean goes to Tv3DApi as it is. Only the int result is checked, with -1 meaning
     * failure.
     */
    @Override
    public boolean setLrViewSwitch(boolean lrviewSwitch)    throws RemoteException {
        int ret = -1;
        if (null != tv3DApi) {
            ret = tv3DApi.setLrViewSwitch(lrviewSwitch);
        }
        log("setLrViewSwitch: " + lrviewSwitch + ", ret: " + ret);
        return ret != -1;
    }
    
    /**
     * Converts the API's int to a boolean: any positive value gives true, while 0, a negative
     * value or a null tv3DApi gives false. Example: 1 gives true and -1 gives false.
     */
    @Override
    public boolean getLrViewSwitch() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.getLrViewSwitch();
        }
        log("getLrViewSwitch..., return: " + val);
        return val > 0;
    }

    /**
     * Same shape as setLrViewSwitch: the flag is passed through, and only a result of -1 makes the
     * method return false.
     */
    @Override
    public boolean setSelfAdaptiveDetect(boolean detectSwitch)
            throws RemoteException {
        int ret = -1;
        if (null != tv3DApi) {
            ret = tv3DApi.setSelfAdaptiveDetect(detectSwitch);
        }
        log("setSelfAdaptiveDetect: " + detectSwitch + ", ret: " + ret);
        return ret != -1;
    }

    /**
     * Any positive code means the detection is on. Zero, a negative code or a null tv3DApi gives
     * false.
     */
    @Override
    public boolean getSelfAdaptiveDetect() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.getSelfAdaptiveDetect();
        }
        log("getSelfAdaptiveDetect..., return: " + val);
        return val > 0;
    }

    /**
     * Reads the format Tv3DApi reports for the current video, using the same code-to-index
     * decoding and EN_TCL_3D_NONE fallback as getDisplayFormat.
     */
    @Override
    public EnTCL3DVideoDisplayFormat get3DDisplayFormatOfCurrentVideo()
            throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DDisplayFormatOfCurrentVideo();
        }
        if ((val > -1) && (val < EnTCL3DVideoDisplayFormat.values().length)) {
            return EnTCL3DVideoDisplayFormat.values()[val];
        }
        log("get3DDisplayFormatOfCurrentVideo..., return: " + val);
        return EnTCL3DVideoDisplayFormat.EN_TCL_3D_NONE;
    }

    /**
     * Uses the same eleven-code mapping as setDisplayFormat but hands the code to
     * Tv3DApi.set3DTo2DMode, and its log line carries the label set3DTo2D.
     */
    @Override
    public boolean set3DTo2DMode(EnTCL3DVideoDisplayFormat mode) throws RemoteException {
        int val = 0;
        int ret = -1;
        if (null != mode && null != tv3DApi) {
            switch(mode) {
            case EN_TCL_3D_NONE:
                val = 0;
                break;
            case EN_TCL_3D_SIDE_BY_SIDE:
                val = 1;
                break;
            case EN_TCL_3D_TOP_BOTTOM:
                val = 2;
                break;
            case EN_TCL_3D_FRAME_PACKING:
                val = 3;
                break;
            case EN_TCL_3D_LINE_ALTERNATIVE:
                val = 4;
                break;
            case EN_TCL_3D_2DTO3D:
                val = 5;
                break;
            case EN_TCL_3D_AUTO:
                val = 6;
                break;
            case EN_TCL_3D_CHECK_BOARD:
                val = 7;
                break;
            case EN_TCL_3D_PIXEL_ALTERNATIVE:
                val = 8;
                break;
            case EN_TCL_3D_ALTERNATIVE:
                val = 9;
                break;
            case EN_TCL_3D_MAX:
                val = 10;
                break;
            default:
                break;
            }
            ret = tv3DApi.set3DTo2DMode(val);
        }
        log("set3DTo2D: " + val + ", ret: " + ret);
        return ret != -1;
    }

    /**
     * Counterpart of set3DTo2DMode: the code is decoded against EnTCL3DVideoDisplayFormat.values()
     * with EN_TCL_3D_NONE as the fallback.
     */
    @Override
    public EnTCL3DVideoDisplayFormat get3DTo2DMode() throws RemoteException {
        int val = 0;
        if (null != tv3DApi) {
            val = tv3DApi.get3DTo2DMode();
        }
        if ((val > -1) && (val < EnTCL3DVideoDisplayFormat.values().length)) {
            return EnTCL3DVideoDisplayFormat.values()[val];
        }
        log("getDisplayFormat..., return: " + val);
        return EnTCL3DVideoDisplayFormat.EN_TCL_3D_NONE;
    }
    
    /**
     * Every log line in the class passes through here, paired with TAG, to Logger.d.
     */
    private static void log(String msg) {
        Logger.d(TAG, msg);
    }

}
