/*
 * Pairs a String key with an int data value, and sets and reads each through accessors that do no
 * checks.
 */
package com.ralsadex.tvapi.model;

public class SvcTxtEvent {

   protected int data;

   protected String key;

   public void setKey(String key) {
      this.key = key;
   }

   public String getKey() {
      return key;
   }

   public void setData(int data) {
      this.data = data;
   }

   public int getData() {
      return data;
   }

}
