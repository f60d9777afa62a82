package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvPlayerApi;
import com.ralsadex.tvapi.model.SourceSwitchEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's player natives behind TvPlayerApi: keeps the current and the last
 * saved input source and reports each switch (event 10) from the chip's thread.
 */
@Implements(TvPlayerApi.class)
public class ShadowTvPlayerApi {
	private static final int SOURCE_SWITCH_EVENT = 10;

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
}
