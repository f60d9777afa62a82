/*
 * Exercises the capture, screenshot, screen recording and software upgrade proxies of a service
 * that TvClient.start brings up before each test. Files go into a TemporaryFolder, so every test
 * starts with empty directories. Upgrade progress arrives through an IRemoteSSUListener. Binder
 * callbacks can add events while the test reads them, so they are kept in a CopyOnWriteArrayList
 * and polled with TvClient.waitFor.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.ralsadex.app.screenshot.ITvScreenRecordProxy;
import com.ralsadex.app.screenshot.ITvScreenshotProxy;
import com.ralsadex.app.screenshot.vo.ScreenRect;
import com.ralsadex.device.ShadowOTAUpgraderApi;
import com.ralsadex.device.ShadowTvScreenshotApi;
import com.ralsadex.ssu.aidl.IRemoteSSUListener;
import com.ralsadex.ssu.aidl.IRemoteSSUProxy;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.aidl.ITvCaptureProxy;
import com.ralsadex.tvmanager.vo.EnTCLCaptureState;
import com.ralsadex.tvmanager.vo.EnTCLCaptureType;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureOtaJobsTest {
	private static final EnTCLCaptureType DTV = EnTCLCaptureType.EN_TCL_DTV;
	private static final EnTCLCaptureType HDMI = EnTCLCaptureType.EN_TCL_HDMI;
	/**
	 * The one upgrader name these tests expect to be accepted.
	 */
	private static final String SSU = "DVB-SSU";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ITclTvService tv;
	private final List<String> otaEvents = new CopyOnWriteArrayList<>();
	private final IRemoteSSUListener listener = new IRemoteSSUListener.Stub() {
		@Override
		public void onEvent(int name, int type, int param1, int param2) {
			// The name argument is dropped, so events compare as type, param1 and param2. For
			// example, 1 100 515 is type 1 with param1 100 and param2 515.
			otaEvents.add(type + " " + param1 + " " + param2);
		}
	};

	@Before
	public void start() {
		tv = TvClient.start();
	}

	/**
	 * Only width and height are set. The other ScreenRect fields keep their defaults, which appear
	 * as +0+0 in the recording line.
	 */
	private static ScreenRect rect(int width, int height) {
		ScreenRect rect = new ScreenRect();
		rect.width = width;
		rect.height = height;
		return rect;
	}

	@Test
	public void dtvCaptureIsAFileInTheFolderGivenApartFromHdmi() throws Exception {
		ITvCaptureProxy capture = tv.getTvCaptureProxy();
		File dtvDir = folder.newFolder("dtv");
		// DTV and HDMI each get their own folder, and starting DTV must leave HDMI idle.
		assertTrue(capture.initCapture(DTV, dtvDir.getPath(), 10));
		assertTrue(capture.initCapture(HDMI, folder.newFolder("hdmi").getPath(), 10));
		assertTrue(capture.startCapture(DTV));

		assertEquals(EnTCLCaptureState.EN_TCL_STATE_CAPTURING, capture.getStateCapture(DTV));
		assertEquals(EnTCLCaptureState.EN_TCL_STATE_IDLE, capture.getStateCapture(HDMI));
		// Starting a DTV capture creates exactly one file in its folder, yet getSaveDir for DTV
		// still returns null.
		assertEquals(1, dtvDir.list().length);
		assertNull(capture.getSaveDir(DTV));

		assertTrue(capture.stopCapture(DTV));
		// Stopping completes asynchronously, so the test waits for STOPOVER before deleting.
		// Deleting then empties the folder and returns the state to IDLE.
		TvClient.waitFor(() -> capture.getStateCapture(DTV) == EnTCLCaptureState.EN_TCL_STATE_STOPOVER);
		assertTrue(capture.deleteCapture(DTV));
		assertEquals(0, dtvDir.list().length);
		assertEquals(EnTCLCaptureState.EN_TCL_STATE_IDLE, capture.getStateCapture(DTV));
	}

	@Test
	public void captureRefusesUnknownTypeMissingFolderAndOutOfOrderCalls() throws Exception {
		ITvCaptureProxy capture = tv.getTvCaptureProxy();
		// A null type is refused and reports ERROR. A folder that does not exist is also refused,
		// after which HDMI refuses start, stop and delete.
		assertFalse(capture.initCapture(null, folder.getRoot().getPath(), 10));
		assertEquals(EnTCLCaptureState.EN_TCL_STATE_ERROR, capture.getStateCapture(null));
		assertFalse(capture.initCapture(HDMI, new File(folder.getRoot(), "absent").getPath(), 10));
		assertFalse(capture.startCapture(HDMI));
		assertFalse(capture.stopCapture(HDMI));
		assertFalse(capture.deleteCapture(HDMI));
	}

	@Test
	public void screenshotIsAnImageOfTheAskedSize() throws Exception {
		ITvScreenshotProxy screenshot = tv.getTvScreenshotProxy();
		ShadowTvScreenshotApi.show(Color.BLUE);
		File shot = new File(folder.getRoot(), "shot.png");
		// A 64 by 36 rectangle must produce a PNG of exactly that size, filled with the colour
		// given to ShadowTvScreenshotApi.show.
		assertTrue(screenshot.snapshot(0, rect(64, 36), shot.getPath(), 0, 0, 1));

		Bitmap image = BitmapFactory.decodeFile(shot.getPath());
		assertEquals(64, image.getWidth());
		assertEquals(36, image.getHeight());
		assertEquals(Color.BLUE, image.getPixel(10, 10));

		File none = new File(folder.getRoot(), "none.png");
		// With no rectangle the snapshot fails and writes no file.
		assertFalse(screenshot.snapshot(0, null, none.getPath(), 0, 0, 1));
		assertFalse(none.exists());
	}

	@Test
	public void screenRecordingIsWrittenAsTheStatesGo() throws Exception {
		ITvScreenRecordProxy recorder = tv.getTvScreenRecordProxy();
		File movie = new File(folder.getRoot(), "screen.rec");
		assertEquals(0, recorder.setOutputFile(1, movie.getPath()));
		assertEquals(0, recorder.setVideoRecordParam(0, 2, 1280, 720, 30, rect(1920, 1080)));
		assertEquals(0, recorder.setAudioRecordParam(48000, 16));
		assertEquals(0, recorder.start(2));
		assertEquals(0, recorder.pause(2));
		assertEquals(0, recorder.resume(2));
		assertEquals(0, recorder.stop(2));
		// The recorder writes one text line per state change. The start line combines output size,
		// frame rate, source rectangle and audio settings: 1280x720 at 30fps from 1920x1080+0+0,
		// audio 48000 16. After reset, the same output file can be set again.
		assertEquals(Arrays.asList("start 1280x720 30fps of 1920x1080+0+0 audio 48000 16", "pause", "resume",
				"stop"), Files.readAllLines(movie.toPath()));
		assertEquals(0, recorder.reset(2));
		assertEquals(0, recorder.setOutputFile(1, movie.getPath()));
	}

	@Test
	public void manualCheckReportsTheSoftwareOnAir() throws Exception {
		IRemoteSSUProxy ssu = tv.getSSUManagerProxy();
		assertTrue(ssu.addListener(listener));
		ShadowOTAUpgraderApi.onAir(515, folder.newFile("sw.img"));
		assertTrue(ssu.startManualCheck(SSU));
		// A second manual check is refused while the first one runs.
		assertFalse(ssu.startManualCheck(SSU));
		TvClient.waitFor(() -> otaEvents.size() == 4);

		// Progress arrives in quarters, and only the final event carries the on-air version, 515.
		// Stopping after that returns false, while stopping a running check returns true.
		assertEquals(Arrays.asList("1 25 0", "1 50 0", "1 75 0", "1 100 515"), otaEvents);
		assertEquals("515", ssu.getProperty("dvb-ssu", "TargetSoftwareVersion", ""));
		assertFalse(ssu.stopManualCheck(SSU));
		assertTrue(ssu.startManualCheck(SSU));
		assertTrue(ssu.stopManualCheck(SSU));
		assertTrue(ssu.removeListener(listener));
	}

	@Test
	public void autoCheckFindsNewSoftwareAndDownloadsIt() throws Exception {
		IRemoteSSUProxy ssu = tv.getSSUManagerProxy();
		ssu.addListener(listener);
		assertTrue(ssu.enableAutoCheck(SSU, true));
		assertTrue(ssu.isAutoCheckEnable(SSU));
		File image = folder.newFile("sw.img");
		Files.write(image.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
		ShadowOTAUpgraderApi.onAir(600, image);
		// With auto check enabled, the version on air is reported without any startManualCheck
		// call.
		TvClient.waitFor(() -> otaEvents.contains("1 100 600"));

		File target = new File(folder.getRoot(), "update.zip");
		assertTrue(ssu.startDownload(SSU, target.getPath()));
		TvClient.waitFor(() -> otaEvents.contains("2 100 8"));
		assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(target.toPath()));
		// Download events are type 2. param2 climbs 2, 4, 6, 8 across the 8-byte image at 25, 50,
		// 75 and 100.
		assertEquals(Arrays.asList("2 25 2", "2 50 4", "2 75 6", "2 100 8"), otaEvents.subList(1, 5));
		ssu.removeListener(listener);
	}

	@Test
	public void upgraderRefusesOtherNamesAndHasNothingToDownloadOffAir() throws Exception {
		IRemoteSSUProxy ssu = tv.getSSUManagerProxy();
		ssu.addListener(listener);
		// Any name other than DVB-SSU is refused, and getProperty then returns null rather than
		// its default.
		assertFalse(ssu.startManualCheck("USB"));
		assertFalse(ssu.isAutoCheckEnable("USB"));
		assertNull(ssu.getProperty("USB", "TargetSoftwareVersion", "0"));

		// With nothing on air, the download still starts but ends with a 2 -1 0 event, which the
		// test waits for before stopping.
		assertTrue(ssu.startDownload(SSU, new File(folder.getRoot(), "x.zip").getPath()));
		TvClient.waitFor(() -> otaEvents.contains("2 -1 0"));
		assertTrue(ssu.stopDownload(SSU));
		ssu.removeListener(listener);
	}
}
