/*
 * Exposes a native PVR playback engine to Java through a single shared instance. Each public
 * instance method forwards its arguments unchanged to a private native counterpart and returns
 * that result without checking it. The Java side keeps no state beyond the singleton reference, so
 * any playlist, current-file, track or mode state is held by the native implementation. Callers
 * reach it only through getInstance.
 */
package com.ralsadex.tvapi.dtv;

import com.ralsadex.tvapi.model.DtvPvrMediaFileInfo;
import com.ralsadex.tvapi.model.DtvPvrMediaVideoDetail;

import java.util.List;

public class DtvPvrPlayerApi {

    public static final String TAG = "DtvPvrPlayerApi";
    /**
     * Created lazily by getInstance and assigned nowhere else, so one instance serves every caller
     * in the process.
     */
    private static DtvPvrPlayerApi sInstance = null;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private DtvPvrPlayerApi() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops a second thread that also saw null from building another instance.
     */
    public static DtvPvrPlayerApi getInstance() {
        if (sInstance == null) {
            synchronized (DtvPvrPlayerApi.class) {
                if (sInstance == null) {
                    sInstance = new DtvPvrPlayerApi();
                }
            }
        }
        return sInstance;
    }

    public boolean isPvrFileExist() {
        return isPvrFileExist_native();
    }

    public boolean prepare() {
        return prepare_native();
    }

    public boolean release() {
        return release_native();
    }

    public int getPlayListCount() {
        return getPlayListCount_native();
    }

    /**
     * startPos and count go to native code as given, with no range check here. getPlayListCount
     * supplies the total to page against, so for a total of 25 and pages of 10 a caller would pass
     * startPos 0, 10 and 20.
     */
    public List<DtvPvrMediaFileInfo> getPlayList(int startPos, int count) {
        return getPlayList_native(startPos, count);
    }

    /**
     * The URI is passed to the native parameter named url exactly as received, with no null or
     * format check in Java.
     */
    public DtvPvrMediaVideoDetail getFileDetailInfo(String fileUri) {
        return getFileDetailInfo_native(fileUri);
    }

    public long getPlayFileDuration(String fileUri) {
        return getPlayFileDuration_native(fileUri);
    }

    public void start(String fileUri) {
        start_native(fileUri);
    }

    public void previous() {
        previous_native();
    }

    public void next() {
        next_native();
    }

    public void pause() {
        pause_native();
    }

    public void resume() {
        resume_native();
    }

    public void stop() {
        stop_native();
    }

    public void fastForward(int speedlevel) {
        fastForward_native(speedlevel);
    }

    public void fastBackward(int speedlevel) {
        fastBackward_native(speedlevel);
    }

    /**
     * The boolean comes straight from native code. The int seek value is not converted or bounded
     * here, so its unit is whatever the native side expects.
     */
    public boolean setPlaySeek(int seek) {
        return setPlaySeek_native(seek);
    }

    public long getCurrentPlayTime() {
        return getCurrentPlayTime_native();
    }

    public DtvPvrMediaFileInfo getPlayingFileInfo() {
        return getPlayingFileInfo_native();
    }

    public int getPlayingFilePosInList() {
        return getPlayingFilePosInList_native();
    }

    public int getAudioTrackIndex() {
        return getAudioTrackIndex_native();
    }

    public int getAudioTrackNumber() {
        return getAudioTrackNumber_native();
    }

    public void setAudioTrack(int index) {
        setAudioTrack_native(index);
    }

    public int getSubtitleNumber() {
        return getSubtitleNumber_native();
    }

    public int getSubtitleIndex() {
        return getSubtitleIndex_native();
    }

    public void setSubtitle(int index) {
        setSubtitle_native(index);
    }

    public int getPlayMode() {
        return getPlayMode_native();
    }

    public void setPlayMode(int mode) {
        setPlayMode_native(mode);
    }

    public int getMetaDataSortType() {
        return getMetaDataSortType_native();
    }

    public void setMetaDataSortType(int type) {
        setMetaDataSortType_native(type);
    }

    public int getPictureMode() {
        return getPictureMode_native();
    }

    public void setPictureMode(int mode) {
        setPictureMode_native(mode);
    }

    public int getPictureSize() {
        return getPictureSize_native();
    }

    public void setPictureSize(int size) {
        setPictureSize_native(size);
    }

    public int getSoundMode() {
        return getSoundMode_native();
    }

    public void setSoundMode(int mode) {
        setSoundMode_native(mode);
    }

    /**
     * The mode value reaches a native parameter named inputMode; it is the same int under a
     * different name.
     */
    public void setScreenMode(int mode) {
        setScreenMode_native(mode);
    }

    public int getScreenMode() {
        return getScreenMode_native();
    }

    public void set3DMode(int inputMode) {
        set3DMode_native(inputMode);
    }

    public int get3DMode() {
        return get3DMode_native();
    }

    /**
     * The result is a String produced entirely by native code, and this layer neither parses it
     * nor tests it for null.
     */
    public String getScreenshotBySeek(int seek) {
        return getScreenshotBySeek_native(seek);
    }

    /**
     * Width, height, interval and URI are forwarded in the same order the native signature
     * declares them.
     */
    public String getThumbnail(int width, int height, long interval, String fileUri) {
        return getThumbnail_native(width, height, interval, fileUri);
    }

    public boolean setPvrScanDirectory(String fileDir) {
        return setPvrScanDirectory_native(fileDir);
    }

    public List<String> getAudioTrackInfo() {
        return getAudioTrackInfo_native();
    }

    public List<String> getSubtitleInfo() {
        return getSubtitleInfo_native();
    }

    /**
     * The JVM binds these native methods on their first call, so calling any wrapper before the
     * library defining these symbols is loaded throws UnsatisfiedLinkError.
     */
    private native boolean isPvrFileExist_native();

    private native boolean prepare_native();

    private native boolean release_native();

    private native int getPlayListCount_native();

    private native List<DtvPvrMediaFileInfo> getPlayList_native(int startPos, int count);

    private native DtvPvrMediaVideoDetail getFileDetailInfo_native(String url);

    private native long getPlayFileDuration_native(String fileUri);

    private native void start_native(String fileUri);

    private native void previous_native();

    private native void next_native();

    private native void pause_native();

    private native void resume_native();

    private native void stop_native();

    private native void fastForward_native(int speedlevel);

    private native void fastBackward_native(int speedlevel);

    private native boolean setPlaySeek_native(int seek);

    private native long getCurrentPlayTime_native();

    private native DtvPvrMediaFileInfo getPlayingFileInfo_native();

    private native int getPlayingFilePosInList_native();

    private native int getAudioTrackIndex_native();

    private native int getAudioTrackNumber_native();

    private native void setAudioTrack_native(int index);

    private native int getSubtitleNumber_native();

    private native int getSubtitleIndex_native();

    private native void setSubtitle_native(int index);

    private native int getPlayMode_native();

    private native void setPlayMode_native(int mode);

    private native int getMetaDataSortType_native();

    private native void setMetaDataSortType_native(int type);

    private native int getPictureMode_native();

    private native void setPictureMode_native(int mode);

    private native int getPictureSize_native();

    private native void setPictureSize_native(int size);

    private native int getSoundMode_native();

    private native void setSoundMode_native(int mode);

    private native void setScreenMode_native(int inputMode);

    private native int getScreenMode_native();

    private native void set3DMode_native(int inputMode);

    private native int get3DMode_native();

    private native String getScreenshotBySeek_native(int seek);

    private native String getThumbnail_native(int width, int height, long interval, String fileUri);

    private native boolean setPvrScanDirectory_native(String strpath);

    private native List<String> getAudioTrackInfo_native();

    private native List<String> getSubtitleInfo_native();
}
