/*
 * Wraps native analog-TV channel calls: saving a program at the tuner's current frequency, reading
 * a channel's AFT flag, and setting or reading each channel's audio and video standard. Each
 * setter calls the native set and then the native update with the same arguments, but it returns
 * only the result of the set. Each getter maps a native -1 to 0, so callers never receive the
 * error code.
 */
package com.ralsadex.tvapi.atv;

import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.common.TvChannelApi;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvservice.proxy.Logger;

public abstract class AtvChannelApi extends TvChannelApi {
	private static String TAG = "AtvChannelApi";
	/**
	 * Audio standard codes passed to setAudioStandard and returned by getAudioStandard.
	 */
	public static final int AUDIO_STANDARD_BG = 0;
	public static final int AUDIO_STANDARD_DK = 1;
	public static final int AUDIO_STANDARD_I = 2;
	public static final int AUDIO_STANDARD_L = 3;
	public static final int AUDIO_STANDARD_M = 4;
	/**
	 * Video standard codes passed to setVideoStandard and returned by getVideoStandard.
	 */
	public static final int VIDEO_STANDARD_PAL_BGHI = 0;
	public static final int VIDEO_STANDARD_NTSC_M = 1;
	public static final int VIDEO_STANDARD_SECAM = 2;
	public static final int VIDEO_STANDARD_NTSC_44 = 3;
	public static final int VIDEO_STANDARD_PAL_M = 4;
	public static final int VIDEO_STANDARD_PAL_N = 5;
	public static final int VIDEO_STANDARD_PAL_60 = 6;
	public static final int VIDEO_STANDARD_NOTSTANDARD = 7;
	public static final int VIDEO_STANDARD_AUTO = 8;

	protected AtvChannelApi() {
	}

	/**
	 * Builds a ChannelInfo tagged with the ATV database id, then hands it to the native save. The
	 * number is cast to short, so 70000 is stored as 4464. The frequency comes from getAtvFrequcy,
	 * so a failed frequency read saves 0.
	 */
	public int saveAtvProgram(int number) {
		ChannelInfo info = new ChannelInfo((byte) ChannelCommon.DB_ID_ATV);
		info.setChannelNumber((short) number);
		info.setFrequency(getAtvFrequcy());
		return saveAtvProgram(info);
	}

	public boolean getAftEnabled(int num) {
		int ret = -1;

		ret = getAftEnabled_native(num);
		if (ret == -1) {
			log("getAftEnabled error!");

		}
		log("getAftEnabled: num = " + num + "isAft = " + ret);
		// Only a positive result counts as enabled: -1 (logged above) and 0 both give false.
		return ret > 0 ? true : false;
	}

	public int getAtvFrequcy() {
		int freq = 0;

		freq = getAtvFrequency_native();
		// A native -1 becomes 0, so callers see 0 rather than the error code.
		if (freq == -1)
			freq = 0;
		log("getAtvFrequcy:"+freq);
		return freq;

	}

	public int setAudioStandard(int number, int audioStandard) {
		int ret = -1;
		ret = setAudioStandard_native(number, audioStandard);
		// The update runs even when the set returned -1, and its result is discarded.
		updateAudioStandard_native(number, audioStandard);
		return ret;
	}

	public int getAudioStandard(int number) {
		int audioStandard = 0;
		audioStandard = getAudioStandard_native(number);
		// A failed read becomes 0, which equals AUDIO_STANDARD_BG, so an error reads as BG.
		if (audioStandard == -1) {
			Logger.e(TAG, "getAudioStandard_native error!!");
			audioStandard = 0;
		}
		return audioStandard;
	}

	public int setVideoStandard(int number, int videoStandard) {
		int ret = -1;
		ret = setVideoStandard_native(number, videoStandard);
		// The update runs regardless of the set result, and only the set result is returned.
		updateVideoStandard_native(number, videoStandard);
		return ret;
	}

	public int getVideoStandard(int number) {
		int videoStandard = 0;
		videoStandard = getVideoStandard_native(number);
		// A failed read becomes 0, which equals VIDEO_STANDARD_PAL_BGHI, so an error reads as that
		// standard.
		if (videoStandard == -1) {
			Logger.e(TAG, "getVideoStandard_native error!!");
			videoStandard = 0;
		}
		return videoStandard;
	}

	private static native int saveAtvProgram(ChannelInfo info);

	private static native int getAftEnabled_native(int num);

	private static native int getAtvFrequency_native();

	private static native int setAudioStandard_native(int number,
			int audioStandard);

	private static native int updateAudioStandard_native(int number,
			int audioStandard);

	private static native int getAudioStandard_native(int number);

	private static native int setVideoStandard_native(int number,
			int videoStandard);

	private static native int updateVideoStandard_native(int number,
			int videoStandard);

	private static native int getVideoStandard_native(int number);
}
