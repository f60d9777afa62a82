package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvPlayerApi;
import com.ralsadex.tvapi.model.AudioInfo;
import com.ralsadex.tvapi.model.AudioLanguageInfo;
import com.ralsadex.tvapi.model.SignalInfo;
import com.ralsadex.tvapi.model.TOTUpdateEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's DTV player natives behind DtvPlayerApi: the tuned service's audio
 * tracks (event 18), signal and time table (event 17), and the audio choices made on the set.
 */
@Implements(DtvPlayerApi.class)
public class ShadowDtvPlayerApi {
	private static final int DTV_TOT_UPDATE = 17;
	private static final int AUDIO_LANG_UPDATE = 18;

	/** The tuned service now carries count audio tracks (dolby: its Dolby info id); posts 18. */
	public static void putAudioTracks(int count, int dolby) {
		DeviceStore.put("dtv.audioTracks", count);
		DeviceStore.put("dtv.dolby", dolby);
		if (DeviceStore.get("dtv.audioTrack", 0) >= count) {
			DeviceStore.put("dtv.audioTrack", 0);
		}
		DeviceStore.post(AUDIO_LANG_UPDATE, null);
	}

	/** The tuned service's signal quality and strength, and whether subtitles/teletext are shown. */
	public static void putSignal(int quality, int strength, boolean subtitle, boolean teletext) {
		DeviceStore.put("dtv.signal", new int[] {quality, strength, subtitle ? 1 : 0, teletext ? 1 : 0});
	}

	/** A new time offset table arrives on the tuned service: posts 17. */
	public static void putTimeTable() {
		DeviceStore.post(DTV_TOT_UPDATE, new TOTUpdateEvent());
	}

	@Implementation
	protected static int getSignalInfo_native(SignalInfo signalInfo) {
		int[] s = DeviceStore.get("dtv.signal", new int[4]);
		signalInfo.setSigQuality(s[0]);
		signalInfo.setSigStrength(s[1]);
		signalInfo.setSubtitleEnable(s[2]);
		signalInfo.setTeletextEnable(s[3]);
		return 0;
	}

	@Implementation
	protected static int setDtvAudioLangByIndex_native(int windowID, int audioIndex) {
		if (audioIndex < 0 || audioIndex >= DeviceStore.get("dtv.audioTracks", 0)) {
			return -1;
		}
		DeviceStore.put("dtv.audioTrack", audioIndex);
		return 0;
	}

	@Implementation
	protected static int getDtvAudioLangInfo_native(AudioLanguageInfo info) {
		info.setTotalNumber(DeviceStore.get("dtv.audioTracks", 0));
		info.setCurrentAudioLangIndex(DeviceStore.get("dtv.audioTrack", 0));
		return 0;
	}

	@Implementation
	protected static int getDolbyAudioInfo_native() {
		return DeviceStore.get("dtv.dolby", 0);
	}

	@Implementation
	protected static int setMTS_native(int windowID, int audMTSType) {
		DeviceStore.put("dtv.mts." + windowID, audMTSType);
		return 0;
	}

	@Implementation
	protected static int getMTS_native(int windowID, AudioInfo audioInfo) {
		audioInfo.setMts(DeviceStore.get("dtv.mts." + windowID, 0));
		return 0;
	}

	@Implementation
	protected static void setFirstAudioLanguage_native(int lang) {
		DeviceStore.put("dtv.firstLanguage", lang);
	}

	@Implementation
	protected static int getFirstAudioLanguage_native() {
		return DeviceStore.get("dtv.firstLanguage", 0);
	}

	@Implementation
	protected static void setSecondAudioLanguage_native(int lang) {
		DeviceStore.put("dtv.secondLanguage", lang);
	}

	@Implementation
	protected static int getSecondAudioLanguage_native() {
		return DeviceStore.get("dtv.secondLanguage", 0);
	}
}
