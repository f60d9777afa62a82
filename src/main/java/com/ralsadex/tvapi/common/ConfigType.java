/*
 * Shared string keys and integer value codes for TV audio, video and 3D settings, holding no state
 * or methods. Every audio key starts with AUDIO, every video key with VIDEO and every 3D key with
 * ThreeD, so a startsWith test on a key tells its group. The integer codes in each block count up
 * from 0, and where a *_MAX constant follows, it equals the number of codes before it and serves
 * as an exclusive upper bound. The same small integers are reused across blocks, so a code only
 * has meaning next to the key it is used with.
 */
package com.ralsadex.tvapi.common;

/**
 * Querying information,including audio volume, audio mute, contrast,
 * sharpness and so on
 *
 */
public class ConfigType {

    /*Audio config type begin*/
    public static final String AUDIO = "grp_audio_";

    /**
     * The key text after the AUDIO prefix here is "audio_mode", so the word audio appears twice in
     * the full string; keys are plain strings, so any code comparing them must match the exact
     * text.
     */
    public static final String CFG_AUDIO_MODE = "grp_audio_audio_mode";
    public static final String CFG_AUDIO_SCENE = "grp_audio_audio_scene";
    public static final String CFG_BALANCE  = "grp_audio_balance";
    public static final String CFG_VOLUME  = "grp_audio_volume";
    public static final String CFG_AVC_VOLUME = "grp_audio_avc_volume";
    /**
     * This key's text is "grp_audio_mute", not "grp_audio_audio_mute", so the constant names in
     * this block do not follow one pattern; go by the string values.
     */
    public static final String CFG_AUDIO_MUTE = "grp_audio_mute";
    public static final String CFG_SPDIF_OUT = "grp_audio_spdif_out";
    public static final String CFG_SRS = "grp_audio_srs";
    /**
     * The constant names say KTV, but the key texts end in "mic_volume" and "mp3_volume".
     */
    public static final String CFG_KTV_MIC = "grp_audio_mic_volume";
    public static final String CFG_KTV_MP3 = "grp_audio_mp3_volume";

    /**EQpercentage*/
    public static final String CFG_AUDIO_EQ_100HZ_TYPE = "grp_audio_eq_100HZ_type";
    /**
     * The band part of these five keys is upper case ("HZ", "KHZ") inside an otherwise lower-case
     * key, so a case-sensitive match needs exactly this spelling, for example
     * "grp_audio_eq_1KHZ_type".
     */
    public static final String CFG_AUDIO_EQ_300HZ_TYPE = "grp_audio_eq_300HZ_type";
    public static final String CFG_AUDIO_EQ_1KHZ_TYPE = "grp_audio_eq_1KHZ_type";
    public static final String CFG_AUDIO_EQ_3KHZ_TYPE = "grp_audio_eq_3KHZ_type";
    public static final String CFG_AUDIO_EQ_10KHZ_TYPE = "grp_audio_eq_10KHZ_type";
    /*percentage*/
    public static final String CFG_AUDIO_WIDE_STEREO = "grp_audio_wide_stereo";
    /**
     * The DTV audio delay and the SPDIF delay are two separate keys with different strings.
     */
    public static final String CFG_AUDIO_DTV_AUDIO_DELAY = "grp_audio_dtv_audio_delay";
    public static final String CFG_AUDIO_SPDIF_DELAY = "grp_audio_spdif_delay";

    public static final String CFG_AUDIO_AUDIO_FORMAT = "grp_audio_audio_format";
    public static final String CFG_MAX_VOLUME = "grp_audio_max_volume";
    public static final String CFG_AUDIO_DESCRIPTION = "grp_audio_description";
    /**
     * The constant name has AUDIO twice, but the key text is "grp_audio_language_info" with audio
     * only once.
     */
    public static final String CFG_AUDIO_AUDIO_LANGUAGE_INFO = "grp_audio_language_info";
    public static final String CFG_AUDIO_DESCRIPTION_MIX_LEVEL = "grp_audio_description_mix_level";
    public static final String CFG_AUDIO_DTV_STEREO_SOUND_MODE = "grp_audio_dtv_stereo_sound_mode";

    public static final String CFG_SPEAKER = "grp_audio_speaker";

    /**audio mode*/
    public static final int AUDIO_MODE_STANDARD = 0;
    /**
     * Audio mode codes run from 0 to 5 with no MAX constant, so SUBWOOFER = 5 is the highest code
     * in this block.
     */
    public static final int AUDIO_MODE_MUSIC = 1;
    public static final int AUDIO_MODE_MOVIE = 2;
    public static final int AUDIO_MODE_NEWS = 3;
    public static final int AUDIO_MODE_USER = 4;
    public static final int AUDIO_MODE_SUBWOOFER = 5;

    /**audio scene*/
    public static final int AUDIO_SCENE_DESKTOP = 0;
    /**
     * The two scene codes are 0 for desktop and 1 for hang-up.
     */
    public static final int AUDIO_SCENE_HANGUP = 1;

    /**spdif out*/
    public static final int SPDIF_OUT_OFF = 0;
    /**
     * SPDIF output codes run from 0 (off) to 2 (auto).
     */
    public static final int SPDIF_OUT_PCM = 1;
    public static final int SPDIF_OUT_AUTO = 2;

    /**audio mute*/
    public static final int AUDIO_MUTE_ON = 0;
    /**
     * Here ON is 0 and OFF is 1, so a stored value of 0 means muted; the AVC and SRS blocks below
     * use the same order.
     */
    public static final int AUDIO_MUTE_OFF = 1;

    /**avc volume*/
    public static final int AVC_VOLUME_ON = 0;
    /**
     * As with mute, 0 turns AVC volume on and 1 turns it off.
     */
    public static final int AVC_VOLUME_OFF = 1;

    /**srs*/
    public static final int SRS_ON = 0;
    /**
     * As with mute, 0 turns SRS on and 1 turns it off.
     */
    public static final int SRS_OFF = 1;

    /**KTV*/
    public static final int KTV_MP3_VOLUME = 0;
    /**
     * These two integer codes pick between the MP3 volume (0) and the microphone volume (1); they
     * are separate from the CFG_KTV_* string keys above.
     */
    public static final int KTV_MIC_VOLUEM = 1;
    /*Audio config type end*/

    /*Video config type begin*/
    public  static final String VIDEO = "grp_video_";

    /**
     * Every key in this block begins with the VIDEO prefix; the earlier keys use lower case with
     * underscores, and later ones such as "grp_video_noiseReductionMode" switch to camel case.
     */
    public static final String CFG_TYPE_PIC_MODE = "grp_video_pic_mode";
    public static final String CFG_TYPE_RATIO = "grp_video_ratio";
    public static final String CFG_TYPE_PC_HPOS = "grp_video_pc_hpos";
    public static final String CFG_TYPE_PC_VPOS = "grp_video_pc_vpos";
    public static final String CFG_TYPE_PC_CLOCK = "grp_video_pc_clock";
    public static final String CFG_TYPE_PC_PHASE = "grp_video_pc_phase";
    /**
     * The backlight level and backlight enable are two separate keys.
     */
    public static final String CFG_TYPE_BACKLIGHT = "grp_video_backlight";
    public static final String CFG_TYPE_BACKLIGHT_ENABLE = "grp_video_backlight_enable";
    public static final String CFG_TYPE_BRIGHTNESS = "grp_video_brightness";
    public static final String CFG_TYPE_CONTRAST = "grp_video_contrast";
    public static final String CFG_TYPE_SATURATION = "grp_video_saturation";
    public static final String CFG_TYPE_SHARPNESS = "grp_video_sharpness";
    public static final String CFG_TYPE_HUE = "grp_video_hue";
    /**
     * "grp_video_sharp" and "grp_video_sharpness" are distinct strings, so they are two different
     * keys.
     */
    public static final String CFG_TYPE_SHARP = "grp_video_sharp";
    public static final String CFG_TYPE_COLOR_TEMP = "grp_video_color_temp";
    public static final String CFG_TYPE_NATURE_LIGHT = "grp_video_nature_light";
    public static final String CFG_TYPE_LIGHT_SENSOR = "grp_video_light_sensor";
    public static final String CFG_TYPE_DCC = "grp_video_dcc";
    public static final String CFG_TYPE_MEMC = "grp_video_memc";
    public static final String CFG_TYPE_PIC_VIEW = "grp_video_pic_view";
    public static final String CFG_TYPE_PANEL_MODE = "grp_video_panel_mode";
    public static final String CFG_TYPE_PIC_TYPE = "grp_video_pic_type";

    public static final String CFG_TYPE_GAMMA = "grp_video_gamma";// Gamma level in user menu
    public static final String CFG_TYPE_GRAPHIC_BACKLIGHT = "grp_video_graphic_backlight";// Dbc backlight value in
                                                                                    // graphic mode
    public static final String CFG_TYPE_PQDEMO_MODE = "grp_video_pqdemo_mode";// PQ demo mode,
                                                                        // eg.full screen\span\left
                                                                        // or right
    public static final String CFG_TYPE_NOISE_REDUCTION_MODE = "grp_video_noiseReductionMode";// eg.off, low, mid or high
    /**
     * The key text is camel case ("mpegNRMode"), so a lower-case match would not find it.
     */
    public static final String CFG_TYPE_MPEG_NR_MODE = "grp_video_mpegNRMode";// eg.off, low, mid or high
    public static final String CFG_TYPE_RGB_MODE = "grp_video_rgbMode";// eg.off, R or G or B
    public static final String CFG_TYPE_FLESH_TONE_MODE = "grp_video_fleshTone";// eg.off, low, high
    public static final String CFG_TYPE_FILM_MODE_ENABLE = "grp_video_filmModeEnable";// dynamic film mode
    /**
     * The constant is spelled GAMEE, but the key text is "grp_video_gameMode".
     */
    public static final String CFG_TYPE_GAMEE_MODE = "grp_video_gameMode";// game mode
    /**
     * The three white-balance gain keys end in R, G and B; the three offset keys below add
     * "Offset" after the colour letter.
     */
    public static final String CFG_TYPE_WHITE_BLANCE_R_MODE = "grp_video_whiteBalanceR";// fine tune backlight Red
    public static final String CFG_TYPE_WHITE_BLANCE_G_MODE = "grp_video_whiteBalanceG";// fine tune backlight green
    public static final String CFG_TYPE_WHITE_BLANCE_B_MODE = "grp_video_whiteBalanceB";// fine tune backlight blue
    public static final String CFG_TYPE_WHITE_BLANCE_R_OFFSET = "grp_video_whiteBalanceROffset";// off set pre tune backlight
                                                                                          // red
    public static final String CFG_TYPE_WHITE_BLANCE_G_OFFSET = "grp_video_whiteBalanceGOffset";// off set pre tune backlight
                                                                                          // green
    public static final String CFG_TYPE_WHITE_BLANCE_B_OFFSET = "grp_video_whiteBalanceBOffset";// off set pre tune backlight
                                                                                          // blue
    public static final String CFG_TYPE_BLACK_STRETCH_MODE = "grp_video_blackStretchMode";// eg.off, low, high
    /**
     * The key text is "overScanEnable", in camel case like its neighbours.
     */
    public static final String CFG_TYPE_OVER_SCAN_ENABLE = "grp_video_overScanEnable";// over scan enable status
    public static final String CFG_TYPE_BLUR_LEVEL = "grp_video_blurLevel";// memc blur level
    public static final String CFG_TYPE_JUDDER_LEVEL = "grp_video_judderLevel";// memc judder level
    public static final String CFG_TYPE_COLOR_ENHANCE = "grp_video_colorEnhance";// memc and dlc color enhance level

    /**
     * The auto video format and energy saving keys follow the same camel-case style.
     */
    public static final String CFG_TYPE_AUTO_VIDEO_FORMAT = "grp_video_autoVideoFormat";// for extend input source
    public static final String CFG_TYPE_ENERGY_SAVING = "grp_video_energySaving";// energy saving mode
    /**picture mode*/
    public static final int PIC_MODE_STANDARD = 0;
    /**
     * Picture mode codes run from 0 to 4, and PIC_MODE_MAX = 5 is their count, so a code v is in
     * range when 0 <= v < 5.
     */
    public static final int PIC_MODE_VIVID = 1;
    public static final int PIC_MODE_MILD = 2;
    public static final int PIC_MODE_USER = 3;
    public static final int PIC_MODE_STUDIO = 4;// studio mode
    public static final int PIC_MODE_MAX = 5;
    /**aspect ratio*/
    public static final int RATIO_AUTO = 0;
    /**
     * Ratio codes run from AUTO = 0 to DOT_BY_DOT = 14 without gaps.
     */
    public static final int RATIO_16X9 = 1;
    public static final int RATIO_4X3 = 2;
    public static final int RATIO_SUPERLIVE = 3;
    public static final int RATIO_CINERAMA = 4;
    public static final int RATIO_14X9_ZOOM = 5;
    public static final int RATIO_16X9_ZOOM = 6;
    public static final int RATIO_16X9_ZOOMUP = 7;
    public static final int RATIO_14X9 = 8;
    public static final int RATIO_STRETCH_ZOOM = 9;
    public static final int RATIO_WIDE_ZOOM = 10;
    public static final int RATIO_ZOOM_2 = 11;
    public static final int RATIO_WIDE_ZOOM2 = 12;
    public static final int RATIO_NATIVE = 13;
    public static final int RATIO_DOT_BY_DOT = 14;
    /**
     * RATIO_MAX = 15 is the count of ratio codes, so looping i from 0 to RATIO_MAX - 1 visits all
     * fifteen.
     */
    public static final int RATIO_MAX = 15;

    /**color temperature*/
    public static final int COLOR_TEMP_STANDARD = 0;
    /**
     * Colour temperature codes run from 0 to 3, with COLOR_TEMP_MAX = 4 as the count.
     */
    public static final int COLOR_TEMP_COOL = 1;
    public static final int COLOR_TEMP_WARM = 2;
    public static final int COLOR_TEMP_PERSONAL = 3;
    public static final int COLOR_TEMP_MAX = 4;
    /**DCC*/
    public static final int DCC_DISENABLE = 0;
    /**
     * DCC uses 0 for disabled and 1 for enabled, which is the opposite order from the audio mute,
     * AVC and SRS codes.
     */
    public static final int DCC_ENABLE = 1;
    /**MEMC*/
    public static final int MEMC_OFF = 0;
    /**
     * MEMC levels run from 0 (off) to 4 with no MAX constant.
     */
    public static final int MEMC_LOW = 1;
    public static final int MEMC_MIDDLE = 2;
    public static final int MEMC_HIGH = 3;
    public static final int MEMC_CUSTOMER = 4;
    /**PicView*/
    public static final int PIC_VIEW_FULL = 0;
    /**
     * The picture view codes are 0 and 1, and PIC_VIEW_MAX = 2 is their count.
     */
    public static final int PIC_VIEW_NORMAL = 1;
    public static final int PIC_VIEW_MAX = 2;
    /**PanelMode*/
    public static final int PANEL_MODE_4K2K = 0;
    /**
     * The panel mode codes are 0 for 4K2K and 1 for normal, with PANEL_MODE_MAX = 2.
     */
    public static final int PANEL_MODE_NORMAL = 1;
    public static final int PANEL_MODE_MAX = 2;
    /**PicType*/
    public static final int PIC_TYPE_AUTO = 0;
    /**
     * Picture type codes run from 0 (auto) to 2 (PC), with PIC_TYPE_MAX = 3.
     */
    public static final int PIC_TYPE_VIDEO = 1;
    public static final int PIC_TYPE_PC = 2;
    public static final int PIC_TYPE_MAX = 3;
    /**fine tune*/
    public static final int FINE_TUNE_UP = 0;
    /**
     * Fine-tune direction is 0 for up and 1 for down, with FINE_TUNE_MAX = 2.
     */
    public static final int FINE_TUNE_DOWN = 1;
    public static final int FINE_TUNE_MAX = 2;
    /**msg to dbc*/
    public static final int MSG_TO_DBC_GRAPHIC = 0;//graphic mode
    /**
     * These five DBC message codes run from 0 to 4 and have no MAX constant.
     */
    public static final int MSG_TO_DBC_TV = 1;//tv source
    public static final int MSG_TO_DBC_NO_SIGNAL = 2;//graphic without signal
    public static final int MSG_TO_DBC_HAS_SIGNAL = 3;// graphic with signal
    public static final int MSG_TO_DBC_DEFAULT = 4;//default for dbc table
    /**Noise Reduction Mode*/
    public static final int PIC_NOISE_REDUCTION_OFF = 0;
    /**
     * Noise reduction codes run from 0 (off) to 4 (auto), and PIC_NOISE_REDUCTION_MAX = 5.
     */
    public static final int PIC_NOISE_REDUCTION_LOW = 1;
    public static final int PIC_NOISE_REDUCTION_MIDDLE = 2;
    public static final int PIC_NOISE_REDUCTION_HIGH = 3;
    public static final int PIC_NOISE_REDUCTION_AUTO = 4;
    public static final int PIC_NOISE_REDUCTION_MAX = 5;
    /**MPEG NR*/
    public static final int PIC_MPEG_NR_OFF = 0;
    /**
     * The MPEG NR codes match noise reduction from 0 to 3 but have no auto code, so
     * PIC_MPEG_NR_MAX is 4, not 5.
     */
    public static final int PIC_MPEG_NR_LOW = 1;
    public static final int PIC_MPEG_NR_MIDDLE = 2;
    public static final int PIC_MPEG_NR_HIGH = 3;
    public static final int PIC_MPEG_NR_MAX = 4;
    /**RGB Mode*/
    public static final int PIC_RGB_OFF = 0;
    /**
     * RGB mode is 0 for off, then 1, 2 and 3 to show only red, green or blue, with PIC_RGB_MAX =
     * 4.
     */
    public static final int PIC_RGB_RED_ONLY = 1;
    public static final int PIC_RGB_GREEN_ONLY = 2;
    public static final int PIC_RGB_BLUE_ONLY = 3;
    public static final int PIC_RGB_MAX = 4;
    /**Black Stretch*/
    public static final int PIC_BLACK_OFF = 0;
    /**
     * Black stretch codes run from 0 to 2, with PIC_BLACK_MAX = 3.
     */
    public static final int PIC_BLACK_LOW = 1;
    public static final int PIC_BLACK_HIGH = 2;
    public static final int PIC_BLACK_MAX = 3;
    /**
     * The energy saving codes sit under the black stretch header and reuse the same numbers 0 to 2
     * with MAX 3, so a bare value cannot tell which of the two settings it belongs to.
     */
    public static final int PIC_ENERGY_SAVING_OFF = 0;
    public static final int PIC_ENERGY_SAVING_LOW = 1;
    public static final int PIC_ENERGY_SAVING_HIGH = 2;
    public static final int PIC_ENERGY_SAVING_MAX = 3;

    /*Video config type end*/

    /*3D config type begin*/
    public static final String ThreeD = "grp_3d_";

    /**
     * Every 3D key begins with the ThreeD prefix; for example, CFG_TYPE_3Dto2D has the lower-case
     * key text "grp_3d_3dto2d".
     */
    public static final String CFG_TYPE_DISPLAY_FORMAT = "grp_3d_display_format";
    public static final String CFG_TYPE_3Dto2D = "grp_3d_3dto2d";
    public static final String CFG_TYPE_DEPTH = "grp_3d_depth";
    public static final String CFG_TYPE_OUTPUT_ASPECT_MODE = "grp_3d_output_aspect";
    /**
     * This 3D picture mode key differs from the video CFG_TYPE_PIC_MODE key only in its prefix,
     * "grp_3d_" instead of "grp_video_".
     */
    public static final String CFG_TYPE_PICTURE_MODE = "grp_3d_pic_mode";
    public static final String CFG_TYPE_3D_BRIGHTNESS = "grp_3d_brightness";
    public static final String CFG_TYPE_3D_CONTRAST = "grp_3d_contrast";
    public static final String CFG_TYPE_3D_SATURATION = "grp_3d_saturation";
    public static final String CFG_TYPE_3D_COLOR_TEMP = "grp_3d_color_temp";
    public static final String CFG_TYPE_SELF_DETECT = "grp_3d_self_detect";
    public static final String CFG_TYPE_LR_VIEW_SWITCH = "grp_3d_lr_view_switch";
    public static final String CFG_TYPE_3D_GAMMA = "grp_3d_gamma";
    public static final String CFG_TYPE_3D_NAVIGATION = "grp_3d_navigation";
    /**3D display format*/
    public static final int FORMAT_NONE = 0;
    /**
     * 3D display format codes run from 0 (none) to 9, and FORMAT_MAX = 10 is their count.
     */
    public static final int FORMAT_SIDE_BY_SIDE = 1;
    public static final int FORMAT_TOP_BOTTOM = 2;
    public static final int FORMAT_FRAME_PACKING = 3;
    public static final int FORMAT_LINE_ALTERNATIVE = 4;
    public static final int FORMAT_2DTO3D = 5;
    public static final int FORMAT_AUTO = 6;
    public static final int FORMAT_CHECK_BOARD = 7;
    public static final int FORMAT_PIXEL_ALTERNATIVE = 8;
    public static final int FORMAT_ALTERNATIVE = 9;
    public static final int FORMAT_MAX = 10;
    /**3D to 2D*/
    public static final int T3DTO2D_OFF = 0;
    /**
     * 3D-to-2D codes are 0 for off, 1 for left and 2 for right, with T3DTO2D_MAX = 3.
     */
    public static final int T3DTO2D_LEFT = 1;
    public static final int T3DTO2D_RIGHT = 2;
    public static final int T3DTO2D_MAX = 3;
    /**aspect ratio*/
    public static final int ASPECT_AUTO = 0;
    /**
     * These 3D aspect codes overlap only partly with the RATIO codes: 1 means 16x9 in both, but 2
     * is 4x3 in both while 3 is SUPERLIVE for RATIO and MAX here.
     */
    public static final int ASPECT_16X9 = 1;
    public static final int ASPECT_4X3 = 2;
    public static final int ASPECT_MAX = 3;
    /**picture mode*/
    public static final int PIC_STANDARD = 0;
    /**
     * 3D picture mode has only two codes, so USER is 1 here, while the video PIC_MODE_USER is 3.
     */
    public static final int PIC_USER = 1;
    public static final int PIC_MAX = 2;
    /**color temperature*/
    public static final int COLOR_TEMP_3D_STANDARD = 0;
    /**
     * 3D colour temperature has no personal setting, so COLOR_TEMP_3D_MAX is 3, while the video
     * COLOR_TEMP_MAX is 4.
     */
    public static final int COLOR_TEMP_3D_COOL = 1;
    public static final int COLOR_TEMP_3D_WARM = 2;
    public static final int COLOR_TEMP_3D_MAX = 3;
    /**3D navigation*/
    public static final int T3D_NAVIGATION_MANAUL = 0;
    /**
     * 3D navigation codes run from 0 to 3, with T3D_NAVIGATION_MAXL = 4 as the count.
     */
    public static final int T3D_NAVIGATION_AUTO = 1;
    public static final int T3D_NAVIGATION_SEMI_AUTO = 2;
    public static final int T3D_NAVIGATION_AUTO_3D_TO_2D = 3;
    public static final int T3D_NAVIGATION_MAXL = 4;
    /**mixed Dimming Mode for 3D*/
    public static final int MIXED_DIMMING_MODE_OFF = 0;
    /**
     * Mixed dimming codes run from 0 to 2 with no MAX constant.
     */
    public static final int MIXED_DIMMING_MODE_ON = 1;
    public static final int MIXED_DIMMING_MODE_NORMAL = 2;
    /**act*/
    public static final int ACT_EXEC = 0;
    /**
     * The action codes are plain values, not bit flags: EXEC_SAVE is 2, while EXEC | SAVE would be
     * 0 | 1 = 1, so it cannot be built by OR-ing the other two.
     */
    public static final int ACT_SAVE = 1;
    public static final int ACT_EXEC_SAVE = 2;
    /*3D config type end*/
}
