/*
 * Acts as a Binder stub that routes capture requests to one of two capture APIs, chosen per call
 * by the capture type. The DTV type goes to dtvCaptureApi and the HDMI type to hdmiCaptureApi; any
 * other type, including null, reaches neither and returns the starting default (false, an empty
 * string or the error state). The proxy keeps no capture state of its own, so the order of init,
 * start, stop and delete calls is left to the underlying APIs. Each routed call logs the API
 * reference and its result. getStateCapture turns the API's integer state codes into state enum
 * constants.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteException;

import com.ralsadex.tvapi.capture.DtvCaptureApi;
import com.ralsadex.tvapi.capture.HDMICaptureApi;
import com.ralsadex.tvmanager.aidl.ITvCaptureProxy;
import com.ralsadex.tvmanager.vo.EnTCLCaptureState;
import com.ralsadex.tvmanager.vo.EnTCLCaptureType;

public class TvCaptureProxy extends ITvCaptureProxy.Stub {
    private static final String TAG = "TvCaptureProxy";
    /**
     * Built lazily by getInstance with a double-checked lock; the two API references are static
     * and filled only by the constructor.
     */
    private static TvCaptureProxy sInstance;
    private static DtvCaptureApi dtvCaptureApi;
    private static HDMICaptureApi hdmiCaptureApi;

    /**
     * Integer codes returned by the capture APIs' getState; getStateCapture maps each one to the
     * matching state enum constant.
     */
    private static final int CAPTURER_STATE_IDLE      = 0;
    private static final int CAPTURER_STATE_CAPTURING = 1;
    private static final int CAPTURER_STATE_STOPPING  = 2;
    private static final int CAPTURER_STATE_STOPOVER  = 3;
    private static final int CAPTURER_STATE_ERROR     = 4;

    private TvCaptureProxy () {
        dtvCaptureApi = DtvCaptureApi.getInstance();
        hdmiCaptureApi = HDMICaptureApi.getInstance();
    }

    public static TvCaptureProxy getInstance() {
        if (null == sInstance) {
            synchronized (TvCaptureProxy.class) {
                if (null == sInstance) {
                    sInstance = new TvCaptureProxy();
                }
            }
        }
        return sInstance;
    }

    public boolean initCapture(EnTCLCaptureType captureType, String dataSaveFolderPath, int captureTime)
            throws RemoteException {
        boolean ret = false;
        // The enum is compared with ==, so a null capture type falls through both branches and
        // returns false without throwing.
        if (captureType == EnTCLCaptureType.EN_TCL_DTV) {
            if (dtvCaptureApi != null) {
                ret = dtvCaptureApi.init(dataSaveFolderPath, captureTime);
            }
            log("initCapture dtvCaptureApi: " + dtvCaptureApi + ", ret: " + ret);
        } else if (captureType == EnTCLCaptureType.EN_TCL_HDMI) {
            if (hdmiCaptureApi != null) {
                ret = hdmiCaptureApi.init(dataSaveFolderPath, captureTime);
            }
            log("initCapture hdmiCaptureApi: " + hdmiCaptureApi + ", ret: " + ret);
        }
        return ret;
    }

    public boolean startCapture(EnTCLCaptureType captureType) throws RemoteException {
        boolean ret = false;
        if (captureType == EnTCLCaptureType.EN_TCL_DTV) {
            if (dtvCaptureApi != null) {
                ret = dtvCaptureApi.start();
            }
            log("startCapture dtvCaptureApi: " + dtvCaptureApi + ", ret: " + ret);
        } else if (captureType == EnTCLCaptureType.EN_TCL_HDMI) {
            if (hdmiCaptureApi != null) {
                ret = hdmiCaptureApi.start();
            }
            log("startCapture hdmiCaptureApi: " + hdmiCaptureApi + ", ret: " + ret);
        }
        return ret;
    }

    public boolean stopCapture(EnTCLCaptureType captureType) throws RemoteException {
        boolean ret = false;
        if (captureType == EnTCLCaptureType.EN_TCL_DTV) {
            if (dtvCaptureApi != null) {
                ret = dtvCaptureApi.stop();
            }
            log("stopCapture dtvCaptureApi: " + dtvCaptureApi + ", ret: " + ret);
        } else if (captureType == EnTCLCaptureType.EN_TCL_HDMI) {
            if (hdmiCaptureApi != null) {
                ret = hdmiCaptureApi.stop();
            }
            log("stopCapture hdmiCaptureApi: " + hdmiCaptureApi + ", ret: " + ret);
        }
        return ret;
    }

    public boolean deleteCapture(EnTCLCaptureType captureType) throws RemoteException {
        boolean ret = false;
        if (captureType == EnTCLCaptureType.EN_TCL_DTV) {
            if (dtvCaptureApi != null) {
                ret = dtvCaptureApi.delete();
            }
            log("deleteCapture dtvCaptureApi: " + dtvCaptureApi + ", ret: " + ret);
        } else if (captureType == EnTCLCaptureType.EN_TCL_HDMI) {
            if (hdmiCaptureApi != null) {
                ret = hdmiCaptureApi.delete();
            }
            log("deleteCapture hdmiCaptureApi: " + hdmiCaptureApi + ", ret: " + ret);
        }
        return ret;
    }

    public String getSaveDir(EnTCLCaptureType captureType) throws RemoteException {
        String ret = "";
        if (captureType == EnTCLCaptureType.EN_TCL_DTV) {
            if (dtvCaptureApi != null) {
                ret = dtvCaptureApi.getSaveDir();
            }
            log("getSaveDir dtvCaptureApi: " + dtvCaptureApi + ", ret: " + ret);
        } else if (captureType == EnTCLCaptureType.EN_TCL_HDMI) {
            if (hdmiCaptureApi != null) {
                ret = hdmiCaptureApi.getSaveDir();
            }
            log("getSaveDir hdmiCaptureApi: " + hdmiCaptureApi + ", ret: " + ret);
        }
        return ret;
    }

    private static void log(String msg) {
        Logger.d(TAG, msg);
    }

    public EnTCLCaptureState getStateCapture(EnTCLCaptureType captureType) throws RemoteException {
        // Starting at -1 makes an unknown capture type or a missing API take the -1 branch below,
        // which reports an error.
        int ret = -1;
        EnTCLCaptureState state = EnTCLCaptureState.EN_TCL_STATE_ERROR;

        if (captureType == EnTCLCaptureType.EN_TCL_DTV) {
            if (dtvCaptureApi != null) {
                ret = dtvCaptureApi.getState();
            }
            log("getStateCapture dtvCaptureApi: " + dtvCaptureApi + ", ret: " + ret);
        } else if (captureType == EnTCLCaptureType.EN_TCL_HDMI) {
            if (hdmiCaptureApi != null) {
                ret = hdmiCaptureApi.getState();
            }
            log("getStateCapture hdmiCaptureApi: " + hdmiCaptureApi + ", ret: " + ret);
        }

        // For example, an HDMI getState of 3 yields stop-over. A code outside 0 to 4 that is not
        // -1 hits default and keeps the initial error state, without the extra error log that the
        // -1 case writes.
        switch (ret) {
        case CAPTURER_STATE_IDLE:
            state = EnTCLCaptureState.EN_TCL_STATE_IDLE;
            break;
        case CAPTURER_STATE_CAPTURING:
            state = EnTCLCaptureState.EN_TCL_STATE_CAPTURING;
            break;
        case CAPTURER_STATE_STOPPING:
            state = EnTCLCaptureState.EN_TCL_STATE_STOPPING;
            break;
        case CAPTURER_STATE_STOPOVER:
            state = EnTCLCaptureState.EN_TCL_STATE_STOPOVER;
            break;
        case CAPTURER_STATE_ERROR:
            state = EnTCLCaptureState.EN_TCL_STATE_ERROR;
            break;
        case -1:
            state = EnTCLCaptureState.EN_TCL_STATE_ERROR;
            log("getStateCapture error");
            break;
        default:
            break;
        }

        log("getStateCapture: state = " + state);
        return state;
    }
}
