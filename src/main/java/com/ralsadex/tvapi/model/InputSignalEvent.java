/*
 * Pairs a source code with a flag telling whether that source has a signal; a new instance reports
 * source 0 with no signal.
 */
package com.ralsadex.tvapi.model;

public class InputSignalEvent {
	private int source; //! < atv, component
	private boolean hasSignal;  //! < has signal or not

	public  void setSource(int source) {
		this.source = source;
	}

	public  int getSource() {
		return source;
	}

	public  void setSignalStatus(boolean hasSignal) {
		this.hasSignal = hasSignal;
	}

	public  boolean getSignalStatus() {
		return hasSignal;
	}
}
