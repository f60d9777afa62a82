/*
 * Mutable holder. sizeInByte is a long, so files past 2 GiB, which is beyond int range, keep their
 * exact size, and negative sizes are stored unchecked.
 */
package com.ralsadex.tvapi.model;

/**
 * One file of the PVR media play list. name and path are null and the size 0 until set.
 */
public class DtvPvrMediaFileInfo {
	protected String name;
	protected String path;
	protected long sizeInByte;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getSizeInByte() {
		return sizeInByte;
	}

	public void setSizeInByte(long sizeInByte) {
		this.sizeInByte = sizeInByte;
	}
}
