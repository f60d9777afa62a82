/*
 * Holds a light value and a light status as two ints, each 0 until set and returned unchanged by
 * its getter.
 */
package com.ralsadex.tvapi.model;

public class LightSensorEvent {
	// 每一个值代表的意义，可以查看 LightSensorListener
	private int ligVal;
	private int ligStatus;

	public void setLightVal(int lightValue) {
		this.ligVal = lightValue;
	}

	public int getLightVal() {
		return ligVal;
	}

	public int getLightStatus() {
		return ligStatus;
	}

	public void setLightStatus(int ligStatus) {
		this.ligStatus = ligStatus;
	}
}
