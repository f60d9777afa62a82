/*
 * Holds scan settings as four ints, a scan type, a from and a to frequency, and a single
 * frequency, with accessors whose names keep the fields' m prefix.
 */
package com.ralsadex.tvapi.model;

public class ScanParams {

	private static final String TAG = "ScanParams";

	/**
	 * Nothing ties mScanFreqFrom to mScanFreqTo, so the two are stored in whatever order they are
	 * given.
	 */
	protected int mScanType;
	protected int mScanFreqFrom;
	protected int mScanFreqTo;
	protected int Freq;

	public int getmScanType() {
		return mScanType;
	}
	public void setmScanType(int mScanType) {
		this.mScanType = mScanType;
	}
	public int getmScanFreqFrom() {
		return mScanFreqFrom;
	}
	public void setmScanFreqFrom(int mScanFreqFrom) {
		this.mScanFreqFrom = mScanFreqFrom;
	}
	public int getmScanFreqTo() {
		return mScanFreqTo;
	}
	public void setmScanFreqTo(int mScanFreqTo) {
		this.mScanFreqTo = mScanFreqTo;
	}
	public int getFreq() {
		return Freq;
	}
	public void setFreq(int Freq) {
		this.Freq = Freq;
	}

}
