package com.ralsadex.app.screenshot;

import com.ralsadex.app.screenshot.vo.ScreenRect;

/**
 * Screen recording: configure output, video and audio, then start/stop/pause/resume/reset.
 */
interface ITvScreenRecordProxy {
    int setOutputFile(int fileFormat, String path);
    int setVideoRecordParam(int videoSource, int videoEncoder, int width, int height,
            int frameRate, in ScreenRect rect);
    int setAudioRecordParam(int audioEncoder, int audioBitRate);
    int start(int videoEncoder);
    int stop(int videoEncoder);
    int pause(int videoEncoder);
    int resume(int videoEncoder);
    int reset(int videoEncoder);
}
