/*
 * Mutable bean with protected fields and one getter and setter each; nothing ties devLogAddr,
 * devPhyAddr or devType to each other, so any mix of values is stored as given.
 */
package com.ralsadex.tvapi.model;

/**
 * One device found on the CEC bus. devName is null and the numbers are 0 until set.
 */
public class CecDeviceInfo {
	protected int devNum;  //! < number used to address the device (cecPowerOnDeviceByNum)
	protected int devLogAddr;  //! < CEC logical address
	protected int devPhyAddr;  //! < CEC physical address
	/**
	 * Stored as a raw int; no device-type codes are defined here.
	 */
	protected int devType;
	/**
	 * May stay null, so callers that show the name must handle a missing one.
	 */
	protected String devName;

	public int getDevNum() {
		return devNum;
	}

	public void setDevNum(int devNum) {
		this.devNum = devNum;
	}

	public int getDevLogAddr() {
		return devLogAddr;
	}

	public void setDevLogAddr(int devLogAddr) {
		this.devLogAddr = devLogAddr;
	}

	public int getDevPhyAddr() {
		return devPhyAddr;
	}

	public void setDevPhyAddr(int devPhyAddr) {
		this.devPhyAddr = devPhyAddr;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}
}
