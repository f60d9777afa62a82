package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvCiApi;
import com.ralsadex.tvapi.model.DtvCiResult;
import com.ralsadex.tvapi.model.MMIEnq;
import com.ralsadex.tvapi.model.MMIMenu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's CI natives behind DtvCiApi: a CAM in the slot with its MMI screens
 * (menus, enquiries), each reached by a path of choices and answers; every step posts event 5.
 */
@Implements(DtvCiApi.class)
public class ShadowDtvCiApi {
	private static final int DTV_CI_EVENT = 5;
	private static final int CARD_INSERT = 0, MMI_ENQUIRY = 3, MMI_MENU = 4, MMI_CLOSE = 6;

	/** Puts the CAM in the slot (event 5, card insert). */
	public static void insertCam() {
		DeviceStore.put("ci.inserted", true);
		notifyHost(CARD_INSERT);
	}

	/** A menu the CAM shows at path: "" is its main menu, "2" follows choice 2, "2/1234" answer 1234 there. */
	public static void putMenu(String path, String title, String subtitle, String bottom, String... items) {
		MMIMenu menu = new MMIMenu();
		menu.setMMIMenu((byte) items.length, title, subtitle, bottom, items);
		DeviceStore.put("ci.screen." + path, menu);
	}

	/** An enquiry the CAM shows at path, expecting an answer of answerLength characters. */
	public static void putEnq(String path, String text, int answerLength, boolean blind) {
		MMIEnq enq = new MMIEnq();
		enq.setMMIEnq((byte) answerLength, (byte) (blind ? 1 : 0), text);
		DeviceStore.put("ci.screen." + path, enq);
	}

	private static void notifyHost(int type) {
		DtvCiResult result = new DtvCiResult();
		result.setdtvCitype(type);
		DeviceStore.post(DTV_CI_EVENT, result);
	}

	private static Object screen() {
		String path = DeviceStore.get("ci.path", null);
		return path == null ? null : DeviceStore.get("ci.screen." + path, null);
	}

	/** Shows the screen at path; with none there (or path null) the MMI closes. */
	private static int show(String path) {
		Object screen = path == null ? null : DeviceStore.get("ci.screen." + path, null);
		DeviceStore.put("ci.path", screen == null ? null : path);
		notifyHost(screen instanceof MMIEnq ? MMI_ENQUIRY : screen instanceof MMIMenu ? MMI_MENU : MMI_CLOSE);
		return 0;
	}

	private static String next(String answer) {
		String path = DeviceStore.get("ci.path", "");
		return path.isEmpty() ? answer : path + "/" + answer;
	}

	@Implementation
	protected static int isCamInsert_native() {
		return DeviceStore.get("ci.inserted", false) ? 1 : 0;
	}

	@Implementation
	protected static int enterMMI_native() {
		return DeviceStore.get("ci.inserted", false) ? show("") : -1;
	}

	/** choice 1..n picks an item; 0 goes back a level (from the main menu: closes). */
	@Implementation
	protected static int answerMMIMenu_native(int choice) {
		if (!(screen() instanceof MMIMenu)) {
			return -1;
		}
		String path = DeviceStore.get("ci.path", "");
		return show(choice != 0 ? next(String.valueOf(choice))
				: path.isEmpty() ? null : path.substring(0, Math.max(0, path.lastIndexOf('/'))));
	}

	@Implementation
	protected static int answerMMIEnq_native(boolean answer, String kb) {
		return screen() instanceof MMIEnq ? show(answer ? next(kb) : null) : -1;
	}

	@Implementation
	protected static int closeMMI_native() {
		return DeviceStore.get("ci.inserted", false) ? show(null) : -1;
	}

	@Implementation
	protected static int getMMIMenu_native(MMIMenu menu) {
		Object screen = screen();
		if (!(screen instanceof MMIMenu)) {
			return -1;
		}
		MMIMenu m = (MMIMenu) screen;
		menu.setMMIMenu(m.getItemNum(), m.getTitle(), m.getSubtitle(), m.getBottom(), m.getItemList());
		return 0;
	}

	@Implementation
	protected static int getMMIEnq_native(MMIEnq enq) {
		Object screen = screen();
		if (!(screen instanceof MMIEnq)) {
			return -1;
		}
		MMIEnq e = (MMIEnq) screen;
		enq.setMMIEnq(e.getAnsTextLen(), (byte) (e.isBlindAns() ? 1 : 0), e.getText());
		return 0;
	}
}
