package com.ralsadex.device;

import com.ralsadex.tvapi.capture.DtvCaptureApi;

import java.io.File;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's DTV stream capture behind DtvCaptureApi (HDMI shares its steps): the
 * stream is a file in the folder given to init; states 0 idle, 1 capturing, 2 stopping, 3 stopped.
 */
@Implements(DtvCaptureApi.class)
public class ShadowDtvCaptureApi {

	static int init(String input, String folder, int captureTime) {
		if (folder == null || !new File(folder).isDirectory() || state(input) == 1) {
			return -1;
		}
		DeviceStore.put("capture." + input + ".file", new File(folder, input + "_capture.dat"));
		DeviceStore.put("capture." + input + ".state", 0);
		return 1;
	}

	static int start(String input) {
		File file = DeviceStore.get("capture." + input + ".file", null);
		if (file == null || state(input) != 0) {
			return -1;
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			return -1;
		}
		DeviceStore.put("capture." + input + ".state", 1);
		return 1;
	}

	static int stop(String input) {
		if (state(input) != 1) {
			return -1;
		}
		DeviceStore.put("capture." + input + ".state", 2);
		DeviceStore.later(0, () -> DeviceStore.put("capture." + input + ".state", 3));
		return 1;
	}

	static int delete(String input) {
		File file = DeviceStore.get("capture." + input + ".file", null);
		if (file == null || state(input) == 1 || state(input) == 2 || !file.delete()) {
			return -1;
		}
		DeviceStore.put("capture." + input + ".file", null);
		DeviceStore.put("capture." + input + ".state", 0);
		return 1;
	}

	static int state(String input) {
		return DeviceStore.get("capture." + input + ".state", 0);
	}

	@Implementation
	protected static int dtvCaptureInit_native(String dataSaveFolderPath, int captureTime) {
		return init("dtv", dataSaveFolderPath, captureTime);
	}

	@Implementation
	protected static int dtvCaptureStart_native() {
		return start("dtv");
	}

	@Implementation
	protected static int dtvCaptureStop_native() {
		return stop("dtv");
	}

	@Implementation
	protected static int dtvCaptureDelete_native() {
		return delete("dtv");
	}

	@Implementation
	protected static int dtvCaptureGetState_native() {
		return state("dtv");
	}
}
