/*
 * Exposes digital TV recording and time-shift control to Binder clients through one shared stub
 * that forwards each call to the DtvPvrApi singleton. Each forwarding method checks that the API
 * object exists and catches any exception, so the caller gets a default value (0, false, an empty
 * value object or the NORMAL motion) instead of an error. Value objects are copied field by field
 * between the tvapi model types and the tvmanager parcel types, in both directions. Construction
 * also registers an inner listener with EventNotify, which passes each PVR event on to every
 * client added through registerPvrListener.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.ralsadex.tvapi.dtv.DtvPvrApi;
import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.listener.OnDtvPvrListener;
import com.ralsadex.tvmanager.IDtvPvrListener;
import com.ralsadex.tvmanager.aidl.IDtvPvrProxy;
import com.ralsadex.tvmanager.vo.DtvPvrDiskInfo;
import com.ralsadex.tvmanager.vo.DtvPvrFileProperty;
import com.ralsadex.tvmanager.vo.EnTCLDtvTShiftMotion;
import com.ralsadex.tvmanager.vo.EnTCLDtvTShiftPlayback;

public class DtvPvrProxy extends IDtvPvrProxy.Stub {
    private static final String TAG = "DtvPvrProxy";
    /**
     * This field is static but only the private constructor fills it, so every method returns its
     * default until getInstance has run once.
     */
    private static DtvPvrApi dtvPvrApi = null;
    private static DtvPvrProxy sInstance = null;
    /**
     * Holds the remote listeners. RemoteCallbackList drops a client's entry when its process dies
     * and keeps one entry per Binder, even if the same Binder registers twice. It is static final,
     * so every instance shares it and it is never null.
     */
    private static final RemoteCallbackList<IDtvPvrListener> mPvrRemoteCallback = new RemoteCallbackList<IDtvPvrListener>();

    /**
     * The constructor is private, so getInstance is the only way to build the proxy. The listener
     * registered here keeps no state of its own and reads the static callback list, so events
     * reach clients whether they register before or after this point.
     */
    private DtvPvrProxy() {
        dtvPvrApi = DtvPvrApi.getInstance();
        DtvPvrListener dtvPvrListener = new DtvPvrListener();
        EventNotify.registerDtvPvrListener(dtvPvrListener);
    }

    /**
     * Creates the single instance on first use. The null test is repeated inside the lock so that
     * two threads which both saw null do not build two proxies and make two registration calls to
     * EventNotify.
     */
    public static DtvPvrProxy getInstance() {
        if (sInstance == null) {
            synchronized (DtvPvrProxy.class) {
                if (sInstance == null) {
                    sInstance = new DtvPvrProxy();
                }
            }
        }
        return sInstance;
    }

    /**
     * Like the other void commands below, this drops the call without a sign when the API is
     * missing or throws, so the caller learns nothing of a failure from the method itself.
     */
    public void startPvrRecord() {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.startPvrRecord();
            }
        } catch (Exception e) {
        }

    }

    public void pausePvrRecord() {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.pausePvrRecord();
            }
        } catch (Exception e) {
        }

    }

    public void resumePvrRecord() {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.resumePvrRecord();
            }
        } catch (Exception e) {
        }

    }

    public void stopPvrRecord() {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.stopPvrRecord();
            }
        } catch (Exception e) {
        }

    }

    public void startTimeshiftRecord() {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.startTimeshiftRecord();
            }
        } catch (Exception e) {
        }

    }

    public void stopThimeshiftRecord() {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.stopThimeshiftRecord();
            }
        } catch (Exception e) {
        }

    }

    /**
     * This always returns a non-null object. When the API returns null or throws, the fields keep
     * the defaults of the parcel type. The six fields are copied one by one, so a field added to
     * either type must also be copied here and in getTShiftPlaybackingInfo.
     */
    public DtvPvrFileProperty getPvrRecordingInfo() {
        DtvPvrFileProperty mRet = new DtvPvrFileProperty();
        try {
            if (dtvPvrApi != null) {
                com.ralsadex.tvapi.model.DtvPvrFileProperty filePro = dtvPvrApi.getPvrRecordingInfo();
                if (filePro != null) {
                    mRet.chName = filePro.getChName();
                    mRet.chNum = filePro.getChNum();
                    mRet.fileName = filePro.getFileName();
                    mRet.path = filePro.getPath();
                    mRet.proName = filePro.getProName();
                    mRet.recordDate = filePro.getRecordDate();
                }

            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Uses the same six-field copy as getPvrRecordingInfo, but reads the time-shift playback info
     * instead of the current recording.
     */
    public DtvPvrFileProperty getTShiftPlaybackingInfo() {
        DtvPvrFileProperty mRet = new DtvPvrFileProperty();
        try {
            if (dtvPvrApi != null) {
                com.ralsadex.tvapi.model.DtvPvrFileProperty filePro = dtvPvrApi
                        .getTShiftPlaybackingInfo();
                if (filePro != null) {
                    mRet.chName = filePro.getChName();
                    mRet.chNum = filePro.getChNum();
                    mRet.fileName = filePro.getFileName();
                    mRet.path = filePro.getPath();
                    mRet.proName = filePro.getProName();
                    mRet.recordDate = filePro.getRecordDate();
                }

            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * A result of 0 stands both for a real zero and for a missing or failing API, so callers
     * cannot tell the two apart. The same holds for the other int getters.
     */
    public int getTShiftPlaybackDurationTime() {
        int mRet = 0;

        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getTShiftPlaybackDurationTime();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public int getTShiftPlaybackPosition() {
        int mRet = 0;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getTShiftPlaybackPosition();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * The path is passed on unchanged, and a null path reaches the API as null.
     */
    public void deletePvrFile(String path) {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.deletePvrFile(path);
            }
        } catch (Exception e) {
        }

    }

    /**
     * The command is sent as its enum ordinal, so the order of the EnTCLDtvTShiftPlayback
     * constants must match the numbering the API expects. For example, the third constant goes out
     * as 2. A null cmd throws inside the try block and yields false.
     */
    public boolean timeShiftPlayback(EnTCLDtvTShiftPlayback cmd) {
        boolean mRet = false;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.timeShiftPlayback(cmd.ordinal());
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * As with the other boolean getters, false is also the result when the API is missing or
     * throws.
     */
    public boolean pvrReturnLive() {
        boolean mRet = false;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.pvrReturnLive();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public int getPvrRecordingDurationTime() {
        int mRet = 0;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getPvrRecordingDurationTime();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public boolean isScrambleChannel() {
        boolean mRet = false;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.isScrambleChannel();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public boolean isThimeshiftStart() {
        boolean mRet = false;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.isThimeshiftStart();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public int getTimeshiftStartTime() {
        int mRet = 0;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getTimeshiftStartTime();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Copies only devPath and mountPath. It returns an empty non-null object when the API is
     * missing, returns null or throws.
     */
    public DtvPvrDiskInfo getDiskInfo() {
        DtvPvrDiskInfo mRet = new DtvPvrDiskInfo();
        try {
            if (dtvPvrApi != null) {
                com.ralsadex.tvapi.model.DtvPvrDiskInfo diskInfo = dtvPvrApi.getDiskInfo();
                if (diskInfo != null) {
                    mRet.devPath = diskInfo.getDevPath();
                    mRet.mountPath = diskInfo.getMountPath();
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Does the reverse of the getDiskInfo copy: it builds a tvapi model from the parcel's two
     * paths. A null argument makes the method do nothing.
     */
    public void setDiskInfo(DtvPvrDiskInfo diskInfo) {
        try {
            if (dtvPvrApi != null && diskInfo != null) {
                com.ralsadex.tvapi.model.DtvPvrDiskInfo disk = new com.ralsadex.tvapi.model.DtvPvrDiskInfo();
                disk.setDevPath(diskInfo.devPath);
                disk.setMountPath(diskInfo.mountPath);
                dtvPvrApi.setDiskInfo(disk);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Uses the same conversion as setDiskInfo before the format call, and a null argument likewise
     * does nothing.
     */
    public void formatDisk(DtvPvrDiskInfo diskInfo) {
        try {
            if (dtvPvrApi != null && diskInfo != null) {
                com.ralsadex.tvapi.model.DtvPvrDiskInfo disk = new com.ralsadex.tvapi.model.DtvPvrDiskInfo();
                disk.setDevPath(diskInfo.devPath);
                disk.setMountPath(diskInfo.mountPath);
                dtvPvrApi.formatDisk(disk);
            }
        } catch (Exception e) {
        }

    }

    public boolean isPvrRecording() {
        boolean mRet = false;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.isPvrRecording();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public boolean isTimeshiftFreeSpace() {
        boolean mRet = false;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.isTimeshiftFreeSpace();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public boolean getPvrFreeSpaceStatus() {
        boolean mRet = false;

        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getPvrFreeSpaceStatus();
            }
        } catch (Exception e) {
        }

        return mRet;
    }

    public boolean isTimeshiftFileInit() {
        boolean mRet = false;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.isTimeshiftFileInit();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public int getDiskFormatProgress() {
        int mRet = 0;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getDiskFormatProgress();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public int getDiskFreeSpace() {
        int mRet = 0;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getDiskFreeSpace();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * The size goes through unchecked, so zero or negative values reach the API as given.
     */
    public void timeshiftFileInit(int sizeInMB) {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.timeshiftFileInit(sizeInMB);
            }
        } catch (Exception e) {
        }

    }

    public int getTimeshiftFileInitProgress() {
        int mRet = 0;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getTimeshiftFileInitProgress();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public void timeshiftWriteSpeedTestStart() {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.timeshiftWriteSpeedTestStart();
            }
        } catch (Exception e) {
        }
    }

    public void timeshiftWriteSpeedTestStop() {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.timeshiftWriteSpeedTestStop();
            }
        } catch (Exception e) {
        }
    }

    public int getTimeshiftWriteSpeedTestProgress() {
        int mRet = 0;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getTimeshiftWriteSpeedTestProgress();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public int getTimeshiftWriteSpreed() {
        int mRet = 0;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getTimeshiftWriteSpreed();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * A null callback is ignored. The log line runs before the null check, so null requests are
     * logged too.
     */
    public void registerPvrListener(IDtvPvrListener pvrCallback) {
        log("registerPvrListener:" + pvrCallback);
        if (pvrCallback != null) {
            mPvrRemoteCallback.register(pvrCallback);
        }
    }

    /**
     * RemoteCallbackList finds the entry by its Binder, so unregistering a callback that was never
     * registered leaves the list unchanged.
     */
    public void unregisterPvrListener(IDtvPvrListener pvrCallback) {
        log("unregisterPvrListener:" + pvrCallback);
        if (pvrCallback != null) {
            mPvrRemoteCallback.unregister(pvrCallback);
        }
    }

    public boolean getPvrTimeshiftEnableStatus() {
        boolean mRet = false;
        try {
            if (dtvPvrApi != null) {
                mRet = dtvPvrApi.getPvrTimeshiftEnableStatus();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public void setPvrTimeshiftEnableStatus(boolean enable) {
        try {
            if (dtvPvrApi != null) {
                dtvPvrApi.setPvrTimeshiftEnableStatus(enable);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The API returns a raw int. Values from 0 up to, but not including, the ordinal of
     * EN_TCL_TSHIFT_MAX become constants by index, so motion 1 becomes the second constant. A
     * negative value, the MAX ordinal itself or anything larger keeps EN_TCL_TSHIFT_NORMAL, as
     * does a missing or failing API.
     */
    public EnTCLDtvTShiftMotion getTShiftPlaybackMotion() {

        EnTCLDtvTShiftMotion mRet = EnTCLDtvTShiftMotion.EN_TCL_TSHIFT_NORMAL;
        try {
            if (dtvPvrApi != null) {
                int motion =  dtvPvrApi.getTShiftPlaybackMotion();
                if(motion >= 0 && motion < EnTCLDtvTShiftMotion.EN_TCL_TSHIFT_MAX.ordinal()) {
                    mRet = EnTCLDtvTShiftMotion.values()[motion];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }


    /**
     * Receives PVR events from EventNotify and passes the three ints unchanged to each remote
     * listener.
     */
    public class DtvPvrListener implements OnDtvPvrListener {

        @Override
        public void onPvrNotify(int what, int arg1, int arg2) {
            log("PvrListener:" + mPvrRemoteCallback);
            if (mPvrRemoteCallback != null) {
                // Locking on the class serialises broadcasts from different threads.
                // RemoteCallbackList needs this, because a second beginBroadcast before
                // finishBroadcast is not allowed. This lock is the same one getInstance uses.
                synchronized (DtvPvrProxy.class) {
                    // N counts the listeners as a snapshot at this moment, so a client that
                    // registers during the loop only receives later events.
                    final int N = mPvrRemoteCallback.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        try {
                            // A RemoteException or RuntimeException from one client is logged and
                            // the loop goes on, so the other clients still get the event.
                            mPvrRemoteCallback.getBroadcastItem(i).onPvrNotify(what, arg1, arg2);
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    // finishBroadcast must follow every beginBroadcast, or the next broadcast
                    // fails. The per-client catch keeps a RemoteException or RuntimeException from
                    // skipping this call.
                    mPvrRemoteCallback.finishBroadcast();
                }

            }
        }
    }

    /**
     * Logs through Logger.d under this class's tag.
     */
    private static void log(String msg) {
        Logger.d(TAG, msg);
    }

}
