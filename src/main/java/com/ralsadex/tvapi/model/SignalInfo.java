/*
 * Holds int signal readings (quality, strength and a BER value) and two int flags for subtitle and
 * teletext, each behind a plain getter and setter.
 */
package com.ralsadex.tvapi.model;

public class SignalInfo {

   protected int sigquality;

   protected int sigStrength;

   protected int sigBer;

   /**
    * The subtitle and teletext flags are ints, not booleans, and are read through
    * getSubtitleEnable and getTeletextEnable. No range is enforced on them.
    */
   protected int is_subtitle_on;

   protected int is_teletext_on;

   public int getSigQuality() {
        return sigquality;
   }
   
   public void setSigQuality(int sigquality) {
        this.sigquality = sigquality;
   }

   public int getSigStrength() {
        return sigStrength;
   }
   
   public void setSigStrength(int sigStrength) {
        this.sigStrength = sigStrength;
   }
   
   public int getSigBer() {
        return sigBer;
   }
   
   public void setSigBer(int sigBer) {
        this.sigBer = sigBer;
   }
   
   public int getSubtitleEnable() {
        return is_subtitle_on;
   }
   
   public void setSubtitleEnable(int value) {
        this.is_subtitle_on = value;
   }
   
   public int getTeletextEnable() {
        return is_teletext_on;
   }
   
   public void setTeletextEnable(int value) {
        this.is_teletext_on = value;
   }
   
}
