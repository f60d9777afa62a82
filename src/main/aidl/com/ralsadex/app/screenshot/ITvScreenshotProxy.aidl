package com.ralsadex.app.screenshot;

import com.ralsadex.app.screenshot.vo.ScreenRect;

/**
 * Grabs a rectangle of a device/window into a file.
 */
interface ITvScreenshotProxy {
    boolean snapshot(int deviceId, in ScreenRect rect, String path, int format, int windowId,
            int isImmeapshot);
}
