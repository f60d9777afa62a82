/*
 * Mutable holder filled through setters, then crossed to the listener process. writeToParcel and
 * the private Parcel constructor must list the ten fields in the same order. The short fields
 * travel as ints and the enum travels as its ordinal.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DTV scan progress sent to IDtvScanListener; filled from tvapi.model.DtvScanResult.
 */
public class DtvScanResult implements Parcelable {
	private short dtvCount;
	private short radioCount;
	private short dataCount;
	/**
	 * Stored as given; nothing keeps it within a percent range.
	 */
	private int progress;
	private int curFreq;
	private EnTCLDtvScanStatus scanStatus;
	private short sigQuality;
	private short sigStrength;
	private byte operatorScanning;
	private byte antennaType;

	public DtvScanResult() {
	}

	private DtvScanResult(Parcel in) {
		// Each short was widened to an int on writing, so the cast back is exact: a count of -5
		// goes out as -5 and returns as (short) -5, and 300 stays 300.
		dtvCount = (short) in.readInt();
		radioCount = (short) in.readInt();
		dataCount = (short) in.readInt();
		progress = in.readInt();
		curFreq = in.readInt();
		// -1 stands for a null status; any other value indexes values(), so both ends need the
		// same declaration order of EnTCLDtvScanStatus, and an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		int i = in.readInt();
		scanStatus = i < 0 ? null : EnTCLDtvScanStatus.values()[i];
		sigQuality = (short) in.readInt();
		sigStrength = (short) in.readInt();
		// The bytes are read with readByte to match writeByte, and they come last, after the ints.
		operatorScanning = in.readByte();
		antennaType = in.readByte();
	}

	public short getdtvCount() {
		return dtvCount;
	}

	public void setdtvCount(short dtvCount) {
		this.dtvCount = dtvCount;
	}

	public short getradioCount() {
		return radioCount;
	}

	public void setradioCount(short radioCount) {
		this.radioCount = radioCount;
	}

	public short getdataCount() {
		return dataCount;
	}

	public void setdataCount(short dataCount) {
		this.dataCount = dataCount;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setcurFreq(int curFreq) {
		this.curFreq = curFreq;
	}

	public EnTCLDtvScanStatus getscanStatus() {
		return scanStatus;
	}

	public void setscanStatus(EnTCLDtvScanStatus scanStatus) {
		this.scanStatus = scanStatus;
	}

	public void setsigQuality(short sigQuality) {
		this.sigQuality = sigQuality;
	}

	public void setsigStrength(short sigStrength) {
		this.sigStrength = sigStrength;
	}

	public void setOperatorScanning(byte operatorScanning) {
		this.operatorScanning = operatorScanning;
	}

	public void setAntennaType(byte antennaType) {
		this.antennaType = antennaType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeInt widens the short, so no value is lost on the way out.
		dest.writeInt(dtvCount);
		dest.writeInt(radioCount);
		dest.writeInt(dataCount);
		dest.writeInt(progress);
		dest.writeInt(curFreq);
		dest.writeInt(scanStatus == null ? -1 : scanStatus.ordinal());
		dest.writeInt(sigQuality);
		dest.writeInt(sigStrength);
		dest.writeByte(operatorScanning);
		dest.writeByte(antennaType);
	}

	public static final Creator<DtvScanResult> CREATOR = new Creator<DtvScanResult>() {
		@Override
		public DtvScanResult createFromParcel(Parcel in) {
			return new DtvScanResult(in);
		}

		@Override
		public DtvScanResult[] newArray(int size) {
			return new DtvScanResult[size];
		}
	};
}
