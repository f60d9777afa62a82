package com.ralsadex.device;

import com.ralsadex.tvapi.atv.Tv3DApi;
import com.ralsadex.tvapi.model.ConfigValue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's 3D natives behind Tv3DApi: the 3D config store (one value per source
 * and key) and the 3D format of the signal on the input.
 */
@Implements(Tv3DApi.class)
public class ShadowTv3DApi {
	private static final int FRAME_PACKING = 3;

	/** The signal on the input carries 3D format (EnTCL3DVideoDisplayFormat numbering, 0 = 2D). */
	public static void putSignalFormat(int format) {
		DeviceStore.put("3d.signal", format);
	}

	@Implementation
	protected static int set3DCfg_native(int inputSourceId, String configType, ConfigValue configValue) {
		return DeviceStore.putConfig("3d.cfg", inputSourceId, configType, configValue);
	}

	@Implementation
	protected static int update3DCfg_native(int inputSourceId, String configType, ConfigValue configValue) {
		return 0;
	}

	@Implementation
	protected static int get3DCfg_native(int inputSourceId, String configType, ConfigValue configValue) {
		return DeviceStore.getConfig("3d.cfg", inputSourceId, configType, configValue);
	}

	@Implementation
	protected static int get3DModeOfCurrentVideo_native() {
		return DeviceStore.get("3d.signal", 0);
	}

	@Implementation
	protected static boolean isFramePackingMode_native() {
		return get3DModeOfCurrentVideo_native() == FRAME_PACKING;
	}
}
