/*
 * No setters or checks: any code holding the object can overwrite width and height, and toString
 * prints both for logging.
 */
package com.ralsadex.tvapi.model;

/**
 * Panel size in pixels, filled in place by the native side. Public width and height start at zero
 * until a caller fills them in.
 */
public class PanelProperty {

	public int width = 0;
	public int height = 0;

	@Override
	public String toString() {
		return "PanelProperty [width=" + width + " , height=" + height + "]";
	}
	
}
