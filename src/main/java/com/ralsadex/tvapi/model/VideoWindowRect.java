/*
 * No constructor or methods: callers write the public fields directly before the object reaches
 * the native side.
 */
package com.ralsadex.tvapi.model;

/**
 * A video window rectangle handed to the native side. All four fields are public and start at 0;
 * the callers use 0,0,0,0 for full screen. For a pixel probe, width and height carry the end
 * coordinates, not sizes.
 */
public class VideoWindowRect {

	public int x = 0;
	public int y = 0;
	public int width = 0;
	public int height = 0;

}
