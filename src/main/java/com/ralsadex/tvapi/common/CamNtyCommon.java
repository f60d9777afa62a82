/*
 * Holds integer codes for CAM notification conditions, covering card, MMI, host session and CA
 * system ID events.
 */
package com.ralsadex.tvapi.common;

public class CamNtyCommon {

    private static final String TAG = "CamNtyCommon";

    /**
     * Codes run consecutively from 0 to 14 and are all distinct, so a switch on the code can tell
     * each condition apart. Add a new condition with an unused value to keep that true.
     */
    public static final int CAM_NTY_COND_CARD_INSERT = 0;
    public static final int CAM_NTY_COND_CARD_NAME = 1;
    public static final int CAM_NTY_COND_CARD_REMOVE = 2;
    public static final int CAM_NTY_COND_MMI_ENQUIRY = 3;
    public static final int CAM_NTY_COND_MMI_MENU = 4;
    public static final int CAM_NTY_COND_MMI_LIST = 5;
    public static final int CAM_NTY_COND_MMI_CLOSE = 6;
    public static final int CAM_NTY_COND_HOST_SESS_OPEN = 7;
    public static final int CAM_NTY_COND_HOST_TUNE = 8;
    public static final int CAM_NTY_COND_HOST_REPLACE = 9;
    public static final int CAM_NTY_COND_HOST_CLEAR_REPLACE = 10;
    public static final int CAM_NTY_COND_HOST_SESS_CLOSE = 11;
    public static final int CAM_NTY_COND_CA_SYSTEM_ID_WAIT = 12;
    public static final int CAM_NTY_COND_CA_SYSTEM_ID_READY = 13;
    public static final int CAM_NTY_COND_CA_SYSTEM_ID_MATCH = 14;
}
