package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvMHLApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's MHL natives behind TvMHLApi: the plugged MHL device (CBUS link, port
 * in use), the keys sent to it and the auto switch flag.
 */
@Implements(TvMHLApi.class)
public class ShadowTvMHLApi {

	/** An MHL device is plugged (CBUS link up) or not, and whether its port is the one in use. */
	public static void putDevice(boolean plugged, boolean portInUse) {
		DeviceStore.put("mhl.plugged", plugged);
		DeviceStore.put("mhl.portInUse", plugged && portInUse);
	}

	@Implementation
	protected static int IRKeyProcess_native(int keycode, boolean bIsRelease) {
		if (!DeviceStore.get("mhl.plugged", false)) {
			return -1;
		}
		DeviceStore.<String>list("mhl.keys").add(keycode + (bIsRelease ? " up" : " down"));
		return 0;
	}

	@Implementation
	protected static int CbusStatus_native() {
		return DeviceStore.get("mhl.plugged", false) ? 1 : 0;
	}

	@Implementation
	protected static int IsMhlPortInUse_native() {
		return DeviceStore.get("mhl.portInUse", false) ? 1 : 0;
	}

	@Implementation
	protected static int setAutoSwitch_native(boolean is) {
		DeviceStore.put("mhl.autoSwitch", is);
		return 0;
	}

	@Implementation
	protected static int getAutoSwitch_native() {
		return DeviceStore.get("mhl.autoSwitch", false) ? 1 : 0;
	}
}
