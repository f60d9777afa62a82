/*
 * Digital scan request that fills the inherited scan type and range from a scan-type code and adds
 * symbol rate, modulation value and antenna type. Inherited accessors read and write the
 * superclass fields directly, with no checks.
 */
package com.ralsadex.tvapi.model;

public class DtvScanParams extends ScanParams {
	private static final String TAG = "DtvScanParams";
	/**
	 * Five codes, 1 through 5; the typed constructor keeps only FULL, MANUAL and UPDATE as passed.
	 */
	public static final int DTV_SCAN_TYPE_FULL = 0X00000001;  //! Full scan
	public static final int DTV_SCAN_TYPE_FAST = 0X00000002;  //! Channels listing by frequency
	public static final int DTV_SCAN_TYPE_MANUAL = 0X00000003;  //! Manual scan by frequency
	public static final int DTV_SCAN_TYPE_OPERATOR = 0X00000004;  //! NOT use yet
	public static final int DTV_SCAN_TYPE_UPDATE = 0X00000005;  //! Update scan
	/**
	 * A short holds -32768 to 32767, so larger symbol rates wrap when cast.
	 */
	private short symRate; //! < symbol rate
	private byte mod; //! < adjust parameters in cable
	private byte antennaType;

	public byte getAntennaType() {
		return antennaType;
	}

	public void setAntennaType(byte antennaType) {
		this.antennaType = antennaType;
	}

	/**
	 * Leaves symRate, mod and antennaType at 0 and the inherited fields as the superclass sets
	 * them.
	 */
	public DtvScanParams() {
		super();
	}

	/**
	 * Only a full scan presets the range 99000 to 858000, antenna type 1 and mod 16; manual and
	 * update set only the type, so the caller fills in the rest. Any other code, FAST and OPERATOR
	 * included, becomes DTV_SCAN_TYPE_FAST, so passing 4 stores 2.
	 */
	public DtvScanParams(int scanType) {
		super();

		if (scanType == DTV_SCAN_TYPE_FULL) {
			super.mScanType = scanType;
			super.mScanFreqFrom = 99000;
			super.mScanFreqTo = 858000;
			antennaType = 1;
			mod = 16;
		}
		else if (scanType == DTV_SCAN_TYPE_MANUAL) {
			super.mScanType = scanType;
		}
		else if (scanType == DTV_SCAN_TYPE_UPDATE) {
			super.mScanType = scanType;
		}
		else {
			super.mScanType = DTV_SCAN_TYPE_FAST;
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

	public short getSymRate() {
		return symRate;
	}

	public void setSymRate(short symRate) {
		this.symRate = symRate;
	}

	public byte getMod() {
		return mod;
	}

	public void setMod(byte mod) {
		this.mod = mod;
	}
}
