package com.ralsadex.tvapi.model;

/**
 * Snapshot of ATV scan progress. All fields are public, so they can still change after
 * construction.
 */
public class AtvScanEvent {
	public short percent;  //! < progress bar percent 0-100
	public int frequencyKHz;  //! < frequency
	public short scannedChannelNum;  //! < scanned channel number
	/**
	 * Both channel counts are shorts, so they top out at 32767.
	 */
	public short curScannedChannel;  //! < current scanned channel number
	public boolean isScaning;  //! < is scaning

	public AtvScanEvent(short percent, int frequencyKHz, short scannedChannelNum, short curScannedChannel, boolean isScaning) {
		super();
		this.percent = percent;
		this.frequencyKHz = frequencyKHz;
		this.scannedChannelNum = scannedChannelNum;
		this.curScannedChannel = curScannedChannel;
		this.isScaning = isScaning;
	}
}
