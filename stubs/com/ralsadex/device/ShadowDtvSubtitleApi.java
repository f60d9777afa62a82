package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvSubtitleApi;
import com.ralsadex.tvapi.model.DtvSubtitleInfo;
import com.ralsadex.tvapi.model.DtvSubtitleMenuService;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's subtitle natives behind DtvSubtitleApi: the subtitle services the
 * current program carries, which one is open and shown, and the subtitle settings.
 */
@Implements(DtvSubtitleApi.class)
public class ShadowDtvSubtitleApi {

	/** Puts a subtitle service on air: language an EnTCLLanguage ordinal, type a DVB subtitling type. */
	public static void addSubtitle(String languageCode, int language, int subtitleType) {
		DtvSubtitleMenuService service = new DtvSubtitleMenuService();
		service.setStringCodes(languageCode.toCharArray());
		service.setLanguage(language);
		service.setSubtitleType(subtitleType);
		DeviceStore.<DtvSubtitleMenuService>list("subtitle.services").add(service);
	}

	private static int count() {
		return DeviceStore.list("subtitle.services").size();
	}

	private static boolean show(int index, boolean shown) {
		DeviceStore.put("subtitle.index", index);
		DeviceStore.put("subtitle.shown", shown);
		return true;
	}

	@Implementation
	protected DtvSubtitleInfo getSubtitleInfo_native() {
		DtvSubtitleInfo info = new DtvSubtitleInfo();
		info.setCurrentSubtitleIndex(DeviceStore.get("subtitle.index", -1));
		info.setSubtitleOn(DeviceStore.get("subtitle.shown", false));
		info.setSubtitleServiceNumber(count());
		info.setSubtitleServices(new ArrayList<>(DeviceStore.<DtvSubtitleMenuService>list("subtitle.services")));
		return info;
	}

	/** Opens the chosen service, or the first when none was chosen; false with none on air. */
	@Implementation
	protected boolean openSubtitle_native() {
		return count() > 0 && show(Math.max(0, DeviceStore.get("subtitle.index", 0)), true);
	}

	@Implementation
	protected boolean openSubtitleByIndex_native(int subtitleIndex) {
		return subtitleIndex >= 0 && subtitleIndex < count() && show(subtitleIndex, true);
	}

	@Implementation
	protected boolean pauseSubtitle_native() {
		return DeviceStore.get("subtitle.shown", false) && show(DeviceStore.get("subtitle.index", -1), false);
	}

	@Implementation
	protected boolean resumeSubtitle_native() {
		int index = DeviceStore.get("subtitle.index", -1);
		return index >= 0 && !DeviceStore.get("subtitle.shown", false) && show(index, true);
	}

	@Implementation
	protected void setSubtitleEnable_native(boolean enable) {
		DeviceStore.put("subtitle.enable", enable);
	}

	@Implementation
	protected boolean getSubtitleSate_native() {
		return DeviceStore.get("subtitle.enable", false);
	}

	@Implementation
	protected void setSubtitleMode_native(int mode) {
		DeviceStore.put("subtitle.mode", mode);
	}

	@Implementation
	protected int getSubtitleMode_native() {
		return DeviceStore.get("subtitle.mode", 0);
	}

	@Implementation
	protected void setFirstSubtitleLanguage_native(int lang) {
		DeviceStore.put("subtitle.firstLanguage", lang);
	}

	@Implementation
	protected int getFirstSubtitleLanguage_native() {
		return DeviceStore.get("subtitle.firstLanguage", 0);
	}

	@Implementation
	protected void setSecondSubtitleLanguage_native(int lang) {
		DeviceStore.put("subtitle.secondLanguage", lang);
	}

	@Implementation
	protected int getSecondSubtitleLanguage_native() {
		return DeviceStore.get("subtitle.secondLanguage", 0);
	}
}
