/*
 * Holds the target source and the result code of a source switch. The field source is reached
 * through get/setTargetSource.
 */
package com.ralsadex.tvapi.model;

public class SourceSwitchEvent {

   private int source;
   private int result;

   public void setTargetSource(int source) {
      this.source = source;
   }

   public int getTargetSource() {
      return source;
   }

   public void setResult(int result) {
      this.result = result;
   }

   public int getResult() {
      return result;
   }

}
