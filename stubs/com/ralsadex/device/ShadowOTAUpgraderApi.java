package com.ralsadex.device;

import com.ralsadex.app.ssu.OTAUpgraderApi;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's DVB-SSU upgrader behind OTAUpgraderApi: the software on air (see
 * onAir), checks and downloads in four steps reported through OTAUpgraderApi.onEvent(0, type,
 * percent, arg): type 1 check (arg at 100: version found, 0 none), type 2 download (arg: bytes
 * written; percent -1 when nothing is on air).
 */
@Implements(OTAUpgraderApi.class)
public class ShadowOTAUpgraderApi {
	private static final long STEP_MS = 100;

	/** Puts a software version and its image file on air; a set checking on its own reports it. */
	public static void onAir(int version, File image) {
		DeviceStore.put("ota.version", version);
		DeviceStore.put("ota.image", image);
		if (getMonitorFlag_native()) {
			DeviceStore.later(0, () -> OTAUpgraderApi.onEvent(0, 1, 100, version));
		}
	}

	/** Runs step(percent) at each quarter on the chip's thread while the job under key stays on. */
	private static boolean run(String key, Step step) {
		if (DeviceStore.get(key, null) != null) {
			return false;
		}
		Object job = new Object();
		DeviceStore.put(key, job);
		for (int percent = 25; percent <= 100; percent += 25) {
			int p = percent;
			DeviceStore.later(STEP_MS * p / 25, () -> {
				if (DeviceStore.get(key, null) == job) {
					if (p == 100) {
						DeviceStore.put(key, null);
					}
					step.at(p);
				}
			});
		}
		return true;
	}

	private interface Step {
		void at(int percent);
	}

	@Implementation
	protected static void enableMonitor_native() {
		DeviceStore.put("ota.monitor", true);
	}

	@Implementation
	protected static void disableMonitor_native() {
		DeviceStore.put("ota.monitor", false);
	}

	@Implementation
	protected static boolean getMonitorFlag_native() {
		return DeviceStore.get("ota.monitor", false);
	}

	@Implementation
	protected static boolean startOTAScan_native() {
		return run("ota.scan", p -> OTAUpgraderApi.onEvent(0, 1, p, p == 100 ? getUpdateSWVer_native() : 0));
	}

	@Implementation
	protected static boolean stopOTAScan_native() {
		boolean running = DeviceStore.get("ota.scan", null) != null;
		DeviceStore.put("ota.scan", null);
		return running;
	}

	@Implementation
	protected static int getUpdateSWVer_native() {
		return DeviceStore.get("ota.version", 0);
	}

	@Implementation
	protected static void startDownload_native(String path) {
		File image = DeviceStore.get("ota.image", null);
		if (image == null || path == null) {
			DeviceStore.later(0, () -> OTAUpgraderApi.onEvent(0, 2, -1, 0));
			return;
		}
		DeviceStore.put("ota.target", new File(path));
		run("ota.download", p -> {
			try {
				byte[] bytes = Files.readAllBytes(image.toPath());
				byte[] part = Arrays.copyOf(bytes, bytes.length * p / 100);
				Files.write(new File(path).toPath(), part);
				OTAUpgraderApi.onEvent(0, 2, p, part.length);
			} catch (IOException e) {
				DeviceStore.put("ota.download", null);
				OTAUpgraderApi.onEvent(0, 2, -1, 0);
			}
		});
	}

	@Implementation
	protected static void stopDownload_native() {
		if (DeviceStore.get("ota.download", null) != null) {
			DeviceStore.put("ota.download", null);
			File target = DeviceStore.get("ota.target", null);
			DeviceStore.later(0, target::delete);
		}
	}
}
