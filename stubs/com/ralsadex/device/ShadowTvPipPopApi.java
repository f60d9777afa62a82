package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvPipPopApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's PIP natives behind TvPipPopApi: PIP is on from enable to disable, and
 * the six ints of the last enable are kept as passed.
 */
@Implements(TvPipPopApi.class)
public class ShadowTvPipPopApi {

	@Implementation
	protected static int enablePipTv_native(int srcId, int pipSubId, int showWindowVisible,
			int showWindowdemoMode, int x, int y) {
		DeviceStore.put("pip.args", new int[] {srcId, pipSubId, showWindowVisible, showWindowdemoMode, x, y});
		DeviceStore.put("pip.on", true);
		return 1;
	}

	@Implementation
	protected static int getPipModeEnabled_native() {
		return DeviceStore.get("pip.on", false) ? 1 : 0;
	}

	@Implementation
	protected static int disablePip_native() {
		DeviceStore.put("pip.on", false);
		return 0;
	}
}
