/*
 * Keeps the recorder's state, output path and video and audio settings in DeviceStore: the setup
 * calls succeed only while idle, start also needs video settings, and start, pause, resume and
 * stop each write one line to the output file (start truncates it, the others append), while calls
 * made in the wrong state return -1.
 */
package com.ralsadex.device;

import com.ralsadex.app.screenshot.TvScreenRecordApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's screen recorder behind TvScreenRecordApi: the recording is a text file
 * at the output path, one line per state it goes through; calls out of order answer -1.
 */
@Implements(TvScreenRecordApi.class)
public class ShadowTvScreenRecordApi {

	private static String state() {
		return DeviceStore.get("record.state", "idle");
	}

	private static int go(String from, String to, String line) {
		String path = DeviceStore.get("record.path", null);
		if (path == null || !from.contains(state())) {
			return -1;
		}
		try {
			Files.write(Paths.get(path), (line + "\n").getBytes(), StandardOpenOption.CREATE,
					line.startsWith("start") ? StandardOpenOption.TRUNCATE_EXISTING : StandardOpenOption.APPEND);
		} catch (IOException e) {
			return -1;
		}
		DeviceStore.put("record.state", to);
		return 0;
	}

	@Implementation
	protected static int setOutputFile_native(int videoEncoder, String filepath) {
		if (filepath == null || !state().equals("idle")) {
			return -1;
		}
		DeviceStore.put("record.path", filepath);
		return 0;
	}

	@Implementation
	protected static int setVideoRecordParam_native(int capSource, int videoEncoder, int width, int height,
			int frameRate, int cap_w, int cap_h, int cap_x, int cap_y) {
		if (!state().equals("idle")) {
			return -1;
		}
		DeviceStore.put("record.video", width + "x" + height + " " + frameRate + "fps of " + cap_w + "x" + cap_h
				+ "+" + cap_x + "+" + cap_y);
		return 0;
	}

	@Implementation
	protected static int setAudioRecordParam_native(int sampleRate, int sampleBit) {
		if (!state().equals("idle")) {
			return -1;
		}
		DeviceStore.put("record.audio", sampleRate + " " + sampleBit);
		return 0;
	}

	@Implementation
	protected static int start_native(int videoEncoder) {
		String video = DeviceStore.get("record.video", null);
		if (video == null) {
			return -1;
		}
		return go("idle", "recording", "start " + video + " audio " + DeviceStore.get("record.audio", "off"));
	}

	@Implementation
	protected static int pause_native(int videoEncoder) {
		return go("recording", "paused", "pause");
	}

	@Implementation
	protected static int resume_native(int videoEncoder) {
		return go("paused", "recording", "resume");
	}

	@Implementation
	protected static int stop_native(int videoEncoder) {
		return go("recording paused", "stopped", "stop");
	}

	@Implementation
	protected static int reset_native(int videoEncoder) {
		if (!state().equals("stopped") && !state().equals("idle")) {
			stop_native(videoEncoder);
		}
		DeviceStore.put("record.state", "idle");
		DeviceStore.put("record.path", null);
		DeviceStore.put("record.video", null);
		DeviceStore.put("record.audio", null);
		return 0;
	}
}
