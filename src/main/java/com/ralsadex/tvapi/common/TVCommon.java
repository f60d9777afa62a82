package com.ralsadex.tvapi.common;

/** State shared by the Api classes and proxies. */
public class TVCommon {
	/** Native id of the current input source (1 ATV, 2 DTV). */
	public static int curInputSource;
	/** Current tuner, one of Tuner.TUNER_*. */
	public static int tuner;
	/** Set while an ATV scan runs as the first half of an ATV and DTV scan. */
	public static boolean isAtvAndDtvScan;
}
