/*
 * Exercises the DTV-side proxies of the TV service under Robolectric: EPG, CAM menus, subtitles
 * and teletext. Each test seeds a shadow device API, starts the service through TvClient, fetches
 * a proxy and checks its answers against what was seeded. Notices from the service arrive on
 * Binder stub listeners that append to copy-on-write lists, and the test polls those lists with
 * TvClient.waitFor before it asserts anything. Two helpers, epgOfDtv and camInSlot, first bring
 * the service to a known state that several tests build on.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralsadex.device.ShadowDtvCiApi;
import com.ralsadex.device.ShadowDtvEpgApi;
import com.ralsadex.device.ShadowDtvSubtitleApi;
import com.ralsadex.device.ShadowDtvTeletextApi;
import com.ralsadex.device.ShadowTvChannelApi;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvapi.model.EventInfo;
import com.ralsadex.tvmanager.IDtvCamListener;
import com.ralsadex.tvmanager.IDtvEpgUpdateListener;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.aidl.IDtvEpgProxy;
import com.ralsadex.tvmanager.aidl.IDtvSubtitleProxy;
import com.ralsadex.tvmanager.aidl.IDtvTeletextProxy;
import com.ralsadex.tvmanager.aidl.ITvCiProxy;
import com.ralsadex.tvmanager.vo.DtvSubtitleInfo;
import com.ralsadex.tvmanager.vo.DtvSubtitleType.EnTCLDtvSubtitleType;
import com.ralsadex.tvmanager.vo.DtvTeletextShowState;
import com.ralsadex.tvmanager.vo.EnTCLCamNtyType;
import com.ralsadex.tvmanager.vo.EnTCLDecPageLanguage;
import com.ralsadex.tvmanager.vo.EnTCLEpgDescriptionType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLMmiType;
import com.ralsadex.tvmanager.vo.EnTCLSubtitleMode;
import com.ralsadex.tvmanager.vo.EnTCLTeletextState;
import com.ralsadex.tvmanager.vo.EpgEventInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DtvJobsTest {
	/**
	 * Every EPG query below asks for the same description type, so the expected texts are the
	 * short descriptions passed to putEvent.
	 */
	private static final EnTCLEpgDescriptionType SHORT = EnTCLEpgDescriptionType.EN_TCL_SHORT;
	/**
	 * Kept in seconds because EventInfo start times and durations are given in seconds; the EPG
	 * proxy takes milliseconds, hence the many now * 1000.
	 */
	private final long now = System.currentTimeMillis() / 1000;
	/**
	 * The query window closes three hours (3 * 3600_000 = 10,800,000 ms) after now, so every event
	 * seeded in these tests ends inside it; the latest ends at now + 6600 s.
	 */
	private final long endMs = now * 1000 + 3 * 3600_000;

	/** DVB-C channels 11 and 12 in the set, the service started and switched to DTV; service 12 gets an event. */
	private IDtvEpgProxy epgOfDtv(Notices notices) throws Exception {
		// Channel 11 lands at list index 0 and channel 12 at index 1, which is why the queries use
		// index 1 for the service with events and index 0 for the one without.
		for (int id = 11; id <= 12; id++) {
			DvbChannelInfo channel = new DvbChannelInfo();
			channel.setChannelId(id);
			ShadowTvChannelApi.addChannel(1, channel);
		}
		// The proxy is fetched only after the switch, so its answers refer to the DTV channels
		// just added.
		ITclTvService tv = TvClient.start();
		TvClient.switchTo(tv, EnTCLInputSource.EN_TCL_DTV);
		IDtvEpgProxy epg = tv.getDtvEpgProxy();
		// Registered before the event is put, so this listener is sure to receive the first
		// notice.
		epg.registerDtvEpgUpdateListener("kept", notices);
		// The last argument comes back as the notice's reason ("3/12"). The event starts 600 s
		// before now and lasts 1800 s, so it is on air at now.
		ShadowDtvEpgApi.putEvent(12, event(1, "News", now - 600, 1800), "Today's news", 3);
		// Both the stored event and the notice arrive asynchronously; returning before both are
		// seen would let callers race the service.
		TvClient.waitFor(() -> epg.getEventCount(1, now * 1000, endMs) == 1 && notices.seen.size() == 1);
		return epg;
	}

	private static EventInfo event(int id, String title, long startSec, long durationSec) {
		EventInfo event = new EventInfo();
		event.setEventId(id);
		event.setEventTitle(title);
		event.setStartTime(startSec);
		event.setDuration(durationSec);
		return event;
	}

	/**
	 * Records each update as "reason/channelId". The list is filled from the service's callback
	 * while the test thread polls it, which is why it is copy-on-write.
	 */
	private static class Notices extends IDtvEpgUpdateListener.Stub {
		final List<String> seen = new CopyOnWriteArrayList<>();

		@Override
		public void onEpgUpdate(int reason, int channelId) {
			seen.add(reason + "/" + channelId);
		}
	}

	/**
	 * Keeps only objType; the tests compare its sequence, e.g. 0 after insertion and 4 after
	 * entering the menu.
	 */
	private static class Cam extends IDtvCamListener.Stub {
		final List<Integer> seen = new CopyOnWriteArrayList<>();

		@Override
		public void camNotify(int arg0, String arg1, int objType, String arg3) {
			seen.add(objType);
		}
	}

	@Test
	public void epgAnswersFromEventsOnAirOfTheListedService() throws Exception {
		Notices kept = new Notices();
		Notices dropped = new Notices();
		IDtvEpgProxy epg = epgOfDtv(kept);
		// Registered after the first event, so this listener should see only the second notice,
		// 4/12.
		epg.registerDtvEpgUpdateListener("dropped", dropped);
		ShadowDtvEpgApi.putEvent(12, event(2, "Film", now + 1200, 5400), "A film", 4);
		TvClient.waitFor(() -> kept.seen.size() == 2 && dropped.seen.size() == 1);
		assertEquals("3/12", kept.seen.get(0));
		assertEquals("4/12", dropped.seen.get(0));
		assertTrue(epg.getEpgUpdateStatus());

		// Index 0 is channel 11, which has no events.
		assertEquals(0, epg.getEventCount(0, now * 1000, endMs));
		// Both events come back in start order, News then Film, so index 1 is the film.
		List<EpgEventInfo> events = epg.getEventInfo(1, now * 1000, endMs, 10);
		assertEquals(2, events.size());
		assertEquals("Film", events.get(1).name);
		assertEquals((now + 1200) * 1000, events.get(1).startTime);
		// The end time is start plus duration: (now + 1200 + 5400) * 1000 = (now + 6600) * 1000.
		assertEquals((now + 6600) * 1000, events.get(1).endTime);
		// true asks for the present event (News, on air at now); false asks for the following one
		// (Film).
		assertEquals("News", epg.getPresentFollowingEventInfo(1, true, SHORT).epgEventInfo.name);
		assertEquals("Film", epg.getPresentFollowingEventInfo(1, false, SHORT).epgEventInfo.name);
		assertEquals("Today's news", epg.getEventDescriptor(1, now * 1000, SHORT));
		// The second argument is the event id, 2 being the film.
		assertEquals("A film", epg.getShortDescription(1, 2));

		epg.unregisterDtvEpgUpdateListener("dropped", dropped);
		ShadowDtvEpgApi.putEvent(12, event(3, "Late", now + 6600, 600), "", 4);
		// Waiting for kept's third notice proves the notice went out, so dropped still holding one
		// shows unregistering worked.
		TvClient.waitFor(() -> kept.seen.size() == 3);
		assertEquals(1, dropped.seen.size());
	}

	@Test
	public void epgRefusesIndexOutsideListAndNegativeEnd() throws Exception {
		IDtvEpgProxy epg = epgOfDtv(new Notices());
		// Index 2 is one past the two-channel list and -1 is before it; both give null, or 0 for
		// the count.
		assertNull(epg.getEventInfo(2, now * 1000, endMs, 10));
		assertNull(epg.getPresentFollowingEventInfo(-1, true, SHORT));
		assertNull(epg.getEventDescriptor(2, now * 1000, SHORT));
		assertNull(epg.getShortDescription(-1, 1));
		assertEquals(0, epg.getEventCount(2, now * 1000, endMs));
		// A negative end time gives a zero count and an empty list, not null.
		assertEquals(0, epg.getEventCount(1, now * 1000, -1));
		assertTrue(epg.getEventInfo(1, now * 1000, -1, 10).isEmpty());
	}

	/** A CAM whose main menu leads to an info menu (1) and a PIN enquiry (2) guarding a menu. */
	private ITvCiProxy camInSlot(Cam cam) throws Exception {
		// The first argument is the menu's path: "" is the root, "1" and "2" are reached by
		// answering choice 1 or 2, and "2/1234" by answering enquiry "2" with 1234. The root's
		// title is "Main", its bottom text "Pick", and its choices "Info" and "Parental".
		ShadowDtvCiApi.putMenu("", "Main", "CAM", "Pick", "Info", "Parental");
		ShadowDtvCiApi.putMenu("1", "Info", "", "", "Version");
		// The PIN answer is 4 characters long and blind, as getEnqAnsLength and isBlindAns read
		// back.
		ShadowDtvCiApi.putEnq("2", "Enter PIN", 4, true);
		ShadowDtvCiApi.putMenu("2/1234", "Age limit", "", "", "12", "16", "18");
		ITvCiProxy ci = TvClient.start().getTvCiProxy();
		ci.registerDtvCamListener(cam);
		// Inserted only after the listener is registered, so the insertion notice 0 is caught.
		ShadowDtvCiApi.insertCam();
		TvClient.waitFor(() -> cam.seen.equals(Collections.singletonList(0)));
		// Entering the menu sends the second notice, which the tests expect to carry 4.
		ci.enterMenu();
		TvClient.waitFor(() -> cam.seen.size() == 2);
		return ci;
	}

	@Test
	public void clientWalksTheCamMenus() throws Exception {
		Cam cam = new Cam();
		ITvCiProxy ci = camInSlot(cam);
		assertTrue(ci.isCAMInserted());
		assertEquals(4, (int) cam.seen.get(1));
		assertEquals("Main", ci.getMenuTitleString());
		assertEquals("Pick", ci.getMenuBottomString());
		// The root seeded two choices.
		assertEquals(2, ci.getMenuChoiceNumber());
		// getMenuSelectionString counts from 0, so index 1 is "Parental"; answerMenu counts from
		// 1.
		assertEquals("Parental", ci.getMenuSelectionString(1));
		assertTrue(ci.isDataExisted());

		// Choice 1 follows path "1" to the Info menu.
		ci.answerMenu(1);
		TvClient.waitFor(() -> cam.seen.size() == 3);
		assertEquals("Info", ci.getMenuTitleString());
		ci.backMenu();
		TvClient.waitFor(() -> cam.seen.size() == 4);
		assertEquals("Main", ci.getMenuTitleString());

		// Choice 2 follows path "2" to the PIN enquiry instead of a menu.
		ci.answerMenu(2);
		TvClient.waitFor(() -> cam.seen.size() == 5);
		assertEquals(EnTCLMmiType.EN_TCL_ENQ, ci.getMmiType());
		assertEquals("Enter PIN", ci.getEnqString());
		assertEquals(4, ci.getEnqAnsLength());
		assertTrue(ci.isBlindAns());

		// The answer extends the path to "2/1234", where the age-limit menu was seeded; its
		// selection 2 is "18".
		assertTrue(ci.answerEnq("1234"));
		TvClient.waitFor(() -> cam.seen.size() == 6);
		assertEquals(EnTCLMmiType.EN_TCL_MENU, ci.getMmiType());
		assertEquals("Age limit", ci.getMenuTitleString());
		assertEquals("18", ci.getMenuSelectionString(2));

		ci.close();
		TvClient.waitFor(() -> cam.seen.size() == 7);
		assertEquals(EnTCLCamNtyType.EN_TCL_MMI_CLOSE, ci.getCamNtyType());
		ci.unregisterDtvCamListener(cam);
	}

	@Test
	public void camRefusesStepsItDoesNotShowAndWrongPin() throws Exception {
		Cam cam = new Cam();
		ITvCiProxy ci = camInSlot(cam);
		// The root has only selections 0 and 1.
		assertNull(ci.getMenuSelectionString(2));
		// No enquiry is showing yet, so the answer is refused.
		assertFalse(ci.answerEnq("1234"));

		ci.answerMenu(2);
		TvClient.waitFor(() -> cam.seen.size() == 3);
		// The wrong PIN is still accepted as an answer, but no menu is seeded under "2/0000" and
		// the MMI closes instead.
		assertTrue(ci.answerEnq("0000"));
		TvClient.waitFor(() -> cam.seen.size() == 4);
		assertEquals(EnTCLCamNtyType.EN_TCL_MMI_CLOSE, ci.getCamNtyType());
		ci.unregisterDtvCamListener(cam);
	}

	@Test
	public void subtitlesOpenPauseAndKeepSettings() throws Exception {
		// The second entry, "chi", is the one checked below, at index 1.
		ShadowDtvSubtitleApi.addSubtitle("eng", 0, 0x10);
		ShadowDtvSubtitleApi.addSubtitle("chi", 1, 0x10);
		IDtvSubtitleProxy sub = TvClient.start().getDtvSubtitleProxy();
		assertTrue(sub.openSubtitle());
		// Switches the current service to index 1 after the plain open.
		assertTrue(sub.openSubtitleByIndex(1));
		DtvSubtitleInfo info = sub.getSubtitleInfo();
		assertEquals(2, info.subtitleServiceNumber);
		assertEquals(1, info.currentSubtitleIndex);
		assertTrue(info.subtitleOn);
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE, info.subtitleServices.get(1).language);
		assertEquals(EnTCLDtvSubtitleType.EN_SUBTITLING_TYPE_NORMAL_NO, info.subtitleServices.get(1).subtitleType);
		// The language code comes back as bytes in stringCodes.
		assertEquals("chi", new String(info.subtitleServices.get(1).stringCodes));
		// Pausing only turns subtitleOn off; resuming turns it on again.
		assertTrue(sub.pauseSubtitle());
		assertFalse(sub.getSubtitleInfo().subtitleOn);
		assertTrue(sub.resumeSubtitle());
		assertTrue(sub.getSubtitleInfo().subtitleOn);

		sub.setSubtitleEnable(true);
		sub.setSubtitleMode(EnTCLSubtitleMode.EN_TCL_SUBTITLE_HEARING_IMPAIRED);
		sub.setFirstSubtitleLanguage(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE);
		sub.setSecondSubtitleLanguage(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE);
		assertTrue(sub.isSubtitleEnable());
		assertEquals(EnTCLSubtitleMode.EN_TCL_SUBTITLE_HEARING_IMPAIRED, sub.getSubtitleMode());
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE, sub.getFirstSubtitleLanguage());
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE, sub.getSecondSubtitleLanguage());
	}

	@Test
	public void teletextOpensRevealsCyclesAndFlashes() throws Exception {
		// All three flags are on, and the availability checks below all read true.
		ShadowDtvTeletextApi.putTeletext(true, true, true);
		IDtvTeletextProxy ttx = TvClient.start().getDtvTeletextProxy();
		assertTrue(ttx.isTeletextAvailable());
		assertTrue(ttx.openTeletext());
		assertEquals(EnTCLTeletextState.EN_TCL_TEXT_STATE_ON, ttx.getTeletextState());
		assertTrue(ttx.isTeletextRevealAvailable());
		assertTrue(ttx.isTeletextSubpateCycleAvailable());
		assertTrue(ttx.setTeletextHalfScreen());
		ttx.keyHandler(100);
		ttx.setTeletextReveal();
		ttx.setTeletextSubpageCycleModel();
		// Waiting for a news flash sets the state that getTeletextNewsFlashState reads.
		ttx.waitTeletextNewsFlash();
		assertTrue(ttx.getTeletextNewsFlashState());
		ttx.showTeletextNewsFlash();
		DtvTeletextShowState state = ttx.getTeletextShowState();
		// Reveal, subpage cycle and news flash were each set once and read back as 1.
		assertEquals(1, state.reVealState);
		assertEquals(1, state.cycleSubPageState);
		assertEquals(1, state.newsFlashState);

		ttx.closeTeletext();
		assertEquals(EnTCLTeletextState.EN_TCL_TEXT_STATE_OFF, ttx.getTeletextState());
		// Closing teletext also makes reveal unavailable.
		assertFalse(ttx.isTeletextRevealAvailable());
		ttx.waitTeletextAlarmPage(150);
		// Waiting for and showing the alarm page makes reveal available again.
		ttx.showTeletextAlarmPage();
		assertTrue(ttx.isTeletextRevealAvailable());

		ttx.setTeletextLanguage(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE);
		ttx.setDecodingLanguage(EnTCLDecPageLanguage.EN_TCL_TELETEXT_LANG_EAST);
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE, ttx.getTeletextLanguage());
		assertEquals(EnTCLDecPageLanguage.EN_TCL_TELETEXT_LANG_EAST, ttx.getDecodingLanguage());
	}
}
