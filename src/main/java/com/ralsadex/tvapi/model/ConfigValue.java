/*
 * One instance carries either kind of answer, and nothing records which setter was called. Reading
 * the wrong getter gives the 0 or false default silently rather than an error.
 */
package com.ralsadex.tvapi.model;

/**
 * One value of a keyed config store (video, audio, 3D). Some keys hold an int, others a boolean;
 * the caller of each key knows which of the two to read. Both start at 0/false, which is what a
 * reader sees when the native side fills nothing.
 */
public class ConfigValue {
	private int intValue;
	private boolean boolValue;

	public int getIntValue() {
		return intValue;
	}

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public boolean getBoolValue() {
		return boolValue;
	}

	public void setBoolValue(boolean boolValue) {
		this.boolValue = boolValue;
	}

	/**
	 * Prints both fields, since the object itself cannot tell which one holds the value.
	 */
	@Override
	public String toString() {
		return "ConfigValue [intValue=" + intValue + " , boolValue=" + boolValue + "]";
	}
}
