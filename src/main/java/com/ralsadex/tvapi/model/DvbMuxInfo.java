/*
 * Describes one multiplex: network name and ids, frequency, symbol rate, modulation value,
 * bandwidth and antenna type, each stored as given.
 */
package com.ralsadex.tvapi.model;

public class DvbMuxInfo {
	/**
	 * Starts as an empty string rather than null, so getNetworkName returns "" until set, though
	 * setNetworkName can still store null.
	 */
	protected String networkName="";
	/**
	 * Short ids above 32767 read back negative; mask with 0xFFFF for the unsigned value.
	 */
	protected short networkId;
	protected short originalNetworkId;
	protected short transportStreamId;
	protected int frequency;
	/**
	 * Modulation, bandwidth and antenna type are bytes, so values above 127 read back negative.
	 */
	protected short symRate;
	protected byte mod;
	protected byte bandWidth;
	protected byte antennaType;

	public String getNetworkName() {
		return networkName;
	}

	public  void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public short getNetworkId() {
		return networkId;
	}

	public void setNetworkId(short networkId) {
		this.networkId = networkId;
	}

	public short getOriginalNetworkId() {
		return originalNetworkId;
	}

	public void setOriginalNetworkId(short originalNetworkId) {
		this.originalNetworkId = originalNetworkId;
	}

	public short getTransportStreamId() {
		return transportStreamId;
	}

	public void setTransportStreamId(short transportStreamId) {
		this.transportStreamId = transportStreamId;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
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

	public byte getBandWidth() {
		return bandWidth;
	}

	public void setBandWidth(byte bandWidth) {
		this.bandWidth = bandWidth;
	}

	public byte getAntennaType() {
		return antennaType;
	}

	public void setAntennaType(byte antennaType) {
		this.antennaType = antennaType;
	}


}
