package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvFunctionApi;
import com.ralsadex.tvapi.model.FunctionEvent;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's system natives behind TvFunctionApi: the system settings (which a
 * reset to default clears), the power-off countdown (event 16, what 1056) and the set's DivX codes.
 */
@Implements(TvFunctionApi.class)
public class ShadowTvFunctionApi {
	private static final int FUNCTION_EVENT = 16;
	private static final int POWER_OFF_TIME = 1056;
	private static final int WARNING_SECONDS = 60;

	/** The DivX registration and deactivation codes the set holds. */
	public static void divxCodes(String regCode, String deactivationCode) {
		DeviceStore.put("function.divxReg", regCode);
		DeviceStore.put("function.divxDeactivation", deactivationCode);
	}

	private static Map<String, Object> settings() {
		return DeviceStore.map("function.settings");
	}

	@SuppressWarnings("unchecked")
	private static <T> T setting(String key, T fallback) {
		return (T) settings().getOrDefault(key, fallback);
	}

	@Implementation
	protected static void setMenuLanguage_native(int language) {
		settings().put("language", language);
	}

	@Implementation
	protected static int getMenuLanguage_native() {
		return setting("language", 0);
	}

	@Implementation
	protected static void setAutoStandbyMode_native(int mode) {
		settings().put("autoStandby", mode);
	}

	@Implementation
	protected static int getAutoStandbyMode_native() {
		return setting("autoStandby", 0);
	}

	@Implementation
	protected static void setHbbtvOn_native(boolean on) {
		settings().put("hbbtv", on);
	}

	@Implementation
	protected static boolean isHbbtvOn_native() {
		return setting("hbbtv", false);
	}

	@Implementation
	protected static void setPowerBacklight_native(boolean on) {
		settings().put("powerBacklight", on);
	}

	@Implementation
	protected static boolean getPowerBacklightSate_native() {
		return setting("powerBacklight", false);
	}

	@Implementation
	protected static void setIpepgGuideSwitch_native(boolean on) {
		settings().put("ipepg", on);
	}

	@Implementation
	protected static boolean getIpepgGuideSwitch_native() {
		return setting("ipepg", false);
	}

	@Implementation
	protected static int resetDefault_native() {
		settings().clear();
		return 0;
	}

	/** Counts down from WARNING_SECONDS, one event a second, the last with 0 seconds left. */
	@Implementation
	protected static int powerOff_native() {
		Object countdown = new Object();
		DeviceStore.put("function.countdown", countdown);
		countDown(countdown, WARNING_SECONDS);
		return 0;
	}

	private static void countDown(Object countdown, int left) {
		if (DeviceStore.get("function.countdown", null) == countdown) {
			DeviceStore.post(FUNCTION_EVENT, new FunctionEvent(POWER_OFF_TIME, left, 0));
			if (left > 0) {
				DeviceStore.later(1000, () -> countDown(countdown, left - 1));
			} else {
				DeviceStore.put("function.countdown", null);
			}
		}
	}

	/** -1 when no countdown is running. */
	@Implementation
	protected static int cancelPowerOff_native() {
		if (DeviceStore.get("function.countdown", null) == null) {
			return -1;
		}
		DeviceStore.put("function.countdown", null);
		return 0;
	}

	@Implementation
	protected static String getDivxRegcode_native() {
		return DeviceStore.get("function.divxReg", null);
	}

	@Implementation
	protected static String getDivxDeactivecode_native() {
		return DeviceStore.get("function.divxDeactivation", null);
	}

	@Implementation
	protected static int readyForReboot_native() {
		return 0;
	}

	@Implementation
	protected static int sitaTerminate_native() {
		return 0;
	}
}
