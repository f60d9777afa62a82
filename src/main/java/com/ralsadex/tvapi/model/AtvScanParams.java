/*
 * Analog scan request that fills the inherited scan type and frequency range from a scan-type
 * code. Every accessor reads or writes those inherited fields directly, with no checks.
 */
package com.ralsadex.tvapi.model;

public class AtvScanParams extends ScanParams {
	private static final String TAG = "AtvScanParams";
	public static final int ATV_SCAN_TYPE_FULL = 0x00000001;  //! Full scan
	public static final int ATV_SCAN_TYPE_MANUAL = 0x00000002;  //! Manual scan
	/**
	 * Update is 0x0D, that is 13, not the value after manual.
	 */
	public static final int ATV_SCAN_TYPE_UPDATE = 0x0000000D;  //! Update scan
	public AtvScanParams() {
	}

	/**
	 * Full and update scans get the fixed range 99000 to 858000, while a manual scan sets only the
	 * type and leaves range and frequency to the caller. Any other code is stored as
	 * ATV_SCAN_TYPE_FULL, so passing 5 records type 1.
	 */
	public AtvScanParams(int scanType) {
		super();

		if (scanType == ATV_SCAN_TYPE_FULL) {
			super.mScanType = scanType;
			super.mScanFreqFrom = 99000;
			super.mScanFreqTo = 858000;
		}
		else if (scanType == ATV_SCAN_TYPE_MANUAL) {
			super.mScanType = scanType;
		}
		else if (scanType == ATV_SCAN_TYPE_UPDATE) {
			super.mScanType = scanType;
			super.mScanFreqFrom = 99000;
			super.mScanFreqTo = 858000;
		}
		else {
			super.mScanType = ATV_SCAN_TYPE_FULL;
		}
	}

	@Override
	public int getmScanType() {
		return mScanType;
	}

	@Override
	public void setmScanType(int mScanType) {
		this.mScanType = mScanType;
	}

	@Override
	public int getmScanFreqFrom() {
		return mScanFreqFrom;
	}

	@Override
	public void setmScanFreqFrom(int mScanFreqFrom) {
		this.mScanFreqFrom = mScanFreqFrom;
	}

	@Override
	public int getmScanFreqTo() {
		return mScanFreqTo;
	}

	@Override
	public void setmScanFreqTo(int mScanFreqTo) {
		this.mScanFreqTo = mScanFreqTo;
	}

	@Override
	public int getFreq() {
		return Freq;
	}

	@Override
	public void setFreq(int Freq) {
		this.Freq = Freq;
	}
}
