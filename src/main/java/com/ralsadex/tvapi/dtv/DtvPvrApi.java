/*
 * Singleton that exposes personal video recording, timeshift and disk management to native code.
 * Each public method forwards its arguments to one matching native method and returns its result
 * unchanged. No recording state is kept in Java: recording, timeshift playback, disk formatting,
 * timeshift file setup and write-speed tests all live on the native side. Status and progress
 * getters are called separately from the calls that start each operation.
 */
package com.ralsadex.tvapi.dtv;

import com.ralsadex.tvapi.model.DtvPvrDiskInfo;
import com.ralsadex.tvapi.model.DtvPvrFileProperty;

public class DtvPvrApi {
    public static final String TAG = "DtvPvrApi";
    /**
     * Set lazily by getInstance under the class lock; the private constructor makes getInstance
     * the only way to obtain an instance.
     */
    private static DtvPvrApi sInstance = null;

    private DtvPvrApi() {

    }

    public static DtvPvrApi getInstance() {
        if (DtvPvrApi.sInstance == null) {
            synchronized (DtvPvrApi.class) {
                if (DtvPvrApi.sInstance == null) {
                    DtvPvrApi.sInstance = new DtvPvrApi();
                }
            }
        }
        return DtvPvrApi.sInstance;
    }

    /**
     * The recording control calls return nothing, so callers check the outcome through getters
     * such as isPvrRecording or getPvrRecordingDurationTime.
     */
    public void startPvrRecord() {
        startPvrRecord_native();
    }

    public void pausePvrRecord() {
        pausePvrRecord_native();
    }

    public void resumePvrRecord() {
        resumePvrRecord_native();
    }

    public void stopPvrRecord() {
        stopPvrRecord_native();
    }

    public void startTimeshiftRecord() {
        startTimeshiftRecord_native();
    }

    /**
     * Pairs with startTimeshiftRecord; the native call it forwards to is
     * stopTimeshiftRecord_native.
     */
    public void stopThimeshiftRecord() {
        stopTimeshiftRecord_native();
    }

    /**
     * Returns the object the native layer builds; nothing here copies or checks it, so a null from
     * native reaches the caller.
     */
    public DtvPvrFileProperty getPvrRecordingInfo() {
        return getPvrRecordingInfo_native();
    }

    public DtvPvrFileProperty getTShiftPlaybackingInfo() {
        return getTShiftPlaybackingInfo_native();
    }

    public int getTShiftPlaybackDurationTime() {
        return getTShiftPlaybackDurationTime_native();
    }

    public int getTShiftPlaybackPosition() {
        return getTShiftPlaybackPosition_native();
    }

    /**
     * The path string goes to the native layer unchanged, with no existence or null check in Java.
     */
    public void deletePvrFile(String filePath) {
        deletePvrFile_native(filePath);
    }

    /**
     * The cmd code is interpreted only by the native side, and the boolean result is returned as
     * is.
     */
    public boolean timeShiftPlayback(int cmd) {
        return timeShiftPlayback_native(cmd);
    }

    public boolean pvrReturnLive() {
        return pvrReturnLive_native();
    }

    public int getPvrRecordingDurationTime() {
        return getPvrRecordingDurationTime_native();
    }

    public boolean isScrambleChannel() {
        return isScrambleChannel_native();
    }

    public boolean isThimeshiftStart() {
        return isThimeshiftStart_native();
    }

    public int getTimeshiftStartTime() {
        return getTimeshiftStartTime_native();
    }

    /**
     * getDiskInfo, setDiskInfo and formatDisk all exchange a DtvPvrDiskInfo object with the native
     * layer without touching its fields.
     */
    public DtvPvrDiskInfo getDiskInfo() {
        return getDiskInfo_native();
    }

    public void setDiskInfo(DtvPvrDiskInfo dtvPvrDiskInfo) {
        setDiskInfo_native(dtvPvrDiskInfo);
    }

    public void formatDisk(DtvPvrDiskInfo dtvPvrDiskInfo) {
        formatDisk_native(dtvPvrDiskInfo);
    }

    public boolean isPvrRecording() {
        return isPvrRecording_native();
    }

    public boolean isTimeshiftFreeSpace() {
        return isTimeshiftFreeSpace_native();
    }

    public boolean getPvrFreeSpaceStatus() {
        return getPvrFreeSpaceStatus_native();
    }

    public boolean isTimeshiftFileInit() {
        return isTimeshiftFileInit_native();
    }

    public int getDiskFormatProgress() {
        return getDiskFormatProgress_native();
    }

    public int getDiskFreeSpace() {
        return getDiskFreeSpace_native();
    }

    /**
     * The size argument reaches the native layer unchanged, with no range check here.
     */
    public void timeshiftFileInit(int sizeInMB) {
        timeshiftFileInit_native(sizeInMB);
    }

    public int getTimeshiftFileInitProgress() {
        return getTimeshiftFileInitProgress_native();
    }

    /**
     * Starting and stopping the write-speed test are separate calls;
     * getTimeshiftWriteSpeedTestProgress and getTimeshiftWriteSpreed are read on their own.
     */
    public void timeshiftWriteSpeedTestStart() {
        timeshiftWriteSpeedTestStart_native();
    }

    public void timeshiftWriteSpeedTestStop() {
        timeshiftWriteSpeedTestStop_native();
    }

    public int getTimeshiftWriteSpeedTestProgress() {
        return getTimeshiftWriteSpeedTestProgress_native();
    }

    public int getTimeshiftWriteSpreed() {
        return getTimeshiftWriteSpreed_native();
    }

    public boolean getPvrTimeshiftEnableStatus() {
        return getPvrTimeshiftEnableStatus_native();
    }

    /**
     * The flag is forwarded unchanged; getPvrTimeshiftEnableStatus is the matching native getter.
     */
    public void setPvrTimeshiftEnableStatus(boolean enable) {
        setPvrTimeshiftEnableStatus_native(enable);
    }

    /**
     * Returns the native value with no mapping or range check in Java.
     */
    public int getTShiftPlaybackMotion() {
        return getTShiftPlaybackMotion_native();

    }

    /**
     * These natives are instance methods, unlike the static natives in the other API classes, so
     * each native call receives the singleton object.
     */
    private native void startPvrRecord_native();

    private native void pausePvrRecord_native();

    private native void resumePvrRecord_native();

    private native void stopPvrRecord_native();

    private native void startTimeshiftRecord_native();

    private native void stopTimeshiftRecord_native();

    private native DtvPvrFileProperty getPvrRecordingInfo_native();

    private native DtvPvrFileProperty getTShiftPlaybackingInfo_native();

    private native int getTShiftPlaybackDurationTime_native();

    private native int getTShiftPlaybackPosition_native();

    private native void deletePvrFile_native(String filePath);

    private native boolean timeShiftPlayback_native(int cmd);

    private native boolean pvrReturnLive_native();

    private native int getPvrRecordingDurationTime_native();

    private native boolean isScrambleChannel_native();

    private native boolean isThimeshiftStart_native();

    private native int getTimeshiftStartTime_native();

    private native void setDiskInfo_native(DtvPvrDiskInfo pvrDiskInfo);

    private native DtvPvrDiskInfo getDiskInfo_native();

    private native void formatDisk_native(DtvPvrDiskInfo pvrDiskInfo);

    private native boolean isPvrRecording_native();

    private native boolean isTimeshiftFreeSpace_native();

    private native boolean getPvrFreeSpaceStatus_native();

    private native boolean isTimeshiftFileInit_native();

    private native int getDiskFormatProgress_native();

    private native int getDiskFreeSpace_native();

    private native void timeshiftFileInit_native(int sizeInMB);

    private native int getTimeshiftFileInitProgress_native();

    private native void timeshiftWriteSpeedTestStart_native();

    private native void timeshiftWriteSpeedTestStop_native();

    private native int getTimeshiftWriteSpeedTestProgress_native();

    private native int getTimeshiftWriteSpreed_native();

    private native boolean getPvrTimeshiftEnableStatus_native();

    private native void setPvrTimeshiftEnableStatus_native(boolean toEnable);

    private native int getTShiftPlaybackMotion_native();
}
