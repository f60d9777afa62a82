package com.ralsadex.device;

import com.ralsadex.tvapi.capture.HDMICaptureApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's HDMI stream capture behind HDMICaptureApi: the DTV capture's steps,
 * with its own state and file.
 */
@Implements(HDMICaptureApi.class)
public class ShadowHDMICaptureApi {

	@Implementation
	protected static int hdmiCaptureInit_native(String dataSaveFolderPath, int captureTime) {
		return ShadowDtvCaptureApi.init("hdmi", dataSaveFolderPath, captureTime);
	}

	@Implementation
	protected static int hdmiCaptureStart_native() {
		return ShadowDtvCaptureApi.start("hdmi");
	}

	@Implementation
	protected static int hdmiCaptureStop_native() {
		return ShadowDtvCaptureApi.stop("hdmi");
	}

	@Implementation
	protected static int hdmiCaptureDelete_native() {
		return ShadowDtvCaptureApi.delete("hdmi");
	}

	@Implementation
	protected static int hdmiCaptureGetState_native() {
		return ShadowDtvCaptureApi.state("hdmi");
	}
}
