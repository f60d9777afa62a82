/*
 * getCurInputSource returns the constant 0 and reads no state at all.
 */
package com.ralsadex.tvapi.model;

public class TvServiceCommon {
  public static int getCurInputSource() {
	
	return 0;  
  }
}
