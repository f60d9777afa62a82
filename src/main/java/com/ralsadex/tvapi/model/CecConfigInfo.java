/*
 * Holds two CEC switches, auto standby and auto power-on; both start false and each getter returns
 * the last value set.
 */
package com.ralsadex.tvapi.model;

public class CecConfigInfo {
    private boolean autoStandby;
    private boolean autoPowerOn;
    public boolean getAutoStandby(){return autoStandby;}
    public void setAutoStandby(boolean standby){autoStandby = standby;}
    public boolean getAutoPowerOn(){return autoPowerOn;}
    public void setAutoPowerOn(boolean powerOn){autoPowerOn = powerOn;}
}
