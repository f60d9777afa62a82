/*
 * Carries two int values for an output signal notification: the current source, read and written
 * as get/setSource, and a signal status code.
 */
package com.ralsadex.tvapi.model;

public class OutputSignalEvent {

   private int curSource;
   private int signalStatus;

   public void setSource(int curSource) {
      this.curSource = curSource;
   }

   public int getSource() {
      return curSource;
   }

   public void setSignalStatus(int signalStatus) {
      this.signalStatus = signalStatus;
   }

   public int getSignalStatus() {
      return signalStatus;
   }

}
