/*
 * Tests the picture, 3D, PIP and MHL proxies of the TV service against seeded shadow device APIs.
 * Simple settings are checked through readBack, which walks a flat table of name and value pairs
 * and calls the matching set and get methods by reflection. Panel data, pixel sums, signal formats
 * and device state are seeded first and then read through the proxies. Callback and broadcast
 * notices arrive asynchronously and are awaited with TvClient.waitFor. One test also checks that
 * the guarded calls refuse null or out-of-range input.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemProperties;

import com.ralsadex.device.DeviceStore;
import com.ralsadex.device.ShadowTv3DApi;
import com.ralsadex.device.ShadowTvMHLApi;
import com.ralsadex.device.ShadowTvVideoApi;
import com.ralsadex.tvmanager.IColorxvYCCChangedCallback;
import com.ralsadex.tvmanager.ILightSensorCallback;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.IVgaAutoAdjustCallback;
import com.ralsadex.tvmanager.aidl.ITv3DProxy;
import com.ralsadex.tvmanager.aidl.ITvMHLProxy;
import com.ralsadex.tvmanager.aidl.ITvPipPopProxy;
import com.ralsadex.tvmanager.aidl.ITvVideoProxy;
import com.ralsadex.tvmanager.vo.*;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureJobsTest {

	@Test
	public void pictureSettingsReadBackAsSet() throws Exception {
		ITvVideoProxy video = TvClient.start().getTvVideoProxy();
		// Each value's boxed type must fit the setter's parameter for reflection to call it; ints
		// are passed as Integer and unboxed.
		readBack(video, "PictureMode", EnTCLPictureMode.EN_TCL_STUDIO,
				"AspectRatio", EnTCLAspectRatio.EN_TCL_14X9, "PcHPos", 12, "PcVPos", 13,
				"PcClock", 14, "PcPhase", 15, "Backlight", 70, "BacklightEnabled", true,
				"Brightness", 55, "Contrast", 60, "Saturation", 45, "Sharpness", 8, "Hue", 52,
				"Gamma", 2, "GraphicBacklight", 30, "ColorTemperature", EnTCLColorTemperature.EN_TCL_WARM,
				"NatureLight", true, "LightSensor", true, "Dcc", 1, "MemcLevel", EnTCLMemcLevel.EN_TCL_MEMC_HIGH,
				"BlurLevel", 4, "JudderLevel", 6, "PictureView", EnTCLPictureView.EN_TCL_NORMAL,
				"PanelMode", EnTCLPanelMode.EN_TCL_NORMAL, "PictureType", EnTCLPictureType.EN_TCL_PC,
				"DemoMode", EnTCLPQDemoMode.EN_TCL_DEMO_ON,
				"PictureNoiseReduction", EnTCLPictureNoiseReductionMode.EN_TCL_NOISE_REDUCTION_AUTO,
				"PictureMpegNR", EnTCLPictureMpegNRMode.EN_TCL_MPEG_NR_HIGH,
				"PictureRGBMode", EnTCLPictureRGBMode.EN_TCL_RGB_GREEN_ONLY, "PictureFleshTone", true,
				"PictureFilmModeEnable", true, "PictureGameMode", true, "PictureOverScanEnable", true,
				"ColorEnhance", true, "AutoVideoFormat", true,
				"PictureBlackStretch", EnTCLPictureBlackStretchMode.EN_TCL_BLACK_HIGH,
				"EnergySaving", EnTCLEnergySaving.EN_TCL_ENERGY_SAVING_LOW);
		// One of the backlight settings above also shows up in this system property.
		assertEquals("on", SystemProperties.get("sys.tcl.bl.status"));
		EnTCLPictureWhiteBalanceType[] types = EnTCLPictureWhiteBalanceType.values();
		for (EnTCLPictureWhiteBalanceType type : types) {
			// Each type gets a distinct value, 100 plus its ordinal, so mixed-up slots fail the
			// read-back with the type's name as message.
			assertTrue(video.setPictureWhiteBalance(type, 100 + type.ordinal()));
		}
		for (EnTCLPictureWhiteBalanceType type : types) {
			assertEquals(type.name(), 100 + type.ordinal(), video.getPictureWhiteBalance(type));
		}
	}

	@Test
	public void pictureActionsAndPanelAnswerFromTheSet() throws Exception {
		ITvVideoProxy video = TvClient.start().getTvVideoProxy();
		// The arguments appear below as width, height, refresh rate, backlight mode and MEMC
		// support.
		ShadowTvVideoApi.putPanel(3840, 2160, 120, 2, true);
		PanelProperty panel = video.getPanelWidthHeight();
		assertEquals(3840, panel.width);
		assertEquals(2160, panel.height);
		assertEquals(120, video.getPanelRefreshRate());
		assertEquals(2, video.getPanelBacklightMode());
		assertTrue(video.isMemcSupport());

		assertTrue(video.setPictureFreeze(true));
		assertTrue(video.getPictureFreezeState());
		assertTrue(video.setPictureFreeze(false));
		assertFalse(video.getPictureFreezeState());
		// A value is set first so the reset's effect on it can be seen.
		video.setBrightness(80);
		assertTrue(video.setPictureReset());
		assertEquals(-1, video.getBrightness()); // a reset leaves no value to read
		assertTrue(video.setAndUpdatePictureSetting(EnTCLPicSetting.EN_TCL_UPDATE_BLACK_STRETCH, 1, true));
		assertTrue(video.enter4K2KMode(1));
		assertTrue(video.exit4K2KMode(0));
		assertTrue(video.sendMsgToDBC(EnTCLMsgToDBC.EN_TCL_MSG_TO_DBC_NO_SIGNAL));
		assertTrue(video.setColorParamter(3));
		assertEquals(3, video.getColorParamter());
		assertTrue(video.setMixedDimmingMode(EnTCLMixedDimmingMode.EN_TCL_MIXED_DIMMING_MODE_ON,
				EnTCLActCtrl.EN_TCL_ACT_EXEC_SAVE));
		assertEquals(EnTCLMixedDimmingMode.EN_TCL_MIXED_DIMMING_MODE_ON, video.getMixedDimmingMode());
		assertEquals(EnTCLVideoWindowState.EN_TCL_FULL, video.getVideoWindowState());

		// The region 10..110 by 20..220 is 100 pixels wide and 200 high, so a blue value of 300
		// sums to 300 * 100 * 200 = 6,000,000, while red max and green min read back as seeded.
		ShadowTvVideoApi.putScreenColor(100, 200, 300);
		ScreenPixelInfo pixels = video.getPixelInfo(10, 20, 110, 220);
		assertEquals(10, pixels.u16XStart);
		assertEquals(220, pixels.u16YEnd);
		assertEquals(100, pixels.u16RCrMax);
		assertEquals(200, pixels.u16GYMin);
		assertEquals(300 * 100 * 200, pixels.u32BCbSum);
	}

	@Test
	public void vgaAutoAdjustAndPictureNoticesReachTheirCallbacks() throws Exception {
		ITvVideoProxy video = TvClient.start().getTvVideoProxy();
		List<Object> got = new CopyOnWriteArrayList<>();
		// These callbacks are kept under the name "jobs" and removed by it at the end; the xvYCC
		// callback has no name.
		video.registerVgaAutoAdjustCallback("jobs", vgaCallback(got));
		video.registerLightSensorCallback("jobs", lightCallback(got));
		video.registerColorxvYCCChangedCallback(new IColorxvYCCChangedCallback.Stub() {
			@Override
			public void onColorxvYCCChanged() {
				got.add("xvYCC");
			}
		});
		// A PC signal is present, so the auto adjust ends in success.
		ShadowTvVideoApi.putPcSignal(true);
		video.autoPc();
		TvClient.waitFor(() -> got.size() == 1);
		assertEquals(EnTCLVgaAutoAdjustResult.EN_TCL_END_SUCESSED, got.get(0));

		ShadowTvVideoApi.putLight(35, 1);
		TvClient.waitFor(() -> got.size() == 2);
		LightSensorEvent light = (LightSensorEvent) got.get(1);
		assertEquals(35, light.getLightSVal());
		// The status number 1 given to putLight reads back as RESERVED_1.
		assertEquals(EnTCLLightSensorStatus.EN_TCL_LIGHT_SENSOR_STATUS_RESERVED_1, light.getLightSStatus());

		List<Intent> heard = new CopyOnWriteArrayList<>();
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				heard.add(intent);
			}
		}, new IntentFilter("com.ralsadex.CheckxvYCCFlag"));
		// One change should reach both the callback and the broadcast, whose arg1 carries the flag
		// 1.
		ShadowTvVideoApi.putXvYCC(1);
		TvClient.waitFor(() -> got.size() == 3 && heard.size() == 1);
		assertEquals(1, heard.get(0).getIntExtra("arg1", -1));
		assertEquals("xvYCC", got.get(2));
		assertEquals(1, video.checkxvYCCFlag());
		video.unregisterVgaAutoAdjustCallback("jobs");
		video.unregisterLightSensorCallback("jobs");
		video.unregisterColorxvYCCChangedCallback();
	}

	@Test
	public void videoWindowIsScaledAndShownWithItsSource() throws Exception {
		ITvVideoProxy video = TvClient.start().getTvVideoProxy();
		// The main window is slot 0 in the shadow's window record.
		video.scaleVideoWindow(EnTCLWindow.EN_TCL_MAIN, new VideoWindowRect(100, 50, 640, 360));
		TvClient.waitFor(() -> ShadowTvVideoApi.window(0) != null);
		assertArrayEquals(new int[] {100, 50, 640, 360}, ShadowTvVideoApi.window(0));
		assertEquals(EnTCLVideoWindowState.EN_TCL_SCALED, video.getVideoWindowState());

		// The first call leaves STORAGE the service's source either way; the second then switches.
		assertTrue(video.setSourceAndDisplayWindow(EnTCLInputSource.EN_TCL_STORAGE, 0, 0, 960, 540));
		assertTrue(video.setSourceAndDisplayWindow(EnTCLInputSource.EN_TCL_OSD, -1, -1, -1, -1));
		// Waits until both the source switch and the cleared window have reached the device.
		TvClient.waitFor(() -> DeviceStore.get("player.source", -1) == EnTCLInputSource.EN_TCL_OSD.ordinal()
				&& ShadowTvVideoApi.window(0)[2] == 0);
		// After the switch the window record is all zeros.
		assertArrayEquals(new int[4], ShadowTvVideoApi.window(0));
	}

	@Test
	public void threeDSettingsReadBackAndFormatComesFromTheSignal() throws Exception {
		ITv3DProxy threeD = TvClient.start().getTv3DProxy();
		// The "set3DTo2D/getDisplay3DTo2DMode" entry names a setter and getter whose names don't
		// follow the set/get pattern.
		readBack(threeD, "DisplayFormat", EnTCL3DVideoDisplayFormat.EN_TCL_3D_TOP_BOTTOM,
				"set3DTo2D/getDisplay3DTo2DMode", EnTCL3DVideo3DTo2D.EN_TCL_3DTO2D_RIGHT,
				"3DDepthMode", 7, "3DOutputAspectMode", EnTCL3DAspectRatio.EN_TCL_3D_4X3,
				"3DPictureMode", EnTCL3DPictureMode.EN_TCL_3D_USER, "3DBrightness", 61, "3DContrast", 62,
				"3DSaturation", 63, "3DGamma", 3, "3DColorTemperature", EnTCL3DColorTemperature.EN_TCL_3D_WARM,
				"3DNavigation", EnTCL3DNavigation.EN_TCL_3D_SEMI_AUTO, "LrViewSwitch", true,
				"SelfAdaptiveDetect", true, "3DTo2DMode", EnTCL3DVideoDisplayFormat.EN_TCL_3D_SIDE_BY_SIDE);
		// The signal's format is given as an ordinal and read back as the enum value.
		ShadowTv3DApi.putSignalFormat(EnTCL3DVideoDisplayFormat.EN_TCL_3D_FRAME_PACKING.ordinal());
		assertEquals(EnTCL3DVideoDisplayFormat.EN_TCL_3D_FRAME_PACKING, threeD.get3DDisplayFormatOfCurrentVideo());
		assertTrue(threeD.isFramePackingMode());
	}

	@Test
	public void pipIsEnabledAndDisabled() throws Exception {
		ITvPipPopProxy pip = TvClient.start().getTvPipPopProxy();
		assertFalse(pip.isPipModeEnabled());
		assertEquals(EnTCLPipReturn.EN_TCL_PIP_SUCCESS,
				pip.enablePipTV(EnTCLInputSource.EN_TCL_DTV, EnTCLInputSource.EN_TCL_ATV, 10, 20, 320, 180));
		assertTrue(pip.isPipModeEnabled());
		assertTrue(pip.disablePip());
		assertFalse(pip.isPipModeEnabled());
	}

	@Test
	public void mhlDeviceTakesKeysAndAutoSwitchIsKept() throws Exception {
		ITvMHLProxy mhl = TvClient.start().getMHLProxy();
		// A connected device with its port in use, so the CBUS and port checks read true and keys
		// are forwarded.
		ShadowTvMHLApi.putDevice(true, true);
		assertTrue(mhl.CbusStatus());
		assertTrue(mhl.IsMhlPortInUse());
		assertTrue(mhl.IRKeyProcess(21, false));
		mhl.setAutoSwitch(true);
		assertTrue(mhl.getAutoSwitch());
		mhl.setAutoSwitch(false);
		assertFalse(mhl.getAutoSwitch());
	}

	@Test
	public void pictureCallsRefuseWhatTheirCodeGuards() throws Exception {
		ITclTvService tv = TvClient.start();
		ITvVideoProxy video = tv.getTvVideoProxy();
		assertFalse(video.setPictureWhiteBalance(null, 5));
		// A null type is refused on set and reads as 0.
		assertEquals(0, video.getPictureWhiteBalance(null));
		assertFalse(video.setDemoMode(null));
		video.setDcc(1);
		video.setDcc(5);
		// Setting 5 after 1 leaves getDcc at 0, not at 1, although 1 alone reads back in readBack.
		assertEquals(0, video.getDcc());
		assertFalse(video.setSourceAndDisplayWindow(null, 0, 0, 10, 10));
		assertFalse(tv.getTv3DProxy().setDisplayFormat(null));
		ShadowTv3DApi.putSignalFormat(42);
		// The raw format 42 reads back as NONE.
		assertEquals(EnTCL3DVideoDisplayFormat.EN_TCL_3D_NONE, tv.getTv3DProxy().get3DDisplayFormatOfCurrentVideo());
		ShadowTvMHLApi.putDevice(false, false);
		// With no device connected, key forwarding and CBUS status both give false.
		assertFalse(tv.getMHLProxy().IRKeyProcess(21, false));
		assertFalse(tv.getMHLProxy().CbusStatus());
	}

	@Test
	public void autoAdjustWithoutSignalFailsAndUnregisteredCallbacksHearNothing() throws Exception {
		ITvVideoProxy video = TvClient.start().getTvVideoProxy();
		List<Object> gone = new CopyOnWriteArrayList<>();
		List<Object> kept = new CopyOnWriteArrayList<>();
		video.registerVgaAutoAdjustCallback("kept", vgaCallback(kept));
		video.registerLightSensorCallback("gone", lightCallback(gone));
		video.registerLightSensorCallback("kept", lightCallback(kept));
		// Only "gone" is removed; "kept" must still hear the same light event.
		video.unregisterLightSensorCallback("gone");
		// No PC signal was seeded, so this auto adjust is expected to fail.
		video.autoPc();
		ShadowTvVideoApi.putLight(10, 0);
		// kept should get two items: the failed adjust result and one light event.
		TvClient.waitFor(() -> kept.size() == 2);
		AtomicBoolean chipIdle = new AtomicBoolean();
		// Waits until a zero-delay task scheduled on DeviceStore has run, giving pending device
		// work time to finish before checking that the removed callback heard nothing.
		DeviceStore.later(0, () -> chipIdle.set(true));
		TvClient.waitFor(chipIdle::get);
		assertTrue(kept.contains(EnTCLVgaAutoAdjustResult.EN_TCL_END_FAILED));
		assertTrue(gone.isEmpty());
		video.unregisterVgaAutoAdjustCallback("kept");
		video.unregisterLightSensorCallback("kept");
	}

	/**
	 * Each result is appended to the given list so tests can check the order and content of
	 * notices.
	 */
	private static IVgaAutoAdjustCallback vgaCallback(List<Object> got) {
		return new IVgaAutoAdjustCallback.Stub() {
			@Override
			public void onAdjust(EnTCLVgaAutoAdjustResult result) {
				got.add(result);
			}
		};
	}

	private static ILightSensorCallback lightCallback(List<Object> got) {
		return new ILightSensorCallback.Stub() {
			@Override
			public void onProcess(LightSensorEvent event) {
				got.add(event);
			}
		};
	}

	/** For each name N (or "setA/getB") and value: setN(value) reports no failure, getN() gives it back. */
	private static void readBack(Object proxy, Object... table) throws Exception {
		for (int i = 0; i < table.length; i += 2) {
			String name = (String) table[i];
			// A name with a slash gives the setter and getter explicitly; otherwise "set" and
			// "get" are prefixed.
			String[] calls = name.contains("/") ? name.split("/") : new String[] {"set" + name, "get" + name};
			// Only an explicit false fails: setters returning true, or void ones that give null
			// through reflection, both pass.
			assertNotEquals(calls[0], Boolean.FALSE, method(proxy, calls[0], 1).invoke(proxy, table[i + 1]));
			// The getter's boxed result must equal the value set, e.g. Integer 70 for Backlight or
			// the same enum constant.
			assertEquals(calls[1], table[i + 1], method(proxy, calls[1], 0).invoke(proxy));
		}
	}

	private static Method method(Object proxy, String name, int parameters) {
		// Returns the first public method whose name and parameter count match.
		for (Method method : proxy.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == parameters) {
				return method;
			}
		}
		// Fails the test with the method's name when no such method exists.
		throw new AssertionError(name);
	}
}
