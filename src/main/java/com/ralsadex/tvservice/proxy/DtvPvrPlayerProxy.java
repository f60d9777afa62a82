/*
 * Exposes digital TV recording playback to binder clients by forwarding each call to the single
 * DtvPvrPlayerApi instance held in a shared static field. Every method first checks that field,
 * calls the matching api method, discards any exception and falls back to a fixed default: false,
 * 0, an empty string or list, an empty value object, or a chosen enum constant. Model objects from
 * the api layer are copied field by field into the tvmanager value objects that clients receive.
 * Enum values cross the boundary as ordinals, and each enum getter range-checks the raw integer
 * before indexing values(). No call order is enforced here; sequencing such as prepare, start and
 * release is left to the api layer.
 */
package com.ralsadex.tvservice.proxy;

import com.ralsadex.tvapi.dtv.DtvPvrPlayerApi;
import com.ralsadex.tvmanager.aidl.IDtvPvrPlayerProxy;
import com.ralsadex.tvmanager.vo.DtvPvrMediaFileInfo;
import com.ralsadex.tvmanager.vo.DtvPvrMediaVideoDetail;
import com.ralsadex.tvmanager.vo.EnTCL3DVideoDisplayFormat;
import com.ralsadex.tvmanager.vo.EnTCLAspectRatio;
import com.ralsadex.tvmanager.vo.EnTCLDtvPvrMediaPlayMode;
import com.ralsadex.tvmanager.vo.EnTCLDtvPvrMediaScreenMode;
import com.ralsadex.tvmanager.vo.EnTCLDtvPvrMediaSortType;
import com.ralsadex.tvmanager.vo.EnTCLPictureMode;
import com.ralsadex.tvmanager.vo.EnTCLSoundMode;

import java.util.ArrayList;
import java.util.List;

/**
 * As the AIDL Stub subclass, its methods run on the service's binder threads, and return values
 * are marshalled back to the client process.
 */
public class DtvPvrPlayerProxy extends IDtvPvrPlayerProxy.Stub {
    private static final String TAG = "DtvPvrPlayerProxy";

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * reference to a half-built instance.
     */
    private static volatile DtvPvrPlayerProxy sInstance;
    
    /**
     * Static and assigned only by the private constructor, so it stays null until getInstance
     * first builds the proxy; every method below checks it before use.
     */
    private static DtvPvrPlayerApi dtvPvrPlaerApi;
    
    private DtvPvrPlayerProxy(){
        dtvPvrPlaerApi = DtvPvrPlayerApi.getInstance();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops a second thread that waited on the lock from building another proxy.
     */
    public static DtvPvrPlayerProxy getInstance(){
        if(sInstance == null){
            synchronized (DtvPvrPlayerProxy.class) {
                if(sInstance == null){
                    sInstance = new DtvPvrPlayerProxy();
                }
            }
        }
        return sInstance;
    }
    
    private static void log(String msg) {
        Logger.d(TAG, msg);
    }
    
    @Override
    public boolean isPvrFileExist() {
        // A false result means the api answered false, was missing, or threw; callers cannot tell
        // these cases apart.
        boolean mRet = false;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.isPvrFileExist();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * prepare
     * 
     * @return boolean Success is true, otherwise false.
     */
    public boolean prepare() {
        // The result is the api's own flag; failures inside the api surface only as false, because
        // the exception is swallowed below.
        boolean mRet = false;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.prepare();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Release
     * 
     * @return boolean Success is true, otherwise false.
     */
    public boolean release() {
        boolean mRet = false;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.release();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * get play list count
     * 
     * @return int count
     */
    public int getPlayListCount() {
        // 0 is returned both for an empty list and when the api is missing or throws.
        int mRet = 0;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getPlayListCount();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * get play list
     * 
     * @return play list
     */
    public List<DtvPvrMediaFileInfo> getPlayList(int startIndex, int count) {
        // The list is created up front so callers get an empty list, never null, when the api is
        // missing, returns null, or returns no entries.
        List<DtvPvrMediaFileInfo> mRet = new ArrayList<>();
        try {
            if(dtvPvrPlaerApi != null){
                List<com.ralsadex.tvapi.model.DtvPvrMediaFileInfo> fileList;
                fileList = dtvPvrPlaerApi.getPlayList(startIndex, count);
                // Only name, path and sizeInByte are copied into each tvmanager object. If the api
                // throws partway, entries added so far are still returned; for example, if the
                // second of three entries throws on getPath, the caller receives a one-entry list.
                if((fileList != null) && (fileList.size() > 0)){
                   for(int i = 0; i < fileList.size(); i++){
                       DtvPvrMediaFileInfo fileInfo = new DtvPvrMediaFileInfo();
                       com.ralsadex.tvapi.model.DtvPvrMediaFileInfo file = fileList.get(i);
                       fileInfo.name = file.getName();
                       fileInfo.path = file.getPath();
                       fileInfo.sizeInByte = file.getSizeInByte();
                       mRet.add(fileInfo);
                   }
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Get file detail info
     * 
     * @param path File path of media
     * @return MediaVideoDetail object
     */
    public DtvPvrMediaVideoDetail getFileDetailInfo(final String path) {
        // An empty detail object is returned when the api is missing or finds no detail for the
        // path. Only day, month, name, path and year are copied, and an exception partway through
        // leaves the later fields unset.
        DtvPvrMediaVideoDetail mRet = new DtvPvrMediaVideoDetail();
        try {
            if(dtvPvrPlaerApi != null){
                com.ralsadex.tvapi.model.DtvPvrMediaVideoDetail detail = dtvPvrPlaerApi.getFileDetailInfo(path);
                if(detail!= null){
                    mRet.day = detail.getDay();
                    mRet.month = detail.getMonth();
                    mRet.name = detail.getName();
                    mRet.path = detail.getPath();
                    mRet.year = detail.getYear();
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Get file play duration
     * 
     * @param fileUri File uri
     * @return long duration
     */
    public long getPlayFileDuration(final String fileUri) {
        // A failed lookup returns 0, the same value as a zero-length recording.
        long mRet = 0;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getPlayFileDuration(fileUri);
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Start playing
     * @param fileUri File uri
     */
    public void start(final java.lang.String fileUri) {
        // Void commands like this one give the caller no sign of failure: a missing api or a
        // thrown exception is silently ignored.
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.start(fileUri);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Play previous item of play list
     */
    public void previous() {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.previous();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Play next item of play list
     */
    public void next() {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.next();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pause playing
     */
    public void pause() {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.pause();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resume playing
     */
    public void resume() {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.resume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stop playing
     */
    public void stop() {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.stop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * fast forward play
     * 
     * @param speed speed
     */
    public void fastForward(final int speed) {
        // The speed value is passed through unchanged; its meaning and valid range are decided by
        // the api layer.
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.fastForward(speed);
            }
        } catch (Exception e) {
        }
    }

    /**
     * fast backward play
     * 
     * @param speed speed
     */
    public void fastBackward(final int speed) {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.fastBackward(speed);
            }
        } catch (Exception e) {
        }
    }

    /**
     * play seek
     * 
     * @param seek seek value
     * @return boolean Success is true, otherwise false.
     */
    public boolean setPlaySeek(final int seek) {
        // Returns the api's success flag, or false if the api is missing or throws.
        boolean mRet = false;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.setPlaySeek(seek);
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Get current play time
     * 
     * @return long current play time
     */
    public long getCurrentPlayTime() {
        // 0 doubles as the failure value and as a real position at the start of playback.
        long mRet = 0;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getCurrentPlayTime();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Get playing file info
     * 
     * @return MediaFileInfo object of playing file.
     */
    public DtvPvrMediaFileInfo getPlayingFileInfo() {
        // A fresh empty object is returned rather than null when nothing is playing or the api
        // fails, so callers should check its fields instead of testing for null.
        DtvPvrMediaFileInfo mRet = new DtvPvrMediaFileInfo();
        try {
            if(dtvPvrPlaerApi != null){
                com.ralsadex.tvapi.model.DtvPvrMediaFileInfo fileInfo;
                fileInfo = dtvPvrPlaerApi.getPlayingFileInfo();
                if(fileInfo != null){
                    mRet.name = fileInfo.getName();
                    mRet.path = fileInfo.getPath();
                    mRet.sizeInByte = fileInfo.getSizeInByte();
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Get position of playing file in play list
     * 
     * @return int position.
     */
    public int getPlayingFilePosInList() {
        // The default 0 is indistinguishable from a real position of 0.
        int mRet = 0;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getPlayingFilePosInList();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    /**
     * Get audio track index
     */
    public int getAudioTrackIndex() {
        // The default 0 is returned when the api is missing or throws, the same value as a real
        // index of 0.
        int mRet = 0;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getAudioTrackIndex();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * Get audio track number
     * 
     * @return int audio track number
     */
    public int getAudioTrackNumber() {
        // Pairs with getAudioTrackIndex and setAudioTrack; 0 here means no tracks or a failed
        // query.
        int mRet = 0;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getAudioTrackNumber();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    /**
     * Set audio track
     * 
     * @param index audio track index
     */
    public void setAudioTrack(final int index) {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.setAudioTrack(index);
            }
        } catch (Exception e) {
        }
    }

    /**
     * get subtitle number
     * 
     * @return int subtitle Number
     */
    public int getSubtitleNumber() {
        // 0 is returned both for no subtitles and for a failed query.
        int mRet = 0;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getSubtitleNumber();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * get subtitle current index
     * 
     * @return int subtitle index
     */
    public int getSubtitleIndex() {
        int mRet = 0;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getSubtitleIndex();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    /**
     * set subtitle current index
     * 
     * @param index subtitle index
     */
    public void setSubtitle(final int index) {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.setSubtitle(index);
            }
        } catch (Exception e) {
        }
    }
    
    public EnTCLDtvPvrMediaPlayMode getPlayMode() {
        EnTCLDtvPvrMediaPlayMode mRet = EnTCLDtvPvrMediaPlayMode.EN_PLAY_MODE_NORMAL;
        try {
            if(dtvPvrPlaerApi != null){
                int mode = dtvPvrPlaerApi.getPlayMode();
                // The raw integer is mapped by position into values(), so this relies on the enum
                // declaring its constants in the api's numeric order. For example, 2 becomes the
                // third constant, while -1 or any value at or above EN_PLAY_MODE_MAX's ordinal
                // keeps EN_PLAY_MODE_NORMAL.
                if(mode >= 0 && mode < EnTCLDtvPvrMediaPlayMode.EN_PLAY_MODE_MAX.ordinal()){
                    mRet = EnTCLDtvPvrMediaPlayMode.values()[mode];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public void setPlayMode(final EnTCLDtvPvrMediaPlayMode mode) {
        try {
            if(dtvPvrPlaerApi != null){
                // The enum is sent as its ordinal; a null mode throws NullPointerException, which
                // is caught, so nothing reaches the api.
                dtvPvrPlaerApi.setPlayMode(mode.ordinal());
            }
        } catch (Exception e) {
        }
    }
    
    public EnTCLDtvPvrMediaSortType getMetaDataSortType() {
        // EN_ORDER_NAME is the fallback for a missing api, an exception, or an integer outside 0
        // up to EN_ORDER_MAX's ordinal.
        EnTCLDtvPvrMediaSortType mRet = EnTCLDtvPvrMediaSortType.EN_ORDER_NAME;
        try {
            if(dtvPvrPlaerApi != null){
                int type = dtvPvrPlaerApi.getMetaDataSortType();
                if(type >= 0 && type < EnTCLDtvPvrMediaSortType.EN_ORDER_MAX.ordinal()){
                    mRet = EnTCLDtvPvrMediaSortType.values()[type];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public void setMetaDataSortType(final EnTCLDtvPvrMediaSortType type) {
        try {
            if(dtvPvrPlaerApi != null){
                // Sent as the ordinal, matching the mapping getMetaDataSortType reads back.
                dtvPvrPlaerApi.setMetaDataSortType(type.ordinal());
            }
        } catch (Exception e) {
        }
    }
    
    public EnTCLPictureMode getPictureMode() {
        // Same ordinal mapping as getPlayMode, with EN_TCL_STANDARD kept for out-of-range values
        // or failures.
        EnTCLPictureMode mRet = EnTCLPictureMode.EN_TCL_STANDARD;
        try {
            if(dtvPvrPlaerApi != null){
                int mode =  dtvPvrPlaerApi.getPictureMode();
                if(mode >= 0 && mode < EnTCLPictureMode.EN_TCL_MAX.ordinal()){
                    mRet = EnTCLPictureMode.values()[mode];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public void setPictureMode(final EnTCLPictureMode mode) {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.setPictureMode(mode.ordinal());
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Picture size is exchanged as EnTCLAspectRatio ordinals; EN_TCL_16X9 is the fallback when the
     * value is out of range or the call fails.
     */
    public EnTCLAspectRatio getPictureSize() {
        EnTCLAspectRatio mRet = EnTCLAspectRatio.EN_TCL_16X9;
        try {
            if(dtvPvrPlaerApi != null){
                int size = dtvPvrPlaerApi.getPictureSize();
                if(size >= 0 && size < EnTCLAspectRatio.EN_TCL_MAX.ordinal()){
                    mRet = EnTCLAspectRatio.values()[size];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public void setPictureSize(final EnTCLAspectRatio size) {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.setPictureSize(size.ordinal());
            }
        } catch (Exception e) {
        }
    }
    
    public EnTCLSoundMode getSoundMode() {
        // Same mapping and bounds check against EN_TCL_MAX, defaulting to this enum's
        // EN_TCL_STANDARD.
        EnTCLSoundMode mRet = EnTCLSoundMode.EN_TCL_STANDARD;
        try {
            if(dtvPvrPlaerApi != null){
                int mode = dtvPvrPlaerApi.getSoundMode();
                if(mode >= 0 && mode < EnTCLSoundMode.EN_TCL_MAX.ordinal()){
                    mRet = EnTCLSoundMode.values()[mode];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    public void setSoundMode(final EnTCLSoundMode mode) {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.setSoundMode(mode.ordinal());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other setter and getter pairs, the setter comes first here; both use the enum's
     * ordinal as the wire value.
     */
    public void setScreenMode(final EnTCLDtvPvrMediaScreenMode mode) {
        try {
            if(dtvPvrPlaerApi != null){
                dtvPvrPlaerApi.setScreenMode(mode.ordinal());
            }
        } catch (Exception e) {
        }
    }
    
    public EnTCLDtvPvrMediaScreenMode getScreenMode() {
        // Out-of-range or failed reads return EN_SCREEN_AUTO.
        EnTCLDtvPvrMediaScreenMode mRet = EnTCLDtvPvrMediaScreenMode.EN_SCREEN_AUTO;
        try {
            if(dtvPvrPlaerApi != null){
                int mode = dtvPvrPlaerApi.getScreenMode();
                if(mode >= 0 && mode < EnTCLDtvPvrMediaScreenMode.EN_SCREEN_MAX.ordinal()){
                    mRet = EnTCLDtvPvrMediaScreenMode.values()[mode];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    @Override
    public void set3DMode(EnTCL3DVideoDisplayFormat mode) {
        try {
            if(dtvPvrPlaerApi != null){
                // A null format throws inside the try block, so the api receives nothing and the
                // caller sees no error.
                dtvPvrPlaerApi.set3DMode(mode.ordinal());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public EnTCL3DVideoDisplayFormat get3DMode() {
        // EN_TCL_3D_NONE is reported when the api is missing, throws, or returns a value outside
        // the enum's range.
        EnTCL3DVideoDisplayFormat mRet = EnTCL3DVideoDisplayFormat.EN_TCL_3D_NONE;
        try {
            if(dtvPvrPlaerApi != null){
                int mode = dtvPvrPlaerApi.get3DMode();
                if(mode >= 0 && mode < EnTCL3DVideoDisplayFormat.EN_TCL_3D_MAX.ordinal()){
                    mRet = EnTCL3DVideoDisplayFormat.values()[mode];
                }
            }
        } catch (Exception e) {
        }
        return mRet;
    }
    

    @Override
    public String getScreenshotBySeek(final int seek) {
        // The empty string is used only when the api is missing or throws; whatever the api
        // returns, including null, is passed through unchanged.
        String mRet = "";
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getScreenshotBySeek(seek);
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    @Override
    public String getThumbnail(final int width, final int height, final long time, final String fileUri) {
        // The width, height, time and file URI are forwarded unchanged, and the api's string
        // result is returned as is.
        String mRet = "";
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getThumbnail(width, height, time, fileUri);
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    @Override
    public boolean setPvrScanDirectory(final String path) {
        // Returns the api's flag, or false when the api is missing or throws.
        boolean mRet = false;
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.setPvrScanDirectory(path);
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    @Override
    public List<String> getAudioTrackInfo() {
        // The empty default is replaced by the api's own list reference, so a null returned by the
        // api reaches the caller as null; the empty list appears only when the api is missing or
        // throws.
        List<String> mRet = new ArrayList<String>();
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getAudioTrackInfo();
            }
        } catch (Exception e) {
        }
        return mRet;
    }

    @Override
    public List<String> getSubtitleInfo() {
        // Same handling as getAudioTrackInfo: the api's list is returned as is, and the empty list
        // covers only a missing api or an exception.
        List<String> mRet = new ArrayList<String>();
        try {
            if(dtvPvrPlaerApi != null){
                mRet = dtvPvrPlaerApi.getSubtitleInfo();
            }
        } catch (Exception e) {
        }
        return mRet;
    }
}
