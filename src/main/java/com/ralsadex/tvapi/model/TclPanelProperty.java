package com.ralsadex.tvapi.model;

/**
 * Public width and height start at zero until a caller fills them in.
 */
public class TclPanelProperty {

	public int width = 0;
	public int height = 0;
	
}
