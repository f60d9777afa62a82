/*
 * The area is one static field shared by every caller. It stays EN_TCL_DEFAULT until
 * loadConfigArea runs, so callers must load it before reading it.
 */
package com.ralsadex.config;

import android.os.SystemProperties;

/**
 * The sales area of the set. loadConfigArea() reads it from the system property
 * {@link #AREA_PROPERTY} ("AU" for Australia); any other value, or none, is the default area.
 */
public class Config {
	public static final String AREA_PROPERTY = "persist.sys.ralsadex.area";

	public enum Area {
		EN_TCL_DEFAULT, EN_TCL_AU
	}

	private static Area area = Area.EN_TCL_DEFAULT;

	public static void loadConfigArea() {
		// The match is case-sensitive, so "au" gives the default area.
		area = "AU".equals(SystemProperties.get(AREA_PROPERTY)) ? Area.EN_TCL_AU : Area.EN_TCL_DEFAULT;
	}

	public static Area getConfigArea() {
		return area;
	}
}
