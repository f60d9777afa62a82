/*
 * Tests the channel proxy against a chip that ShadowTvChannelApi fills before each test with three
 * DTV channels and three ATV channels, numbered 1 to 3 on each tuner. The service starts only
 * after the channels exist. A channel listener records each callback as a short string in a
 * thread-safe list, and tests poll that list through TvClient.waitFor. After each test the
 * listener is removed and the area property is cleared, so one test's Australian area does not
 * carry over.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemProperties;

import com.ralsadex.config.Config;
import com.ralsadex.device.ShadowTvChannelApi;
import com.ralsadex.tvapi.model.AtvChannelInfo;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvapi.model.DvbMuxInfo;
import com.ralsadex.tvmanager.ITVChannelCallBack;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.aidl.ITvChannelProxy;
import com.ralsadex.tvmanager.aidl.ITvPlayerProxy;
import com.ralsadex.tvmanager.vo.ENTCLChannelSelectMode;
import com.ralsadex.tvmanager.vo.EnTCLAudioStandard;
import com.ralsadex.tvmanager.vo.EnTCLBookingMode;
import com.ralsadex.tvmanager.vo.EnTCLBookingRepeatMode;
import com.ralsadex.tvmanager.vo.EnTCLChanelListType;
import com.ralsadex.tvmanager.vo.EnTCLCountry;
import com.ralsadex.tvmanager.vo.EnTCLDtvSSMode;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.EnTCLProgramAtrribute;
import com.ralsadex.tvmanager.vo.EnTCLScreenMode;
import com.ralsadex.tvmanager.vo.EnTCLVideoStandard;
import com.ralsadex.tvmanager.vo.ProgramInfo;
import com.ralsadex.tvmanager.vo.ScheduleInfo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
	private static final EnTCLInputSource DTV = EnTCLInputSource.EN_TCL_DTV, ATV = EnTCLInputSource.EN_TCL_ATV;
	private final List<String> heard = new CopyOnWriteArrayList<>();
	/**
	 * Each callback is reduced to a string and its other arguments are dropped. For example,
	 * notifyChannelUpdated(1, ...) becomes update 1, and onChannelBlockNotify with key CHBlock and
	 * data 8 becomes CHBlock 8.
	 */
	private final ITVChannelCallBack listener = new ITVChannelCallBack.Stub() {
		public void notifyChannelUpdated(int condition, int reason, int data) {
			heard.add("update " + condition);
		}

		public void onChScrambleChange(boolean isScramble, String key) {
			heard.add("scramble " + isScramble);
		}

		public void onBookingRemindNotify(int what, int number, int serviceType, int scheduleId, int tuner) {
			heard.add("remind " + what + " " + number + " " + scheduleId);
		}

		public void onChannelBlockNotify(String key, int data) {
			heard.add(key + " " + data);
		}
	};
	private ITclTvService tv;
	private ITvChannelProxy ch;

	@Before
	public void onAir() throws Exception {
		for (int i = 1; i <= 3; i++) {
			DvbChannelInfo dtv = new DvbChannelInfo();
			dtv.setServiceType((byte) 1);
			dtv.setMuxInfoId(7);
			// DTV channel i is placed at 466000 + 8000 * i, so channels 1, 2 and 3 sit at 474000,
			// 482000 and 490000. All of them share service type 1 and mux id 7.
			ShadowTvChannelApi.addChannel(1, channel(dtv, i, 466000 + 8000 * i));
			AtvChannelInfo atv = new AtvChannelInfo();
			atv.setAftStatus(i == 1);
			// ATV channel i is placed at 48250 + 7000 * i, giving 55250, 62250 and 69250. AFT is
			// on for channel 1 alone.
			ShadowTvChannelApi.addChannel(0, channel(atv, i, 48250 + 7000 * i));
		}
		tv = TvClient.start();
		ch = tv.getTvChannelProxy();
		ch.registerTvChannelListener(listener);
	}

	@After
	public void off() throws Exception {
		ch.unregisterTvChannelListener(listener);
		SystemProperties.set(Config.AREA_PROPERTY, "");
	}

	private static ChannelInfo channel(ChannelInfo c, int n, int freq) {
		c.setChannelId(c instanceof AtvChannelInfo ? 10 + n : n); // ids are unique across dbs on the chip
		c.setChannelNumber((short) n);
		c.setServiceName("Ch" + n);
		c.setFrequency(freq);
		return c;
	}

	/** Switches the set to source and waits until its first channel plays. */
	private void tune(EnTCLInputSource source) throws Exception {
		ITvPlayerProxy player = tv.getTvPlayerProxy();
		TvClient.switchTo(tv, source);
		// 474000 and 55250 are the frequencies of channel 1 on each tuner, so they show the first
		// channel is playing. For DTV the screen mode must also be common video.
		if (source == DTV) {
			TvClient.waitFor(() -> ch.dtvGetCurrentFrequency() == 474000
					&& player.getScreenModeStatus() == EnTCLScreenMode.EN_TCL_DTV_SS_COMMON_VIDEO);
		} else {
			TvClient.waitFor(() -> ch.atvGetCurrentFrequency() == 55250);
		}
	}

	private void waitNumber(int number) throws Exception {
		TvClient.waitFor(() -> ch.getCurrentChannelNumber() == number);
	}

	/**
	 * Joins the channel numbers with no separator, so channels 1, 2 and 3 give 123. The result
	 * stays unambiguous while every number has one digit.
	 */
	private String numbers(List<ProgramInfo> list) {
		StringBuilder s = new StringBuilder();
		for (ProgramInfo p : list) {
			s.append(p.number);
		}
		return s.toString();
	}

	@Test
	public void zapping() throws Exception {
		tune(DTV);
		// Up moves from 1 to 2, down goes back to 1, and return jumps to the previous channel, 2.
		ch.programUp();
		assertEquals(2, ch.getCurrentChannelNumber());
		assertTrue(ch.programDown());
		assertEquals(1, ch.getCurrentChannelNumber());
		ch.programReturn();
		assertEquals(2, ch.getCurrentChannelNumber());
		ch.selectProgram(3, EnTCLMemberServiceType.EN_TCL_DTV);
		waitNumber(3);
		// Index 0 is channel 1. Even after it is locked, changeToFirstService still makes channel
		// 1 at 474000 current.
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_LOCK, 0, true);
		ch.changeToFirstService();
		TvClient.waitFor(() -> heard.contains("CHBlock 8")); // the chip tuned the locked first channel
		assertEquals(1, ch.getCurrentChannelNumber());
		assertEquals(474000, ch.dtvGetCurrentFrequency());
	}

	@Test
	public void currentChannel() throws Exception {
		DvbMuxInfo mux = new DvbMuxInfo();
		mux.setFrequency(474000);
		mux.setNetworkName("Net");
		mux.setSymRate((short) 6900);
		// Every DTV channel points to mux 7, so channel 2 reports this mux's network name and
		// symbol rate.
		ShadowTvChannelApi.addMux(7, mux);
		tune(DTV);
		ch.selectProgram(2, EnTCLMemberServiceType.EN_TCL_DTV);
		waitNumber(2);
		ProgramInfo p = ch.getCurrentProgramInfo();
		assertEquals("Ch2", p.programName);
		assertEquals(EnTCLMemberServiceType.EN_TCL_DTV, p.serviceType);
		assertEquals(482000, ch.dtvGetCurrentFrequency());
		com.ralsadex.tvmanager.vo.DvbMuxInfo muxInfo = ch.getCurrentMuxInfo();
		assertEquals("Net", muxInfo.networkName);
		assertEquals(6900, muxInfo.symRate);
	}

	@Test
	public void australianSetPlaysChannelsOutsideTheFavouriteView() throws Exception {
		SystemProperties.set(Config.AREA_PROPERTY, "AU");
		tv = TvClient.start(); // the set starts again, in the Australian area
		TvClient.switchTo(tv, DTV);
		// ch is not fetched again from the restarted service; it keeps the proxy obtained in
		// onAir.
		ch.selectProgram(2, EnTCLMemberServiceType.EN_TCL_DTV);
		TvClient.waitFor(() -> ch.getCurrentProgramInfo().number == 2);
		assertEquals(482000, ch.getCurrentProgramInfo().freq);
		// Channel 1 alone is made a favourite and the favourites view is selected, yet selecting
		// channel 3 still plays it.
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_FAVORITE, 0, true);
		ch.setChannelListType(EnTCLChanelListType.EN_CHANNEL_FAVORITES, true);
		ch.selectProgram(3, EnTCLMemberServiceType.EN_TCL_DTV);
		waitNumber(3);
		assertEquals("Ch3", ch.getCurrentProgramInfo().programName);
	}

	@Test
	public void listsAndCounts() throws Exception {
		tune(DTV);
		assertEquals("123", numbers(ch.getChannelList(DTV)));
		assertEquals(3, ch.getChannelList(ATV).size());
		assertEquals("Ch2", ch.getProgramInfoByIndex(1, "dtv").programName);
		// Index 2 of the ATV list is channel 3 at 48250 + 7000 * 3 = 69250.
		assertEquals(69250, ch.getProgramInfoByIndex(2, "atv").freq);
		assertEquals(3, ch.getProgramCount(EnTCLMemberServiceType.EN_TCL_DTV));
		assertEquals("123", numbers(ch.getChannelListByType(EnTCLChanelListType.EN_CHANNEL_ANALOGUE)));
		// ALL joins the lists of both tuners: three DTV plus three ATV gives 6.
		assertEquals(6, ch.getChannelListByType(EnTCLChanelListType.EN_CHANNEL_ALL).size());
		ch.setChannelListType(EnTCLChanelListType.EN_CHANNEL_DIGITAL, true);
		assertEquals(EnTCLChanelListType.EN_CHANNEL_DIGITAL, ch.getChannelListType());
		int version = ch.getChannelListVersion();
		ch.setProgramName(EnTCLMemberServiceType.EN_TCL_DTV, 0, "First");
		assertTrue(ch.getChannelListVersion() > version);
	}

	@Test
	public void editing() throws Exception {
		tune(DTV);
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_FAVORITE, 1, true);
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_HIDE, 2, true);
		ch.setProgramName(EnTCLMemberServiceType.EN_TCL_DTV, 0, "First");
		assertEquals("First", ch.getProgramInfoByIndex(0, "dtv").programName);
		// Moving index 0 to 1 gives the order 2, 1, 3, and the renamed channel follows to index 1.
		// Swapping 0 and 1 restores 1, 2, 3.
		ch.moveProgram(0, 1);
		assertEquals("213", numbers(ch.getChannelList(DTV)));
		assertEquals("First", ch.getProgramInfoByIndex(1, "dtv").programName);
		ch.swapProgram(0, 1);
		assertEquals("123", numbers(ch.getChannelList(DTV)));
		// Favourites hold just channel 2. ALL gives 12123, DTV first, because hidden DTV channel 3
		// is left out. ALL_COMPLETE still holds that channel at index 2, with isHide set.
		assertEquals("2", numbers(ch.getChannelListByType(EnTCLChanelListType.EN_CHANNEL_FAVORITES)));
		assertEquals("12123", numbers(ch.getChannelListByType(EnTCLChanelListType.EN_CHANNEL_ALL)));
		assertTrue(ch.getChannelListByType(EnTCLChanelListType.EN_CHANNEL_ALL_COMPLETE).get(2).isHide);
		// Clearing finishes asynchronously, so the test waits for the ATV list to empty before
		// checking the DTV count.
		assertTrue(ch.clearAllChannelList());
		TvClient.waitFor(() -> ch.getChannelList(ATV).isEmpty());
		assertEquals(0, ch.getProgramCount(EnTCLMemberServiceType.EN_TCL_DTV));
	}

	@Test
	public void atvChannelSettings() throws Exception {
		tune(ATV);
		ch.setVideoStandard(EnTCLVideoStandard.EN_TCL_SECAM);
		ch.setAudioStandard(EnTCLAudioStandard.EN_TCL_DK);
		assertEquals(EnTCLVideoStandard.EN_TCL_SECAM, ch.getVideoStandard());
		assertEquals(EnTCLAudioStandard.EN_TCL_DK, ch.getAudioStandard());
		// AFT is on for channel 1 and off for channel 2. After moving up, the video standard reads
		// PAL BGHI, so the SECAM set on channel 1 does not carry over.
		assertTrue(ch.isAftEnabled());
		ch.programUp();
		assertFalse(ch.isAftEnabled());
		assertEquals(EnTCLVideoStandard.EN_TCL_PAL_BGHI, ch.getVideoStandard());
		assertEquals(62250, ch.atvGetCurrentFrequency());
		// Saving the current channel 2 (at 62250) under number 9 adds a fourth ATV entry at index
		// 3. Number 0 is refused.
		assertTrue(ch.saveAtvProgram(9));
		TvClient.waitFor(() -> ch.getProgramCount(EnTCLMemberServiceType.EN_TCL_ATV) == 4);
		assertEquals(62250, ch.getProgramInfoByIndex(3, "atv").freq);
		assertFalse(ch.saveAtvProgram(0));
	}

	/**
	 * Builds a once-only DTV recording booking for channel 2. channelName, weekday and duration
	 * stay null or 0.
	 */
	private static ScheduleInfo booking(int id, LocalDateTime start, String title) {
		ScheduleInfo b = new ScheduleInfo();
		b.scheduleId = id;
		b.bookingMode = EnTCLBookingMode.EN_TCL_BOOKING_RECORD;
		b.bookingRepeatMode = EnTCLBookingRepeatMode.EN_TCL_BOOKING_ONCE;
		b.serviceType = EnTCLMemberServiceType.EN_TCL_DTV;
		b.tunerMode = EnTCLDtvType.EN_TCL_DVBC;
		b.channelNum = 2;
		b.programTitle = title;
		b.startTimeYear = start.getYear();
		b.startTimeMonth = start.getMonthValue();
		b.startTimeDay = start.getDayOfMonth();
		b.startTimeHour = start.getHour();
		b.startTimeMinute = start.getMinute();
		b.startTimeSecond = start.getSecond();
		return b;
	}

	@Test
	public void bookings() throws Exception {
		List<String> sent = new CopyOnWriteArrayList<>();
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				sent.add(intent.getStringExtra("type"));
			}
		}, new IntentFilter("com.ralsadex.BookingRemind"));
		ShadowTvChannelApi.setBookingAhead(60);
		assertEquals(60, ch.getBookingAheadSecond());
		ch.bookingStart(true);
		LocalDateTime now = LocalDateTime.now();
		assertEquals(0, ch.addBookingRemindItem(booking(5, now.plusDays(1), "News")));
		// A lookup with id 0 and no title still matches the booking that has the same start time.
		assertTrue(ch.isItemBookingReminded(booking(0, now.plusDays(1), null)));
		assertEquals("News", ch.getScheduleList().get(0).programTitle);
		// With a 60-second lead, a start 61 seconds away makes the reminder fire after about one
		// second. The listener hears remind 1059 2 5, and a booking.record.start broadcast goes
		// out.
		assertEquals(0, ch.replaceBookingRemindItem(booking(5, now.plusSeconds(61), "Film")));
		assertEquals("Film", ch.getBookedItemBySchedule(5).programTitle);
		TvClient.waitFor(() -> heard.contains("remind 1059 2 5") && sent.contains("booking.record.start"));
		assertTrue(ch.deleteBookingRemindItem(5));
		// Once the only booking is deleted, the schedule list is null, not empty.
		assertNull(ch.getScheduleList());
	}

	@Test
	public void powerOnChannelAndCountry() throws Exception {
		tune(DTV);
		ch.setPowerOnChannel(2);
		ch.setPowerOnOhannelSelectMode(ENTCLChannelSelectMode.E_TCL_USER_SELECT);
		ch.setSystemCountry(EnTCLCountry.EN_TCL_AUSTRALIA);
		assertEquals(2, ch.getPowerOnChannel());
		assertEquals(3, ch.getPowerOnChannelNumber());
		assertEquals(ENTCLChannelSelectMode.E_TCL_USER_SELECT, ch.getPowerOnOhannelSelectMode());
		assertEquals(EnTCLCountry.EN_TCL_AUSTRALIA, ch.getSystemCountry());
	}

	@Test
	public void screenStateAndNotices() throws Exception {
		ITvPlayerProxy player = tv.getTvPlayerProxy();
		tune(DTV);
		// Channel 2 is locked and channel 3 scrambled. Moving up from channel 1 hits the lock,
		// seen as CHBlock 8 with the LOCK screen mode. playLockProgram then gives CHBlock 9 and
		// the UNLOCK screen saver mode.
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_LOCK, 1, true);
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_SCRAMBLE, 2, true);
		ch.programUp();
		TvClient.waitFor(() -> heard.contains("CHBlock 8"));
		assertEquals(EnTCLScreenMode.EN_TCL_DTV_SS_LOCK, player.getScreenModeStatus());
		ch.playLockProgram();
		TvClient.waitFor(() -> heard.contains("CHBlock 9"));
		assertTrue(ch.getCurrentProgramInfo().isLock);
		assertEquals(EnTCLDtvSSMode.EN_TCL_SS_UNLOCK, ch.getDtvScreenSaverMode());
		ch.programUp();
		TvClient.waitFor(() -> heard.contains("scramble true"));
		assertEquals(EnTCLDtvSSMode.EN_TCL_SS_SCRAMBLED_PROGRAM, ch.getDtvScreenSaverMode());
		DvbChannelInfo added = new DvbChannelInfo();
		added.setServiceType((byte) 1);
		// A network update that adds channel 4 at 498000 is announced as update 1 and raises the
		// DTV count to 4.
		ShadowTvChannelApi.networkUpdate(1, channel(added, 4, 498000));
		TvClient.waitFor(() -> heard.contains("update 1"));
		assertEquals(4, ch.getProgramCount(EnTCLMemberServiceType.EN_TCL_DTV));
	}

	@Test
	public void zappingPassesSkippedChannelsAndFailsWhenAllAre() throws Exception {
		tune(DTV);
		// Skipping index 1 makes up go from 1 straight to 3. Once index 0 is skipped and index 2
		// deleted, no other channel remains, so programDown fails and 3 stays current.
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_SKIP, 1, true);
		ch.programUp();
		assertEquals(3, ch.getCurrentChannelNumber());
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_SKIP, 0, true);
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_DELETE, 2, true);
		assertFalse(ch.programDown());
		assertEquals(3, ch.getCurrentChannelNumber());
	}

	@Test
	public void badIndexesChangeNoChannel() throws Exception {
		tune(DTV);
		int version = ch.getChannelListVersion();
		// Index 7 lies past the three DTV channels. Neither call changes the list version, and
		// reading that index returns an empty ProgramInfo with number 0.
		ch.setProgramAttribute(EnTCLProgramAtrribute.EN_TCL_LOCK, 7, true);
		ch.setProgramName(EnTCLMemberServiceType.EN_TCL_DTV, 7, "Bad");
		assertEquals(version, ch.getChannelListVersion());
		assertEquals(0, ch.getProgramInfoByIndex(7, "dtv").number);
	}

	@Test
	public void unknownBookingsAreRefused() throws Exception {
		LocalDateTime tomorrow = LocalDateTime.now().plusDays(1);
		// An unknown id yields an empty item with scheduleId 0 rather than null. Deleting it or
		// checking it gives false.
		assertEquals(0, ch.getBookedItemBySchedule(3).scheduleId);
		assertFalse(ch.deleteBookingRemindItem(3));
		assertFalse(ch.isItemBookingReminded(booking(3, tomorrow, "X")));
	}
}
