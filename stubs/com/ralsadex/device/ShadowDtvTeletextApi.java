package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvTeletextApi;
import com.ralsadex.tvapi.model.DtvTeletextShowState;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's teletext natives behind DtvTeletextApi: the teletext the current
 * program carries, whether it is open (state 1) or off (0), its show state and its languages.
 */
@Implements(DtvTeletextApi.class)
public class ShadowDtvTeletextApi {

	/** Puts teletext on air: its page may hold hidden text, subpages, and a news flash may come. */
	public static void putTeletext(boolean hiddenText, boolean subpages, boolean newsFlash) {
		DeviceStore.put("teletext.onAir", true);
		DeviceStore.put("teletext.hiddenText", hiddenText);
		DeviceStore.put("teletext.subpages", subpages);
		DeviceStore.put("teletext.newsFlash", newsFlash);
	}

	private static boolean is(String key) {
		return DeviceStore.get("teletext." + key, false);
	}

	private static void toggle(String key) {
		DeviceStore.put("teletext." + key, 1 - DeviceStore.get("teletext." + key, 0));
	}

	@Implementation
	protected boolean openTeletext_native() {
		DeviceStore.put("teletext.open", is("onAir"));
		return is("open");
	}

	@Implementation
	protected void closeTeletext_native() {
		DeviceStore.put("teletext.open", false);
	}

	@Implementation
	protected int getTeletextState_native() {
		return is("open") ? 1 : 0;
	}

	@Implementation
	protected boolean isTeletextAvailable_native() {
		return is("onAir");
	}

	@Implementation
	protected boolean isTeletextRevealAvailable_native() {
		return is("open") && is("hiddenText");
	}

	@Implementation
	protected boolean isTeletextSubpateCycleAvailable_native() {
		return is("open") && is("subpages");
	}

	@Implementation
	protected void setTeletextReveal_native() {
		if (isTeletextRevealAvailable_native()) {
			toggle("reveal");
		}
	}

	@Implementation
	protected void setTeletextSubpageCycleModel_native() {
		if (isTeletextSubpateCycleAvailable_native()) {
			toggle("cycle");
		}
	}

	@Implementation
	protected boolean setTeletextHalfScreen_native() {
		return is("open");
	}

	@Implementation
	protected DtvTeletextShowState getTeletextShowState_native() {
		DtvTeletextShowState state = new DtvTeletextShowState();
		state.setReVealState(DeviceStore.get("teletext.reveal", 0));
		state.setCycleSubPageState(DeviceStore.get("teletext.cycle", 0));
		state.setNewsFlashState(DeviceStore.get("teletext.flashShown", 0));
		return state;
	}

	@Implementation
	protected void waitTeletextNewsFlash_native() {
		DeviceStore.put("teletext.waitFlash", true);
	}

	@Implementation
	protected boolean getTeletextNewsFlashState_native() {
		return is("waitFlash") && is("newsFlash");
	}

	@Implementation
	protected void showTeletextNewsFlash_native() {
		if (getTeletextNewsFlashState_native()) {
			DeviceStore.put("teletext.flashShown", 1);
		}
	}

	@Implementation
	protected void waitTeletextAlarmPage_native(int pageNumber) {
		DeviceStore.put("teletext.alarmPage", pageNumber);
	}

	/** Opens teletext on the awaited alarm page. */
	@Implementation
	protected void showTeletextAlarmPage_native() {
		if (DeviceStore.get("teletext.alarmPage", null) != null) {
			openTeletext_native();
		}
	}

	@Implementation
	protected void setTeletextLanguage_native(int language) {
		DeviceStore.put("teletext.language", language);
	}

	@Implementation
	protected int getTeletextLanguage_native() {
		return DeviceStore.get("teletext.language", 0);
	}

	@Implementation
	protected void setDecodingLanguage_native(int language) {
		DeviceStore.put("teletext.decodingLanguage", language);
	}

	@Implementation
	protected int getDecodingLanguage_native() {
		return DeviceStore.get("teletext.decodingLanguage", 0);
	}
}
