/*
 * Exercises the service's DTV recording, timeshift, disk and recorded-file player proxies against
 * ShadowDtvPvrApi, with a temporary folder as the disk's mount path. startService stores one
 * scrambled channel and starts the service, and useDisk must run before a recording so the files
 * land in that folder. Time moves only through pass, which advances ShadowSystemClock, so
 * durations and positions come out as exact sums of the seconds passed. PVR notifications are kept
 * as "what,arg1,arg2" strings in events, and tests compare the whole list.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralsadex.device.ShadowDtvPvrApi;
import com.ralsadex.device.ShadowTvChannelApi;
import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvmanager.IDtvPvrListener;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.aidl.IDtvPvrPlayerProxy;
import com.ralsadex.tvmanager.aidl.IDtvPvrProxy;
import com.ralsadex.tvmanager.vo.DtvPvrDiskInfo;
import com.ralsadex.tvmanager.vo.DtvPvrFileProperty;
import com.ralsadex.tvmanager.vo.DtvPvrMediaFileInfo;
import com.ralsadex.tvmanager.vo.DtvPvrMediaVideoDetail;
import com.ralsadex.tvmanager.vo.EnTCLDtvPvrMediaPlayMode;
import com.ralsadex.tvmanager.vo.EnTCLDtvPvrMediaScreenMode;
import com.ralsadex.tvmanager.vo.EnTCLDtvPvrMediaSortType;
import com.ralsadex.tvmanager.vo.EnTCLDtvTShiftMotion;
import com.ralsadex.tvmanager.vo.EnTCLDtvTShiftPlayback;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLPictureMode;
import com.ralsadex.tvmanager.vo.EnTCLScreenMode;
import com.ralsadex.tvmanager.vo.EnTCLSoundMode;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PvrJobsTest {
	/**
	 * JUnit deletes the folder after each test, so every test starts with an empty disk folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ITclTvService tv;
	private IDtvPvrProxy pvr;
	private IDtvPvrPlayerProxy player;
	/**
	 * Filled from the service's threads, so tests wait on its size before reading it.
	 */
	private final List<String> events = new CopyOnWriteArrayList<>();
	private final IDtvPvrListener listener = new IDtvPvrListener.Stub() {
		@Override
		public void onPvrNotify(int what, int arg1, int arg2) {
			events.add(what + "," + arg1 + "," + arg2);
		}
	};

	/** A scrambled DTV channel 7 "News" on air; the service started. */
	@Before
	public void startService() throws Exception {
		// Channel id 70 with number 7. The recording reports the number, not the id, as chNum.
		DvbChannelInfo news = new DvbChannelInfo();
		news.setChannelId(70);
		news.setChannelNumber((short) 7);
		news.setServiceName("News");
		news.setServiceType((byte) 1);
		news.setOptionMask(ChannelCommon.SB_VNET_SCRAMBLED);
		ShadowTvChannelApi.addChannel(1, news);
		tv = TvClient.start();
		pvr = tv.getDtvPvrProxy();
		player = tv.getDtvPvrPlayerProxy();
		// Registered before any test step so no notification is missed; stopListening removes it.
		pvr.registerPvrListener(listener);
	}

	@After
	public void stopListening() throws Exception {
		pvr.unregisterPvrListener(listener);
	}

	/**
	 * Moves the Robolectric clock the service reads, so no real waiting is needed and every
	 * duration follows these steps exactly.
	 */
	private static void pass(int seconds) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
	}

	private void useDisk(int sizeMB) throws Exception {
		// Plugs a disk of sizeMB whose write speed is later read back as 25. It then points the
		// service at the temporary folder as the mount path.
		ShadowDtvPvrApi.plugDisk(sizeMB, 25);
		DtvPvrDiskInfo disk = new DtvPvrDiskInfo();
		disk.devPath = "/dev/sda1";
		disk.mountPath = folder.getRoot().getPath();
		pvr.setDiskInfo(disk);
	}

	/**
	 * Each call makes one recording of the given seconds. File names count up, so two calls give
	 * REC001.pvr and REC002.pvr.
	 */
	private void record(int seconds) throws Exception {
		pvr.startPvrRecord();
		pass(seconds);
		pvr.stopPvrRecord();
	}

	@Test
	public void recordingWritesAFileOfThePlayingChannel() throws Exception {
		useDisk(1000);
		TvClient.switchTo(tv, EnTCLInputSource.EN_TCL_DTV);
		// Waiting for the scrambled-program screen mode makes sure News plays before the recording
		// starts.
		TvClient.waitFor(() -> tv.getTvPlayerProxy().getScreenModeStatus() == EnTCLScreenMode.EN_TCL_DTV_SS_SCRAMBLED_PROGRAM);
		assertTrue(pvr.isScrambleChannel());
		pvr.startPvrRecord();
		pass(5);
		// Paused seconds are not counted: 5 recorded, 3 paused and 2 recorded give a duration of
		// 7.
		pvr.pausePvrRecord();
		pass(3);
		pvr.resumePvrRecord();
		pass(2);

		assertTrue(pvr.isPvrRecording());
		assertEquals(7, pvr.getPvrRecordingDurationTime());
		DtvPvrFileProperty info = pvr.getPvrRecordingInfo();
		assertEquals("REC001.pvr", info.fileName);
		assertEquals("News", info.chName);
		assertEquals(7, info.chNum);
		// recordDate must begin with the ISO date from LocalDate.now().
		assertTrue(info.recordDate.startsWith(LocalDate.now().toString()));
		pvr.stopPvrRecord();
		assertFalse(pvr.isPvrRecording());
		assertTrue(new File(info.path).isFile());
		// A start and a stop give exactly two notifications, compared in order through the list's
		// string form.
		TvClient.waitFor(() -> events.size() == 2);
		assertEquals("[0,7,0, 1,7,7]", events.toString());

		// Deleting through the service removes the file from the disk.
		pvr.deletePvrFile(info.path);
		assertFalse(new File(info.path).exists());
		List<String> still = new CopyOnWriteArrayList<>();
		IDtvPvrListener failing = new IDtvPvrListener.Stub() {
			@Override
			public void onPvrNotify(int what, int arg1, int arg2) {
				throw new IllegalStateException("client fault");
			}
		};
		pvr.registerPvrListener(failing); // a client whose callback throws keeps no other from hearing
		pvr.registerPvrListener(new IDtvPvrListener.Stub() {
			@Override
			public void onPvrNotify(int what, int arg1, int arg2) {
				still.add(what + "," + arg1);
			}
		});
		// The test's own listener is removed, so events must stay at its two earlier entries. The
		// second new listener must still hear the two notifications of record(1).
		pvr.unregisterPvrListener(listener);
		record(1);
		TvClient.waitFor(() -> still.size() == 2);
		// Removed here because stopListening removes only the test's own listener.
		pvr.unregisterPvrListener(failing);
		assertEquals(2, events.size());
	}

	@Test
	public void timeshiftPlaysBehindLiveUntilReturnLive() throws Exception {
		useDisk(1000);
		// Reserves a timeshift file of 200 in the background; the wait is needed before timeshift
		// is enabled.
		pvr.timeshiftFileInit(200);
		TvClient.waitFor(() -> pvr.isTimeshiftFileInit());
		pvr.setPvrTimeshiftEnableStatus(true);
		assertTrue(pvr.getPvrTimeshiftEnableStatus());
		long before = System.currentTimeMillis() / 1000;
		pvr.startTimeshiftRecord();
		assertTrue(pvr.isThimeshiftStart());
		// The start time is in epoch seconds and must be at least the time read just before the
		// start.
		assertTrue(pvr.getTimeshiftStartTime() >= before);

		// Trace: 4 s live, a pause of 6 s, then 2 s of play. The recording has run 12 s, but
		// playback advanced only 4 + 2 = 6 s, so it sits 6 s behind live.
		pass(4);
		assertTrue(pvr.timeShiftPlayback(EnTCLDtvTShiftPlayback.EN_TCL_TSHIFT_PAUSE));
		assertEquals(EnTCLDtvTShiftMotion.EN_TCL_TSHIFT_PAUSE, pvr.getTShiftPlaybackMotion());
		pass(6);
		assertTrue(pvr.timeShiftPlayback(EnTCLDtvTShiftPlayback.EN_TCL_TSHIFT_PLAY));
		pass(2);
		assertEquals(12, pvr.getTShiftPlaybackDurationTime());
		assertEquals(6, pvr.getTShiftPlaybackPosition());
		// Returning live moves the position to the end of the recording, 12.
		assertTrue(pvr.pvrReturnLive());
		assertEquals(12, pvr.getTShiftPlaybackPosition());

		pvr.stopThimeshiftRecord();
		assertFalse(pvr.isThimeshiftStart());
		TvClient.waitFor(() -> events.size() == 2);
		// Timeshift start and stop each notify once; the stop's last value is 12, the same as the
		// duration above.
		assertEquals("[2,0,0, 3,0,12]", events.toString());
	}

	@Test
	public void diskTimeshiftFileSpeedTestAndFormat() throws Exception {
		useDisk(1000);
		assertFalse("no channel plays", pvr.isScrambleChannel());
		assertEquals(folder.getRoot().getPath(), pvr.getDiskInfo().mountPath);
		assertEquals("/dev/sda1", pvr.getDiskInfo().devPath);
		// Free space is in the units given to plugDisk: 1000 here.
		assertEquals(1000, pvr.getDiskFreeSpace());

		// Trace: a timeshift file of 300 leaves 1000 - 300 = 700 free, and formatting later gives
		// all 1000 back.
		pvr.timeshiftFileInit(300);
		TvClient.waitFor(() -> pvr.getTimeshiftFileInitProgress() == 100);
		assertTrue(pvr.isTimeshiftFileInit());
		assertEquals(700, pvr.getDiskFreeSpace());
		assertTrue(pvr.getPvrFreeSpaceStatus());
		assertTrue(pvr.isTimeshiftFreeSpace());

		pvr.timeshiftWriteSpeedTestStart();
		TvClient.waitFor(() -> pvr.getTimeshiftWriteSpeedTestProgress() == 100);
		// The speed test reports the 25 that useDisk passed to plugDisk.
		assertEquals(25, pvr.getTimeshiftWriteSpreed());

		// One recording is made so the format has a file to remove from the folder.
		record(1);
		pvr.formatDisk(pvr.getDiskInfo());
		TvClient.waitFor(() -> pvr.getDiskFormatProgress() == 100);
		assertEquals(0, folder.getRoot().list().length);
		// Formatting also drops the timeshift file, so it must be initialised again before
		// timeshift can be used.
		assertFalse(pvr.isTimeshiftFileInit());
		assertEquals(1000, pvr.getDiskFreeSpace());
	}

	@Test
	public void playerListsAndPlaysTheRecordings() throws Exception {
		useDisk(1000);
		// Each recording then carries audio tracks eng and fra and subtitle deu, which the player
		// reports later.
		ShadowDtvPvrApi.onAir("eng,fra", "deu");
		record(3);
		record(5);
		String dir = folder.getRoot().getPath();

		// Scanning the folder finds both recordings. getPlayList(1, 5) starts at index 1, so it
		// returns only REC002.pvr.
		assertTrue(player.setPvrScanDirectory(dir));
		assertTrue(player.isPvrFileExist());
		assertEquals(2, player.getPlayListCount());
		List<DtvPvrMediaFileInfo> list = player.getPlayList(1, 5);
		assertEquals(1, list.size());
		String second = list.get(0).path;
		assertEquals(dir + "/REC002.pvr", second);
		assertEquals(new File(second).length(), list.get(0).sizeInByte);
		DtvPvrMediaVideoDetail detail = player.getFileDetailInfo(second);
		assertEquals(LocalDate.now().getDayOfMonth(), detail.day);
		// File duration is in milliseconds, so the 5 s recording reads 5000.
		assertEquals(5000, player.getPlayFileDuration(second));
		// The thumbnail call returns the path of a file it has written.
		assertTrue(new File(player.getThumbnail(64, 36, 2000, second)).isFile());

		assertTrue(player.prepare());
		// Trace: 1 s of play, then a 1 s pause, reads 1000 because paused time is not counted. A
		// seek to 3000 plus fast forward at 2 for 1 s reads 3000 + 2 × 1000 = 5000.
		player.start(second);
		pass(1);
		player.pause();
		pass(1);
		assertEquals(1000, player.getCurrentPlayTime());
		assertTrue(player.setPlaySeek(3000));
		player.fastForward(2);
		pass(1);
		assertEquals(5000, player.getCurrentPlayTime());
		// Position 1 is REC002.pvr, and previous moves to REC001.pvr.
		assertEquals(1, player.getPlayingFilePosInList());
		player.previous();
		assertEquals("REC001.pvr", player.getPlayingFileInfo().name);

		assertEquals(2, player.getAudioTrackNumber());
		assertEquals("[eng, fra]", player.getAudioTrackInfo().toString());
		// Index 1 of [eng, fra] selects fra.
		player.setAudioTrack(1);
		assertEquals(1, player.getAudioTrackIndex());
		assertEquals("[deu]", player.getSubtitleInfo().toString());
		player.setPictureMode(EnTCLPictureMode.EN_TCL_MILD);
		player.setSoundMode(EnTCLSoundMode.EN_TCL_NEWS);
		assertEquals(EnTCLPictureMode.EN_TCL_MILD, player.getPictureMode());
		assertEquals(EnTCLSoundMode.EN_TCL_NEWS, player.getSoundMode());

		player.setPlayMode(EnTCLDtvPvrMediaPlayMode.EN_PLAY_MODE_REPEAT_ALL);
		player.setMetaDataSortType(EnTCLDtvPvrMediaSortType.EN_ORDER_DATE);
		player.setScreenMode(EnTCLDtvPvrMediaScreenMode.EN_SCREEN_FULL);
		assertEquals(EnTCLDtvPvrMediaPlayMode.EN_PLAY_MODE_REPEAT_ALL, player.getPlayMode());
		assertEquals(EnTCLDtvPvrMediaSortType.EN_ORDER_DATE, player.getMetaDataSortType());
		assertEquals(EnTCLDtvPvrMediaScreenMode.EN_SCREEN_FULL, player.getScreenMode());
		player.stop();
		// After stop no file plays, which is reported as position -1.
		assertEquals(-1, player.getPlayingFilePosInList());
		assertTrue(player.release());
	}

	@Test
	public void nullArgumentsAreCaughtBeforeTheChip() throws Exception {
		useDisk(1000);
		// Null disk info for setDiskInfo and formatDisk is ignored, so the folder stays the mount
		// path.
		pvr.setDiskInfo(null);
		pvr.formatDisk(null);
		assertEquals(folder.getRoot().getPath(), pvr.getDiskInfo().mountPath);
		// A null playback command reports failure.
		assertFalse(pvr.timeShiftPlayback(null));
		player.setPlayMode(EnTCLDtvPvrMediaPlayMode.EN_PLAY_MODE_REPEAT_ONE);
		// A null play mode keeps REPEAT_ONE.
		player.setPlayMode(null);
		assertEquals(EnTCLDtvPvrMediaPlayMode.EN_PLAY_MODE_REPEAT_ONE, player.getPlayMode());
	}
}
