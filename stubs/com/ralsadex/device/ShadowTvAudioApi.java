package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvAudioApi;
import com.ralsadex.tvapi.model.ConfigValue;
import com.ralsadex.tvapi.model.FunctionEvent;
import com.ralsadex.tvmanager.vo.TCLAudioFormat;
import com.ralsadex.tvmanager.vo.TCLAudioLanguageInfo;

import java.io.File;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's audio natives behind TvAudioApi: the keyed audio config store, the UI
 * mute, the karaoke microphone, and what the world gives (a headphone plugged, a 5.1 programme).
 */
@Implements(TvAudioApi.class)
public class ShadowTvAudioApi {
	private static final int FUNCTION_EVENT = 16;

	/** A headphone is plugged in (true) or pulled out; the chip reports it as function event 16. */
	public static void plugHeadphone(boolean in) {
		DeviceStore.put("audio.headphone", in);
		DeviceStore.post(FUNCTION_EVENT, new FunctionEvent(in ? 1229 : 1230, 0, 0));
	}

	/** The programme playing has 5.1 channel sound (true) or not. */
	public static void playFiveOneSound(boolean fiveOne) {
		DeviceStore.put("audio.fiveOne", fiveOne);
	}

	private static int keep(String key, Object value) {
		DeviceStore.put("audio." + key, value);
		return 0;
	}

	@Implementation
	protected static int setAudioCfg_native(int source, String key, ConfigValue value) {
		return DeviceStore.putConfig("audio.cfg", source, key, value);
	}

	/** -1 for a key never set, as TvAudioApi reads a failed read. */
	@Implementation
	protected static int getAudioCfg_native(int source, String key, ConfigValue value) {
		return DeviceStore.getConfig("audio.cfg", source, key, value);
	}

	/** The format set under grp_audio_audio_format, or null before one is set. */
	@Implementation
	protected static TCLAudioFormat getAudioFormat_native() {
		ConfigValue format = new ConfigValue();
		if (getAudioCfg_native(0, "grp_audio_audio_format", format) < 0) {
			return null;
		}
		TCLAudioFormat info = new TCLAudioFormat();
		info.format = format.getIntValue();
		return info;
	}

	/** The language index set under grp_audio_language_info, or null before one is set. */
	@Implementation
	protected static TCLAudioLanguageInfo getAudioLanguageInfo_native() {
		ConfigValue index = new ConfigValue();
		if (getAudioCfg_native(0, "grp_audio_language_info", index) < 0) {
			return null;
		}
		TCLAudioLanguageInfo info = new TCLAudioLanguageInfo();
		info.index = index.getIntValue();
		return info;
	}

	@Implementation
	protected static int setMuteUi_native(boolean flag) {
		return keep("muteUi", flag);
	}

	@Implementation
	protected static int getMuteUi_native() {
		return DeviceStore.get("audio.muteUi", false) ? 1 : 0;
	}

	@Implementation
	protected static int getStereoIs5p1Channel_native() {
		return DeviceStore.get("audio.fiveOne", false) ? 1 : 0;
	}

	@Implementation
	protected static int getHpPluginFlag_native() {
		return DeviceStore.get("audio.headphone", false) ? 1 : 0;
	}

	@Implementation
	protected static int setMicrophoneMute_native(boolean mute) {
		return keep("micMute", mute);
	}

	@Implementation
	protected static int setEchoMode_native(boolean enable, int echoMode) {
		keep("echoOn", enable);
		return keep("echoMode", echoMode);
	}

	@Implementation
	protected static int setKeyShift_native(boolean enable, int keyShiftValue) {
		keep("keyShiftOn", enable);
		return keep("keyShift", keyShiftValue);
	}

	/** Records the microphone to the file at path (the stand-in hears nothing, so it stays empty). */
	@Implementation
	protected static int obtainMicData_native(String path) {
		try {
			new File(path).createNewFile();
		} catch (IOException | NullPointerException e) {
			return -1;
		}
		return keep("micPath", path);
	}

	/** -1 unless a recording to path is running. */
	@Implementation
	protected static int stopObtainMicData_native(String path) {
		if (path == null || !path.equals(DeviceStore.get("audio.micPath", null))) {
			return -1;
		}
		return keep("micPath", null);
	}
}
