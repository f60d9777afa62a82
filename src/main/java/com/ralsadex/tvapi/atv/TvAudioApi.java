/*
 * Exposes the TV's audio settings as get/set pairs, each tied to one string config key, plus a few
 * calls that go straight to native code. A write goes from an int value into a ConfigValue, takes
 * its source id from getSourceId, and reaches setAudioCfg_native. updateAudioCfg_native follows
 * only when that set did not return -1. A read goes through getAudioCfg, which fills a fresh
 * ConfigValue and turns a -1 native result into 0. The class keeps no settings of its own; the
 * single instance only routes calls, and every native it declares is static.
 */
package com.ralsadex.tvapi.atv;

import android.util.Log;

import com.ralsadex.tvapi.model.ConfigValue;
import com.ralsadex.tvmanager.vo.EnTCLAudioEqType;
import com.ralsadex.tvmanager.vo.TCLAudioFormat;
import com.ralsadex.tvmanager.vo.TCLAudioLanguageInfo;

public class TvAudioApi {

	private static final String TAG = "TvAudioApi";

	/**
	 * Checked both in setAudioFormat and in log, so setting it to false silences every debug line
	 * this class writes.
	 */
	private static final boolean LOGD = true;

	/**
	 * Set lazily by getInstance and never cleared.
	 */
	private static TvAudioApi sInstance;
	
	private TvAudioApi() {

	}

	/**
	 * Creates the instance on the first call. The second null check inside the class lock stops
	 * two threads that both saw null from each building an instance.
	 */
	public static TvAudioApi getInstance() {
		if (sInstance == null) {
			synchronized (TvAudioApi.class) {
				if (sInstance == null) {
					sInstance = new TvAudioApi();
				}
			}
		}
		return sInstance;
	}

	public int setAudioMode(int mode) {
		int ret = -1;
		int val = mode;
		// Returns the native set result; -1 means the write failed and no update call was made.
		ret = setAudioCfg("grp_audio_audio_mode", val);
		return ret;
	}

	public int getAudioMode() {
		int val = 0;
		// A failed read also gives 0, so a caller cannot tell a stored 0 from an error.
		val = getAudioCfg("grp_audio_audio_mode");
		return val;
	}

	public int setBalance(int balanceValue) {
		int ret = -1;
		int val = balanceValue;
		ret = setAudioCfg("grp_audio_balance", val);
		return ret;
	}

	public int getBalance() {
		int val = 0;
		val = getAudioCfg("grp_audio_balance");
		return val;
	}

	public int setSoundWideStereo(int type) {
		int ret = -1;
		int val = type;
		ret = setAudioCfg("grp_audio_wide_stereo", val);
		return ret;
	}

	public int getSoundWideStereo() {
		int val = 0;
		val = getAudioCfg("grp_audio_wide_stereo");
		return val;
	}

	public int setDtvAudioDelay(int delay) {
		int ret = -1;
		int val = delay;
		ret = setAudioCfg("grp_audio_dtv_audio_delay", val);
		return ret;
	}

	public int getDtvAudioDelay() {
		int val = 0;
		val = getAudioCfg("grp_audio_dtv_audio_delay");
		return val;
	}

	public int setAudioSpdifDelay(int delay) {
		int ret = -1;
		int val = delay;
		ret = setAudioCfg("grp_audio_spdif_delay", val);
		return ret;
	}

	public int getAudioSpdifDelay() {
		int val = 0;
		val = getAudioCfg("grp_audio_spdif_delay");
		return val;
	}

	public int setAudioDescriptionMixLevel(int value) {
		int ret = -1;
		int val = value;
		ret = setAudioCfg("grp_audio_description_mix_level", val);
		return ret;
	}

	public int getAudioDescriptionMixLevel() {
		int val = 0;
		val = getAudioCfg("grp_audio_description_mix_level");
		return val;
	}

	public int getAudioDtvStereoSoundMode() {
		int val = 0;
		val = getAudioCfg("grp_audio_dtv_stereo_sound_mode");
		return val;
	}

	public int setAudioDtvStereoSoundMode(int value) {
		int ret = -1;
		int val = value;
		ret = setAudioCfg("grp_audio_dtv_stereo_sound_mode", val);
		return ret;
	}

	public int setAudioFormat(int value) {
		int ret = -1;
		// Logs before the write, so the requested value shows up even when the native set fails.
		if (LOGD) {
			TvAudioApi.log("TvAudioApi-setAudioFormat" + " value =" + value);
		}
		ret = setAudioCfg("grp_audio_audio_format", value);
		return ret;
	}

	public TCLAudioFormat getAudioFormat() {
		// Skips the config-key path and returns the object built by the native call rather than an
		// int.
		return getAudioFormat_native();
	}

	public int setAudioLanguageInfo(int index) {
		int ret = -1;
		// The index is written as the value of the language key, while getAudioLanguageInfo
		// returns a whole info object rather than that index.
		ret = setAudioCfg("grp_audio_language_info", index);
		return ret;
	}

	public TCLAudioLanguageInfo getAudioLanguageInfo() {
		return getAudioLanguageInfo_native();
	}

	/**
	 * The enum picks the key: EN_TCL_1KHZ with value 5 writes 5 to grp_audio_eq_1KHZ_type. Any
	 * other constant writes nothing, and because the method returns void, a failed native write is
	 * not reported. A null index throws NullPointerException at the switch.
	 */
	public void setSoundEqType(EnTCLAudioEqType index, int value) {
		int val = value;
		switch (index) {
		case EN_TCL_100HZ:
			setAudioCfg("grp_audio_eq_100HZ_type", val);
			break;

		case EN_TCL_300HZ:
			setAudioCfg("grp_audio_eq_300HZ_type", val);
			break;

		case EN_TCL_1KHZ:
			setAudioCfg("grp_audio_eq_1KHZ_type", val);
			break;

		case EN_TCL_3KHZ:
			setAudioCfg("grp_audio_eq_3KHZ_type", val);
			break;

		case EN_TCL_10KHZ:
			setAudioCfg("grp_audio_eq_10KHZ_type", val);
			break;
		default:
			break;
		}
	}

	public int getSoundEqType(EnTCLAudioEqType index) {
		// -1 comes back only for a constant with no band key; a failed native read of a known band
		// gives 0 from getAudioCfg.
		int ret = -1;
		switch (index) {
		case EN_TCL_100HZ:
			ret = getAudioCfg("grp_audio_eq_100HZ_type");
			break;

		case EN_TCL_300HZ:
			ret = getAudioCfg("grp_audio_eq_300HZ_type");
			break;

		case EN_TCL_1KHZ:
			ret = getAudioCfg("grp_audio_eq_1KHZ_type");
			break;

		case EN_TCL_3KHZ:
			ret = getAudioCfg("grp_audio_eq_3KHZ_type");
			break;

		case EN_TCL_10KHZ:
			ret = getAudioCfg("grp_audio_eq_10KHZ_type");
			break;

		default:
			break;
		}
		return ret;
	}

	public int setAvcEnabled(boolean enabled) {
		int ret = -1;
		// true is stored as 1 and false as 0; the matching getter returns that raw int, not a
		// boolean.
		int val = enabled ? 1 : 0;
		ret = setAudioCfg("grp_audio_avc_volume", val);
		return ret;
	}

	public int getAvcEnabled() {
		int val = 0;
		val = getAudioCfg("grp_audio_avc_volume");
		return val;
	}

	public int setVolume(int volumeValue) {
		int ret = -1;
		int val = volumeValue;
		ret = setAudioCfg("grp_audio_volume", val);
		return ret;
	}

	public int getVolume() {
		int val = 0;
		val = getAudioCfg("grp_audio_volume");
		return val;
	}

	public int getMaxVolume() {
		// The starting 100 is replaced by the read result in every case, so a failed read returns
		// 0.
		int val = 100;
		val = getAudioCfg("grp_audio_max_volume");
		return val;
	}

	public int setMaxVolume(int volume) {
		int ret = -1;
		int val = volume;
		ret = setAudioCfg("grp_audio_max_volume", val);
		return ret;
	}

	public int setAudioMuteEnabled(boolean enabled) {
		int ret = -1;
		int val = enabled ? 1 : 0;
		ret = setAudioCfg("grp_audio_mute", val);
		return ret;
	}

	public int getAudioMuteEnabled() {
		int val = 0;
		val = getAudioCfg("grp_audio_mute");
		return val;
	}

	public int setAudioDescriptionEnabled(boolean enabled) {
		int ret = -1;
		int val = enabled ? 1 : 0;
		ret = setAudioCfg("grp_audio_description", val);
		return ret;
	}

	public int getAudioDescriptionEnabled() {
		int val = 0;
		val = getAudioCfg("grp_audio_description");
		return val;
	}

	public int setSpdifOutMode(int spdifType) {
		int ret = -1;
		int val = spdifType;
		ret = setAudioCfg("grp_audio_spdif_out", val);
		return ret;
	}

	public int getSpdifOutMode() {
		int val = 0;
		val = getAudioCfg("grp_audio_spdif_out");
		return val;
	}
	public int setSRSEnabled(boolean enabled) {
		int ret = -1;
		int val = enabled ? 1 : 0;
		ret = setAudioCfg("grp_audio_srs", val);
		return ret;
	}

	public int getSRSEnabled() {
		int val = 0;
		val = getAudioCfg("grp_audio_srs");
		return val;
	}

	public int setSoundScene(int soundScene) {
		int ret = -1;
		int val = soundScene;
		ret = setAudioCfg("grp_audio_audio_scene", val);
		return ret;
	}

	public int getSoundScene() {
		int val = 0;
		val = getAudioCfg("grp_audio_audio_scene");
		return val;
	}
	
	public int setMicrophoneMute(boolean mute)
	{
		int ret = -1;
		// Goes straight to native code, so no update call follows, and the native result is
		// returned as is.
		ret = setMicrophoneMute_native(mute);
		return ret;
	}
	

	/**
	 * 
	 * @param lineType
	 *            0 for the mp3 line, 1 for the microphone line
	 * @param volume
	 *            the volume to set
	 * @return the native result, -1 on failure or unknown line type
	 */
	public int setKtvVolume(int lineType, int volume) {
		int ret = -1;
		int val = volume;
		if (lineType == 0) {
			ret = setAudioCfg("grp_audio_mp3_volume", val);
		} else if (lineType == 1) {
			ret = setAudioCfg("grp_audio_mic_volume", val);
		}
		return ret;
	}

	/**
	 * 
	 * @param lineType
	 *            0 for the mp3 line, 1 for the microphone line
	 * @return the volume, 0 for an unknown line type
	 */
	public int getKtvVolume(int lineType) {
		int val = 0;
		if (lineType == 0) {
			val = getAudioCfg("grp_audio_mp3_volume");
		} else if (lineType == 1) {
			val = getAudioCfg("grp_audio_mic_volume");
		}
		return val;
	}

	public int obtainMicData(String path)
	{
		int ret = -1;
		// The path goes to native code unchanged; stopObtainMicData takes a path in the same way.
		ret = obtainMicData_native(path);
		return ret;
	}
	
	public int stopObtainMicData(String path)
	{
		int ret = -1;
		ret = stopObtainMicData_native(path);
		return ret;
	}
	
	public int setEchoMode(boolean enable, int echoMode)
	{
		int ret = -1;
		ret = setEchoMode_native(enable, echoMode);
		return ret;
	}
	

	
	public int setKeyShift(boolean enable, int keyShiftValue)
	{
		int ret = -1;
		ret = setKeyShift_native(enable, keyShiftValue);
		return ret;
	}
	
	
	/**
	 * Always 0, so every config read and write through the helpers below addresses input source 0.
	 */
	private int getSourceId() {
		return 0;
	}

	private int setAudioCfg(String configType, int value) {
		// A new ConfigValue is made for each call, so no state is shared between writes.
		ConfigValue configValue = new ConfigValue();
		int ret = -1;
		configValue.setIntValue(value);
		ret = setAudioCfg(configType, configValue);
		return ret;
	}

	private int setAudioCfg(String configType, ConfigValue configValue) {
		int sourceId = getSourceId();
		int ret = -1;
		ret = setAudioCfg(sourceId, configType, configValue);
		return ret;
	}

	/**
	 * The update call runs only after a set that did not return -1. Its own result is ignored, so
	 * the caller sees only the set result. Any value other than -1, including other negatives,
	 * counts as success here.
	 */
	private int setAudioCfg(int inputSource, String configType, ConfigValue configValue) {
		int setResult = setAudioCfg_native(inputSource, configType, configValue);
		if (setResult == -1) {
			return setResult;
		}
		updateAudioCfg_native(inputSource, configType, configValue);
		return setResult;
	}

	private int getAudioCfg(String configType) {
		int sourceId = getSourceId();
		int val = 0;
		val = getAudioCfg(sourceId, configType);
		return val;
	}

	/**
	 * The native call fills value in place, and the int is read only when the result is not -1.
	 * For example, a native 0 with a stored 30 returns 30, while a native -1 returns 0 whatever
	 * value holds.
	 */
	private int getAudioCfg(int inputSource, String configType) {
		int ret = -1;
		ConfigValue value = new ConfigValue();
		int val = 0;
		ret = getAudioCfg_native(inputSource, configType, value);
		if (ret == -1) {
			return val;
		}
		if (value != null) {
			val = value.getIntValue();
		}
		return val;
	}
	
	public int setAudioSpeakerEnabled(boolean enabled) {
		int ret = -1;
		int val = enabled ? 1 : 0;
		ret = setAudioCfg("grp_audio_speaker", val);
		return ret;
	}

	public int getAudioSpeakerEnabled() {
		int val = 0;
		val = getAudioCfg("grp_audio_speaker");
		return val;
	}
	
	public int setMuteUi(boolean flag) {
		// Uses its own native call rather than the grp_audio_mute key that setAudioMuteEnabled
		// writes.
		int ret = setMuteUi_native(flag);
		return ret;
	}

	public int getMuteUi() {
		int ret = -1;
		ret = getMuteUi_native();
		return ret;
	}
	
	public int getStereoIs5p1Channel(){
		int ret = -1;
		ret = getStereoIs5p1Channel_native();
		return ret;
	}
	
	public int getHpPluginFlag() {
		int	ret	= -1;
		ret = getHpPluginFlag_native();
		return ret;
	}
	
	private static void log(String msg) {

		if (LOGD) {
			Log.d(TAG, msg);
		}

	}

	/**
	 * These natives are static, so they are bound to the class, not to the singleton.
	 */
	private static native int setMicrophoneMute_native(boolean mute);
	
	private static native int getAudioCfg_native(int inputSource, String configType, ConfigValue configValue);

	private static native int setAudioCfg_native(int inputSource, String configType, ConfigValue configValue);

	private static native int updateAudioCfg_native(int inputSource, String configType, ConfigValue configValue);
	
	private static native int obtainMicData_native(String path);
	
	private static native int stopObtainMicData_native(String path);
	
	private static native int setEchoMode_native(boolean enable,int echoMode); 
	
	private static native int setKeyShift_native(boolean enable,int keyShiftValue);
	
	private static native int closeKtv_native();
	
	private static native int openKtv_native();

	private static native TCLAudioFormat getAudioFormat_native();

	private static native TCLAudioLanguageInfo getAudioLanguageInfo_native();

	private static native int setMuteUi_native(boolean flag);

	private static native int getMuteUi_native();
	
	private static native int getStereoIs5p1Channel_native();
	
	private static native int getHpPluginFlag_native();
}
