/*
 * Holds a video mode as four ints: horizontal and vertical resolution, frame rate and scan type.
 */
package com.ralsadex.tvapi.model;

public class VideoResolution
{

	/**
	 * Sets all four fields at once. Because this constructor is declared, there is no no-argument
	 * constructor, and every instance starts with explicit values.
	 */
	public VideoResolution(int hResolution, int vResolution, int frameRate, int scanType) {
		super();
		this.hResolution = hResolution;
		this.vResolution = vResolution;
		this.frameRate = frameRate;
		this.scanType = scanType;
	}
	/**
	 * The fields are public, so they can be changed directly as well as through the setters.
	 */
	public int hResolution;
	public int vResolution;
	public int frameRate;
	public int scanType;
	
	public void setHResolution(int hResolution) {
		this.hResolution = hResolution;
	}

	public int getHResolution() {
		return hResolution;
	}
	
	public void setVResolution(int vResolution) {
		this.vResolution = vResolution;
	}

	public int getVResolution() {
		return vResolution;
	}
	

	public void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	public int getFrameRate() {
		return frameRate;
	}
	
	public void setScanType(int scanType) {
		this.scanType = scanType;
	}

	public int getScanType() {
		return scanType;
	}
	
}
