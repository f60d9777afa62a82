/*
 * Snapshot of a digital scan: per-kind channel counts, progress, current frequency, status, signal
 * readings and an operator flag. Each value is a field that is also reachable through a getter and
 * setter pair.
 */
package com.ralsadex.tvapi.model;

public class DtvScanResult {
	public short dtvCount; //! < dtv channel number
	public short radioCount; //! < radio channel number
	public short dataCount; //! < data channel number

	public short progress; //! < scan progress
	public int curFreq; //! < current frequency,unit: 1HZ
	public int scanStatus; //! < scan status,0:processing,1:complete 
	/**
	 * Quality and strength are shorts, and their setters apply no range check.
	 */
	public short signalQuality; //! < signal quality
	public short signalStrength; //! < signal strength
	/**
	 * This field has package access, unlike the public ones above, so code outside the package
	 * reads it only through getOperatorStatus.
	 */
	boolean hasOperator;//! < has operator

	/**
	 * Each getter returns its public field, so a write through the field and one through the
	 * setter land in the same place.
	 */
	public short getdtvCount() {
		return dtvCount;
	}

	public void setdtvCount(short count) {
		this.dtvCount = count;
	}

	public short getradioCount() {
		return radioCount;
	}

	public void setradioCount(short count) {
		this.radioCount = count;
	}

	public short getdataCount() {
		return dataCount;
	}

	public void setdataCount(short count) {
		this.dataCount = count;
	}

	public short getProgress() {
		return progress;
	}

	public void setProgress(short progress) {
		this.progress = progress;
	}

	public int getcurFreq() {
		return curFreq;
	}

	public void setcurFreq(int curFreq) {
		this.curFreq = curFreq;
	}

	public int getscanStatus() {
		return scanStatus;
	}

	public void setscanStatus(int scanStatus) {
		this.scanStatus = scanStatus;
	}

	public short getsigQuality() {
		return signalQuality;
	}

	public void setsigQuality(short signalQuality) {
		this.signalQuality = signalQuality;
	}

	public short getsigStrength() {
		return signalStrength;
	}

	public void setsigStrength(short signalStrength) {
		this.signalStrength = signalStrength;
	}

	public boolean getOperatorStatus() {
		return hasOperator;
	}

	public void setOperatorStatus(boolean hasOperator) {
		this.hasOperator = hasOperator;
	}
}
