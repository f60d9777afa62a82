/*
 * Pairs a mount path with a device path for a recording disk; both are null until set.
 */
package com.ralsadex.tvapi.model;

public class DtvPvrDiskInfo {
    private String mountPath;
    private String devPath;

    public String getMountPath() { return mountPath; }
    public void setMountPath(String mountPath) { this.mountPath = mountPath; }
    public String getDevPath() { return devPath; }
    public void setDevPath(String devPath) { this.devPath = devPath; }
}
