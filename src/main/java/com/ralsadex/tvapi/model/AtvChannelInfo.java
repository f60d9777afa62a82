/*
 * Extends the shared channel record with three analog-only values: an AFT flag and integer color
 * and audio system codes. Each starts at false or 0 and is returned exactly as last set.
 */
package com.ralsadex.tvapi.model;

public class AtvChannelInfo extends ChannelInfo{
    private boolean isAft = false;
    private int colorSys = 0;
    private int audioSys = 0;
    public  void setAftStatus(boolean isAft) { this.isAft = isAft; }
    public  boolean getAftStatus() { return this.isAft; }
    public  void setColorSys(int colorSys) { this.colorSys = colorSys; }
    public  int getColorSys() { return this.colorSys; }
    public  void setAudioSys(int audioSys) { this.audioSys = audioSys; }
    public  int getAudioSys() { return this.audioSys; }
}
