package com.ralsadex.tvmanager.aidl;

import com.ralsadex.tvmanager.IDtvPvrListener;
import com.ralsadex.tvmanager.vo.DtvPvrDiskInfo;
import com.ralsadex.tvmanager.vo.DtvPvrFileProperty;
import com.ralsadex.tvmanager.vo.EnTCLDtvTShiftMotion;
import com.ralsadex.tvmanager.vo.EnTCLDtvTShiftPlayback;

interface IDtvPvrProxy {
    void startPvrRecord();
    void pausePvrRecord();
    void resumePvrRecord();
    void stopPvrRecord();
    void startTimeshiftRecord();
    void stopThimeshiftRecord();
    DtvPvrFileProperty getPvrRecordingInfo();
    DtvPvrFileProperty getTShiftPlaybackingInfo();
    int getTShiftPlaybackDurationTime();
    int getTShiftPlaybackPosition();
    void deletePvrFile(String mPath);
    boolean timeShiftPlayback(in EnTCLDtvTShiftPlayback cmd);
    boolean pvrReturnLive();
    int getPvrRecordingDurationTime();
    boolean isScrambleChannel();
    boolean isThimeshiftStart();
    int getTimeshiftStartTime();
    DtvPvrDiskInfo getDiskInfo();
    void setDiskInfo(in DtvPvrDiskInfo diskInfo);
    void formatDisk(in DtvPvrDiskInfo diskInfo);
    boolean isPvrRecording();
    boolean isTimeshiftFreeSpace();
    boolean getPvrFreeSpaceStatus();
    boolean isTimeshiftFileInit();
    int getDiskFormatProgress();
    int getDiskFreeSpace();
    void timeshiftFileInit(int sizeInMB);
    int getTimeshiftFileInitProgress();
    void timeshiftWriteSpeedTestStart();
    void timeshiftWriteSpeedTestStop();
    int getTimeshiftWriteSpeedTestProgress();
    int getTimeshiftWriteSpreed();
    void registerPvrListener(IDtvPvrListener pvrCallback);
    void unregisterPvrListener(IDtvPvrListener pvrCallback);
    boolean getPvrTimeshiftEnableStatus();
    void setPvrTimeshiftEnableStatus(boolean enable);
    EnTCLDtvTShiftMotion getTShiftPlaybackMotion();
}
