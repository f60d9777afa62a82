/*
 * Keeps picture state in DeviceStore under keys starting with "video.". The public helpers set the
 * panel, screen colour, PC signal, light level and xvYCC flag; putLight and putXvYCC also post
 * events 11 and 19. The @Implementation methods store settings or read those values back.
 * updateVideoCfg_native does nothing and returns 0. getPixelInfo_native reports every pixel in the
 * one screen colour and treats the rect's width and height as end coordinates.
 * setSourceAndDisplayWindow_native switches input through ShadowTvPlayerApi and sets window 0.
 * Panel values read 0 until putPanel is called.
 */
package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvVideoApi;
import com.ralsadex.tvapi.model.ConfigValue;
import com.ralsadex.tvapi.model.LightSensorEvent;
import com.ralsadex.tvapi.model.ObjectEvent;
import com.ralsadex.tvapi.model.PanelProperty;
import com.ralsadex.tvapi.model.ScreenPixelInfo;
import com.ralsadex.tvapi.model.VideoWindowRect;


import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's picture natives behind TvVideoApi: the picture config store (one value
 * per source and key), the panel, the screen's colour, freeze, windows, light sensor and xvYCC.
 */
@Implements(TvVideoApi.class)
public class ShadowTvVideoApi {
	private static final int LIGHT_SENSOR_EVENT = 11;
	private static final int COLOR_XVYCC_CHANGED_EVENT = 19;

	/** The panel the set has: size, refresh rate (Hz), backlight mode and MEMC support. */
	public static void putPanel(int width, int height, int refreshRate, int backlightMode, boolean memc) {
		DeviceStore.put("video.panel", new int[] {width, height, refreshRate, backlightMode, memc ? 1 : 0});
	}

	/** The screen shows one colour (components 0..1023). */
	public static void putScreenColor(int r, int g, int b) {
		DeviceStore.put("video.screen", new int[] {r, g, b});
	}

	/** Whether a PC (VGA) signal is on the input for auto adjust. */
	public static void putPcSignal(boolean present) {
		DeviceStore.put("video.pcSignal", present);
	}

	/** The light sensor measures level (status 0 or 1): the chip reports event 11. */
	public static void putLight(int level, int status) {
		LightSensorEvent event = new LightSensorEvent();
		event.setLightVal(level);
		event.setLightStatus(status);
		DeviceStore.post(LIGHT_SENSOR_EVENT, event);
	}

	/** The input's colour space changes (xvYCC flag 1 or 0): the chip reports event 19. */
	public static void putXvYCC(int flag) {
		DeviceStore.put("video.xvycc", flag);
		ObjectEvent event = new ObjectEvent();
		event.setData1(flag);
		DeviceStore.post(COLOR_XVYCC_CHANGED_EVENT, event);
	}

	/** The rectangle {x, y, width, height} last shown in window (all 0: full screen), or null. */
	public static int[] window(int window) {
		return DeviceStore.get("video.window." + window, null);
	}

	private static int panel(int index) {
		return DeviceStore.get("video.panel", new int[5])[index];
	}

	@Implementation
	protected static int setVideoCfg_native(int inputSource, String configType, ConfigValue configValue) {
		return DeviceStore.putConfig("video.cfg", inputSource, configType, configValue);
	}

	@Implementation
	protected static int updateVideoCfg_native(int inputSource, String configType, ConfigValue configValue) {
		return 0;
	}

	@Implementation
	protected static int getVideoCfg_native(int inputSource, String configType, ConfigValue configValue) {
		return DeviceStore.getConfig("video.cfg", inputSource, configType, configValue);
	}

	@Implementation
	protected static int pictureReset_native() {
		DeviceStore.map("video.cfg").clear();
		return 0;
	}

	@Implementation
	protected static int freeze_native(int window, boolean freeze) {
		DeviceStore.put("video.freeze", freeze);
		return 0;
	}

	@Implementation
	protected static int getFreezeState_native() {
		return DeviceStore.get("video.freeze", false) ? 1 : 0;
	}

	@Implementation
	protected static int setAndUpdatePictureSetting_native(int mode, int value, int flag) {
		DeviceStore.put("video.picSetting." + mode, value);
		return 0;
	}

	@Implementation
	protected static int set4K2KMode_native(String tag, int mode) {
		DeviceStore.put("video.4k2k", mode);
		return 0;
	}

	@Implementation
	protected static int sendMsgToDBC_native(int msgToDBC) {
		DeviceStore.list("video.dbc").add(msgToDBC);
		return 0;
	}

	@Implementation
	protected static int getPanelWidthHeight_native(PanelProperty panelProperty) {
		panelProperty.width = panel(0);
		panelProperty.height = panel(1);
		return 0;
	}

	@Implementation
	protected static int getPanelRefreshRate_native() {
		return panel(2);
	}

	@Implementation
	protected static int getPanelBacklightMode_native() {
		return panel(3);
	}

	@Implementation
	protected static int isMemcSupport_native() {
		return panel(4);
	}

	@Implementation
	protected static boolean setColorParamter_native(int index) {
		DeviceStore.put("video.colorParam", index);
		return true;
	}

	@Implementation
	protected static int getColorParamter_native() {
		return DeviceStore.get("video.colorParam", 0);
	}

	@Implementation
	protected static boolean setMixedDimmingMode_native(int mode, int act) {
		DeviceStore.put("video.mixedDimming", mode);
		return true;
	}

	@Implementation
	protected static int getMixedDimmingMode_native() {
		return DeviceStore.get("video.mixedDimming", 0);
	}

	@Implementation
	protected static int getPixelInfo_native(VideoWindowRect rect, ScreenPixelInfo info) {
		int[] rgb = DeviceStore.get("video.screen", new int[3]);
		int pixels = (rect.width - rect.x) * (rect.height - rect.y);
		info.u16XStart = (short) rect.x;
		info.u16XEnd = (short) rect.width;
		info.u16YStart = (short) rect.y;
		info.u16YEnd = (short) rect.height;
		info.u16RCrMin = info.u16RCrMax = (short) rgb[0];
		info.u16GYMin = info.u16GYMax = (short) rgb[1];
		info.u16BCbMin = info.u16BCbMax = (short) rgb[2];
		info.u32RCrSum = rgb[0] * pixels;
		info.u32GYSum = rgb[1] * pixels;
		info.u32BCbSum = rgb[2] * pixels;
		return 0;
	}

	@Implementation
	protected static int checkxvYCCFlag_native() {
		return DeviceStore.get("video.xvycc", 0);
	}

	@Implementation
	protected static int vgaAdjust_native() {
		return DeviceStore.get("video.pcSignal", false) ? 0 : -1;
	}

	@Implementation
	protected static int setDisplayWindow_native(int window, VideoWindowRect rect) {
		DeviceStore.put("video.window." + window, new int[] {rect.x, rect.y, rect.width, rect.height});
		return 0;
	}

	@Implementation
	protected static int setSourceAndDisplayWindow_native(int src, VideoWindowRect rect) {
		ShadowTvPlayerApi.setInputSource_native(src, true);
		return setDisplayWindow_native(0, rect);
	}

	@Implementation
	protected static int getVideoWindowState_native() {
		int[] rect = window(0);
		return rect == null || (rect[0] | rect[1] | rect[2] | rect[3]) == 0 ? 0 : 1;
	}
}
