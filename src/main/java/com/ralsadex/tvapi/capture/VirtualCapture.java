/*
 * Defines the capture lifecycle operations and state codes that each capture backend implements.
 */
package com.ralsadex.tvapi.capture;

public abstract class VirtualCapture {

    /**
     * Instance fields, not static, so reading them needs an object; values run 0 to 4.
     */
    public final int CAPTURER_STATE_IDLE       = 0x0;
    public final int CAPTURER_STATE_CAPTURING  = 0x1;
    public final int CAPTURER_STATE_STOPPING   = 0x2;
    public final int CAPTURER_STATE_STOPOVER   = 0x3;
    public final int CAPTURER_STATE_ERROR      = 0x4;

    /**
     * Package-private, so callers outside the package use the public subclass overrides.
     */
    abstract boolean init(String dataSaveFolderPath, int captureTime);

    abstract boolean start();

    abstract boolean stop();

    abstract boolean delete();

    abstract int getState();

    abstract String getSaveDir();

}
