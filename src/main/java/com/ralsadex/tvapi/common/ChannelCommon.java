/*
 * Gathers constants for channel handling: list filter types, database identifiers per broadcast
 * standard, service types, DTV screen states, and bit flags for channel attributes.
 */
package com.ralsadex.tvapi.common;

public class ChannelCommon {
    private static final String TAG = "ChannelCommon";

    /**
     * Filter selectors numbered 0 to 6; ALL and ALL_COMPLETE are separate codes.
     */
    public static final int TYPE_CHANNEL_ALL = 0;
    public static final int TYPE_CHANNEL_DIGINAL = 1;
    public static final int TYPE_CHANNEL_ANALOGUE = 2;
    public static final int TYPE_CHANNEL_RADIO = 3;
    public static final int TYPE_CHANNEL_FREE = 4;
    public static final int TYPE_CHANNEL_FAVORITES = 5;
    public static final int TYPE_CHANNEL_ALL_COMPLETE = 6;

    /**
     * One database ID per tuner standard, with ATV at 0 and DVBT2 at 5.
     */
    public static final int DB_ID_ATV = 0;
    public static final int DB_ID_DTV_DVBC = 1;
    public static final int DB_ID_DTV_DTMB = 2;
    public static final int DB_ID_DTV_DVBT = 3;
    public static final int DB_ID_DTV_ATSC = 4;
    public static final int DB_ID_DTV_DVBT2 = 5;

    /**
     * SERVICE_TYPE_INVALID, with value 4, comes after the last real service type.
     */
    public static final int SERVICE_TYPE_ATV = 0;
    public static final int SERVICE_TYPE_DTV = 1;
    public static final int SERVICE_TYPE_RADIO = 2;
    public static final int SERVICE_TYPE_DATA = 3;
    public static final int SERVICE_TYPE_INVALID = 4;

    /**
     * Ordinals follow declaration order from 0 to 10. MAX is last, so its ordinal, 10, equals the
     * number of states declared before it.
     */
    public enum ScreenMode {
        EN_TCL_DTV_SS_INVALID_SERVICE,
        EN_TCL_DTV_SS_NO_CI_MODULE,
        EN_TCL_DTV_SS_SCRAMBLED_PROGRAM,
        EN_TCL_DTV_SS_CH_BLOCK,
        EN_TCL_DTV_SS_PARENTAL_BLOCK,
        EN_TCL_DTV_SS_AUDIO_ONLY,
        EN_TCL_DTV_SS_DATA_ONLY,
        EN_TCL_DTV_SS_COMMON_VIDEO,
        EN_TCL_DTV_SS_LOCK, // program is locked
        EN_TCL_DTV_SS_UNLOCK, // program is unlocked
        EN_TCL_DTV_SS_MAX
    }

    /**
     * Each flag is a distinct power of two, so flags combine with OR and are tested with AND. For
     * example, ALL | FAVORITE gives 0x05, and 0x05 & SB_VNET_LOCKED gives 0, which means not
     * locked.
     */
    public static int SB_VNET_ALL = 0x01;
    public static int SB_VNET_HIDE = 0x02;
    public static int SB_VNET_FAVORITE = 0x04;
    public static int SB_VNET_LOCKED = 0x08;
    public static int SB_VNET_SCRAMBLED = 0x10;
    public static int SB_VNET_SKIP = 0x20;
    public static int SB_VNET_DELETE = 0x40;
    public static int SB_VNET_HD = 0x80;
    public static int SB_VNET_UNLOCKED = 0x100;
}
