/*
 * All five values are set in the constructor. On the far side CREATOR rebuilds the object by
 * reading the parcel in the order writeToParcel wrote it, so changing one order without the other
 * shifts every later field.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ATV scan progress sent to IAtvScanListener; built from tvapi.model.AtvScanEvent.
 */
public class AtvScanResult implements Parcelable {
	/**
	 * Stored as sent; no clamp keeps it within 0 to 100.
	 */
	public int percent;
	public int frequencyKHz;
	public int scannedChannelNum;
	public int curScannedChannel;
	public boolean isScaning;

	public AtvScanResult(int percent, int frequencyKHz, int scannedChannelNum, int curScannedChannel,
			boolean isScaning) {
		this.percent = percent;
		this.frequencyKHz = frequencyKHz;
		this.scannedChannelNum = scannedChannelNum;
		this.curScannedChannel = curScannedChannel;
		this.isScaning = isScaning;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(percent);
		dest.writeInt(frequencyKHz);
		dest.writeInt(scannedChannelNum);
		dest.writeInt(curScannedChannel);
		// The flag travels as an int, 1 for true and 0 for false; the reader takes any non-zero
		// value as true.
		dest.writeInt(isScaning ? 1 : 0);
	}

	public static final Creator<AtvScanResult> CREATOR = new Creator<AtvScanResult>() {
		@Override
		public AtvScanResult createFromParcel(Parcel in) {
			int percent = in.readInt();
			int frequencyKHz = in.readInt();
			int scannedChannelNum = in.readInt();
			int curScannedChannel = in.readInt();
			boolean isScaning = in.readInt() != 0;
			return new AtvScanResult(percent, frequencyKHz, scannedChannelNum, curScannedChannel, isScaning);
		}

		@Override
		public AtvScanResult[] newArray(int size) {
			return new AtvScanResult[size];
		}
	};
}
