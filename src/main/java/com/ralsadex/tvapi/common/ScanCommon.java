package com.ralsadex.tvapi.common;

import com.ralsadex.tvapi.model.DtvScanParams;

/**
 * Root channel scanning information
 *
 */
public class ScanCommon {
    private static final String  TAG = "ScanCommon";

    /** Channel scanning status: start*/
    public static int SCAN_START  		= 0x1;
    /** Channel scanning status: resume*/
    public static int SCAN_RESUME 		= 0x2;
    /** Channel scanning status: pause*/
    public static int SCAN_PAUSE  		= 0x3;
    /** Channel scanning status: stop*/
    public static int SCAN_STOP  		= 0x4;

    /** Dtv channel scanning parameter collection*/
    public static DtvScanParams dtvScanParams = null;

    /**
     * Instances hold no state. Every field is static and shared, and dtvScanParams stays null
     * until something assigns it.
     */
    public ScanCommon() {

    }
}
