package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvPlayerApi;
import com.ralsadex.tvapi.model.InputSignalEvent;
import com.ralsadex.tvapi.model.OutputSignalEvent;
import com.ralsadex.tvapi.model.SourceSwitchEvent;
import com.ralsadex.tvapi.model.VideoResolution;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's player natives behind TvPlayerApi: the current and last saved input
 * source (event 10 per switch), what is plugged into each source and its signal (events 8/9) and
 * the player settings.
 */
@Implements(TvPlayerApi.class)
public class ShadowTvPlayerApi {
	private static final int INPUT_SOURCE_CHANGED_EVENT = 8;
	private static final int OUTPUT_SIGNAL_STATUS_EVENT = 9;
	private static final int SOURCE_SWITCH_EVENT = 10;

	/** Something is plugged into (or pulled from) source: posts event 8. */
	public static void plug(int source, boolean plugged) {
		DeviceStore.put("player.inserted." + source, plugged);
		InputSignalEvent event = new InputSignalEvent();
		event.setSource(source);
		event.setSignalStatus(plugged);
		DeviceStore.post(INPUT_SOURCE_CHANGED_EVENT, event);
	}

	/** The signal on source (status 4 = stable); posts event 9 when source is the one shown. */
	public static void putSignal(int source, int status, int width, int height, int frameRate, boolean hdmi) {
		DeviceStore.put("player.signal." + source, new int[] {status, width, height, frameRate, hdmi ? 1 : 0});
		if (source == getCurrentInputSource_native()) {
			OutputSignalEvent event = new OutputSignalEvent();
			event.setSource(source);
			event.setSignalStatus(status);
			DeviceStore.post(OUTPUT_SIGNAL_STATUS_EVENT, event);
		}
	}

	/** Whether this set has a children mode. */
	public static void setChildrenModeSupported(boolean supported) {
		DeviceStore.put("player.childrenModeSupported", supported);
	}

	private static int[] signal() {
		return DeviceStore.get("player.signal." + getCurrentInputSource_native(), new int[5]);
	}

	@Implementation
	protected static int getCurrentInputSource_native() {
		return DeviceStore.get("player.source", 0);
	}

	@Implementation
	protected static int getLastestSavedSource_native() {
		return DeviceStore.get("player.savedSource", 0);
	}

	@Implementation
	protected static int setInputSource_native(int source, boolean save) {
		DeviceStore.put("player.source", source);
		if (save) {
			DeviceStore.put("player.savedSource", source);
		}
		SourceSwitchEvent event = new SourceSwitchEvent();
		event.setTargetSource(source);
		event.setResult(0);
		DeviceStore.post(SOURCE_SWITCH_EVENT, event);
		return 0;
	}

	@Implementation
	protected static int isInserted_native(int source) {
		return DeviceStore.get("player.inserted." + source, false) ? 1 : 0;
	}

	@Implementation
	protected static int getSiganlStatus_native() {
		return signal()[0];
	}

	@Implementation
	protected static int isHdmiMode_native() {
		return signal()[4];
	}

	@Implementation
	protected static int getVideoResolution_native(int focusID, VideoResolution videoRes) {
		int[] s = signal();
		videoRes.hResolution = s[1];
		videoRes.vResolution = s[2];
		videoRes.frameRate = s[3];
		return s[1] > 0 ? 0 : -1;
	}

	@Implementation
	protected static int setChildrenMode_native(boolean enable) {
		DeviceStore.put("player.childrenMode", enable);
		return 0;
	}

	@Implementation
	protected static int getChildrenMode_native() {
		return DeviceStore.get("player.childrenMode", false) ? 1 : 0;
	}

	@Implementation
	protected static int getSupportChildrenMode_native() {
		return DeviceStore.get("player.childrenModeSupported", false) ? 1 : 0;
	}

	@Implementation
	protected static int enableSignalForChildrenMode_native(boolean enable) {
		DeviceStore.put("player.childrenModeSignal", enable);
		return 0;
	}

	@Implementation
	protected int getLocation_native() {
		return DeviceStore.get("player.location", 0);
	}

	@Implementation
	protected void setLocation_native(int index) {
		DeviceStore.put("player.location", index);
	}

	@Implementation
	protected void setInputSourceName_native(int inputSource, int srcNamePos) {
		DeviceStore.put("player.sourceName." + inputSource, srcNamePos);
	}

	@Implementation
	protected int getInputSourceName_native(int inputSource) {
		return DeviceStore.get("player.sourceName." + inputSource, 0);
	}

	@Implementation
	protected void setAvVideoInput_native(int input) {
		DeviceStore.put("player.avVideoInput", input);
	}

	@Implementation
	protected int getAvVideoInput_native() {
		return DeviceStore.get("player.avVideoInput", 0);
	}

	@Implementation
	protected static int getLastServiceType_native() {
		return DeviceStore.get("player.lastServiceType", 0);
	}

	@Implementation
	protected static void setLastServiceType_native(int serviceType) {
		DeviceStore.put("player.lastServiceType", serviceType);
	}

	@Implementation
	protected static int setSignalBridgeTiming_native(int timingMode) {
		DeviceStore.put("player.bridgeTiming", timingMode);
		return 0;
	}
}
