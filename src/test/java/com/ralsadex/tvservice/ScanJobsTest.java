/*
 * Checks the scan proxy's ATV auto, update, manual and fine-tune scans and its DTV full, manual,
 * fast and update scans, with on-air carriers and services put into ShadowTvScanApi. start sets
 * the area property before the service starts, because the AU tests need it at start, and
 * registers one ATV and one DTV listener under "test". tearDown removes both listeners and resets
 * the area. Scans run on the service's threads and report through the listeners, so atvEnd and
 * dtvEnd wait for the final result before a test reads the channel lists the scan stored.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import com.ralsadex.config.Config;
import com.ralsadex.device.ShadowTvChannelApi;
import com.ralsadex.device.ShadowTvScanApi;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvmanager.IAtvScanListener;
import com.ralsadex.tvmanager.IDtvScanListener;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.aidl.ITvScanProxy;
import com.ralsadex.tvmanager.vo.AtvScanResult;
import com.ralsadex.tvmanager.vo.DtvScanOption;
import com.ralsadex.tvmanager.vo.DtvScanResult;
import com.ralsadex.tvmanager.vo.EnTCLCabConstelType;
import com.ralsadex.tvmanager.vo.EnTCLDtvScanStatus;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLFineTuneMode;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.ProgramInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
	private ITclTvService tv;
	private ITvScanProxy scan;
	/**
	 * A new instance per test, so result lists start empty; a test may clear them before a second
	 * scan.
	 */
	private final Atv atv = new Atv();
	private final Dtv dtv = new Dtv();

	/**
	 * Keeps auto and manual results apart so each kind of scan is waited on separately.
	 */
	private static class Atv extends IAtvScanListener.Stub {
		final List<AtvScanResult> auto = new CopyOnWriteArrayList<>();
		final List<AtvScanResult> manual = new CopyOnWriteArrayList<>();

		@Override
		public void onAtvAutoScanResults(AtvScanResult r) {
			auto.add(r);
		}

		@Override
		public void onAtvManualScanResults(AtvScanResult r) {
			manual.add(r);
		}
	}

	private static class Dtv extends IDtvScanListener.Stub {
		final List<DtvScanResult> got = new CopyOnWriteArrayList<>();

		@Override
		public int onDtvScanResults(DtvScanResult r) {
			got.add(r);
			return 0;
		}
	}

	/**
	 * The area must be set before TvClient.start; "" is used for tests without an area.
	 */
	private void start(String area) throws Exception {
		SystemProperties.set(Config.AREA_PROPERTY, area);
		tv = TvClient.start();
		scan = tv.getTvScanProxy();
		scan.registerAtvScanListener("test", atv);
		scan.registerDtvScanListener("test", dtv);
	}

	@After
	public void tearDown() throws Exception {
		scan.unregisterAtvScanListener("test");
		scan.unregisterDtvScanListener("test");
		// Clearing and reloading the area keeps AU from reaching the next test.
		SystemProperties.set(Config.AREA_PROPERTY, "");
		Config.loadConfigArea();
	}

	/**
	 * Throws on an empty list; callers use it only after a wait has proved there is at least one
	 * result.
	 */
	private static <T> T last(List<T> results) {
		return results.get(results.size() - 1);
	}

	/**
	 * Waits until any result reports isScaning false, then takes the newest as the final one.
	 * After a stop, for example, the newest result shows the percent at which the scan ended.
	 */
	private AtvScanResult atvEnd(List<AtvScanResult> results) throws Exception {
		TvClient.waitFor(() -> results.stream().anyMatch(r -> !r.isScaning));
		return last(results);
	}

	/**
	 * Same pattern for DTV, with EN_TCL_COMPLETE as the end. A stopped scan also ends this way, as
	 * dtvStopEndsTheScanWithWhatItFound shows.
	 */
	private DtvScanResult dtvEnd() throws Exception {
		TvClient.waitFor(() -> dtv.got.stream().anyMatch(r -> r.getscanStatus() == EnTCLDtvScanStatus.EN_TCL_COMPLETE));
		return last(dtv.got);
	}

	private List<ProgramInfo> list(EnTCLInputSource source) throws Exception {
		return tv.getTvChannelProxy().getChannelList(source);
	}

	/**
	 * Five services go on air: four put with first argument 0 and one, Dtmb, with 1. The option
	 * has last byte 0 and frequency 314000. Tests expect One, Two and Radio from a full scan, Two
	 * and Radio from a manual scan, and never Far or Dtmb.
	 */
	private void dvbcOnAir() throws Exception {
		tv.getTvPlayerProxy().setDtvType(EnTCLDtvType.EN_TCL_DVBC);
		ShadowTvScanApi.putDtvOnAir(0, 306000, "One", 1, 101, 1, 8442);
		ShadowTvScanApi.putDtvOnAir(0, 314000, "Two", 1, 102, 1, 8442);
		ShadowTvScanApi.putDtvOnAir(0, 314000, "Radio", 2, 103, 1, 8442);
		ShadowTvScanApi.putDtvOnAir(0, 900000, "Far", 1, 104, 1, 8442);
		ShadowTvScanApi.putDtvOnAir(1, 314000, "Dtmb", 1, 105, 1, 8442);
		scan.setDtvScanOption(new DtvScanOption(0, 0, 314000, EnTCLCabConstelType.EN_TCL_QAM64, 6875, (byte) 0));
	}

	@Test
	public void atvAutoScanStoresCarriersInRangeAndReloadsList() throws Exception {
		start("");
		// The carriers are put out of order, and 500000000 lies above the 300000000 end of the
		// range. Two are counted, and the list comes back sorted by frequency, One at 175250000
		// before Two.
		ShadowTvScanApi.putAtvOnAir(183250000, "Two");
		ShadowTvScanApi.putAtvOnAir(175250000, "One");
		ShadowTvScanApi.putAtvOnAir(500000000, "Out");
		scan.startAtvAutoScan(100000000, 300000000);

		AtvScanResult end = atvEnd(atv.auto);
		assertEquals(100, end.percent);
		assertEquals(2, end.scannedChannelNum);
		List<ProgramInfo> list = list(EnTCLInputSource.EN_TCL_ATV);
		assertEquals(2, list.size());
		assertEquals("One", list.get(0).programName);
		assertEquals(183250000, list.get(1).freq);
	}

	@Test
	public void atvAndDtvScanForAuPlaysTheDigitalServiceFirst() throws Exception {
		start("AU");
		// A DVB-C service numbered 7 is stored before the combined scan. With the last argument
		// true, that service ends up playing, not the ATV carrier found.
		tv.getTvPlayerProxy().setDtvType(EnTCLDtvType.EN_TCL_DVBC);
		DvbChannelInfo service = new DvbChannelInfo();
		service.setChannelNumber((short) 7);
		service.setChannelId(7);
		service.setServiceType((byte) 1);
		ShadowTvChannelApi.addChannel(1, service);
		ShadowTvScanApi.putAtvOnAir(175250000, "One");
		scan.startAtvAutoScanForAu(100000000, 300000000, true);

		atvEnd(atv.auto);
		TvClient.waitFor(() -> tv.getTvChannelProxy().getCurrentChannelNumber() == 7);
	}

	@Test
	public void auAtvScanPlaysTheAtvChannelItFoundBesideDigitalOnes() throws Exception {
		start("AU");
		ShadowTvScanApi.putDtvOnAir(1, 474000, "Dtmb", 1, 105, 1, 8442);
		// The option's last byte 1 matches the first argument of putDtvOnAir above, so the full
		// scan finds Dtmb. With false, the ATV scan then plays its own channel One.
		scan.setDtvScanOption(new DtvScanOption(0, 0, 0, EnTCLCabConstelType.EN_TCL_QAM64, 6875, (byte) 1));
		assertTrue(scan.startDtvFullScan());
		dtvEnd();
		ShadowTvScanApi.putAtvOnAir(175250000, "One");
		scan.startAtvAutoScanForAu(100000000, 300000000, false);

		atvEnd(atv.auto);
		TvClient.waitFor(() -> "One".equals(tv.getTvChannelProxy().getCurrentProgramInfo().programName));
	}

	@Test
	public void atvUpdateScanReportsStartAndStoresCarriers() throws Exception {
		start("");
		ShadowTvScanApi.putAtvOnAir(55250000, "One");
		ShadowTvScanApi.putAtvOnAir(900000000, "Out");

		// The update scan takes no range: 55250000 is stored and 900000000 is left out, which
		// gives one channel.
		assertTrue(scan.atvAutoUpdateSan());
		assertEquals(1, atvEnd(atv.auto).scannedChannelNum);
		assertEquals(55250000, list(EnTCLInputSource.EN_TCL_ATV).get(0).freq);
	}

	@Test
	public void atvStopEndsTheScanBeforeItsEnd() throws Exception {
		start("");
		ShadowTvScanApi.putAtvOnAir(175250000, "One");
		ShadowTvScanApi.putAtvOnAir(183250000, "Two");
		scan.startAtvAutoScan(100000000, 300000000);
		// Stopping at once must leave the last reported percent below 100.
		scan.stopAtvAutoScan();

		assertTrue(atvEnd(atv.auto).percent < 100);
	}

	@Test
	public void atvManualScanKeepsTheFoundChannelUntilSavedOrCancelled() throws Exception {
		start("");
		ShadowTvScanApi.putAtvOnAir(175250000, "One");
		ShadowTvScanApi.putAtvOnAir(183250000, "Two");
		// The range starts at 180000000, so only Two at 183250000 is found, and nothing enters the
		// list until it is saved.
		scan.startAtvManualScan(180000000, 300000000);
		assertEquals(183250000, atvEnd(atv.manual).frequencyKHz);
		assertEquals(0, list(EnTCLInputSource.EN_TCL_ATV).size());

		// Saving works once per found channel; the second save has nothing pending and fails.
		assertTrue(scan.atvSaveProgram());
		TvClient.waitFor(() -> tv.getTvChannelProxy().getProgramCount(EnTCLMemberServiceType.EN_TCL_ATV) == 1);
		assertEquals("Two", list(EnTCLInputSource.EN_TCL_ATV).get(0).programName);
		assertFalse(scan.atvSaveProgram());

		atv.manual.clear();
		// One at 175250000 is found and then cancelled. Cancel also succeeds only once, and
		// afterwards nothing is left to save.
		scan.startAtvManualScan(170000000, 180000000);
		atvEnd(atv.manual);
		assertTrue(scan.atvCancelSaveProgram());
		assertFalse(scan.atvCancelSaveProgram());
		assertFalse(scan.atvSaveProgram());
	}

	@Test
	public void atvReplaceGivesThePlayingChannelTheFoundFrequency() throws Exception {
		start("");
		ShadowTvScanApi.putAtvOnAir(175250000, "One");
		ShadowTvScanApi.putAtvOnAir(183250000, "Two");
		scan.startAtvAutoScan(170000000, 190000000);
		atvEnd(atv.auto);
		// Channel 2 is Two at 183250000. The manual scan then finds Three at 191250000, and
		// replacing puts that frequency on channel 2, so the list keeps two entries.
		tv.getTvChannelProxy().selectProgram(2, EnTCLMemberServiceType.EN_TCL_ATV);
		TvClient.waitFor(() -> tv.getTvChannelProxy().getCurrentChannelNumber() == 2);
		ShadowTvScanApi.putAtvOnAir(191250000, "Three");

		scan.startAtvManualScan(190000000, 200000000);
		atvEnd(atv.manual);
		assertTrue(scan.atvReplaceProgram());
		List<ProgramInfo> list = list(EnTCLInputSource.EN_TCL_ATV);
		assertEquals(2, list.size());
		assertEquals(191250000, list.get(1).freq);
	}

	@Test
	public void atvFineTuneMovesTheChannelByOneStepPerCall() throws Exception {
		start("");
		ShadowTvScanApi.putAtvOnAir(175250000, "One");
		scan.startAtvAutoScan(170000000, 190000000);
		atvEnd(atv.auto);

		// These two calls, one with channel 0 and one with a null mode, leave nothing to save.
		scan.startAtvFineTune(0, EnTCLFineTuneMode.EN_TCL_UP);
		scan.startAtvFineTune(1, null);
		assertFalse(scan.atvSaveProgram());

		// Each call moves one FINE_TUNE_STEP. Two DOWN calls give 175250000 - 2 × FINE_TUNE_STEP,
		// and that frequency appears in the list after saving.
		scan.startAtvFineTune(1, EnTCLFineTuneMode.EN_TCL_DOWN);
		scan.startAtvFineTune(1, EnTCLFineTuneMode.EN_TCL_DOWN);
		assertTrue(scan.atvSaveProgram());
		int tuned = 175250000 - 2 * ShadowTvScanApi.FINE_TUNE_STEP;
		TvClient.waitFor(() -> list(EnTCLInputSource.EN_TCL_ATV).stream().anyMatch(p -> p.freq == tuned));
	}

	@Test
	public void dtvFullScanCountsServicesOfTheTunerAndReloadsList() throws Exception {
		start("AU");
		dvbcOnAir();
		// In AU the full scan counts 2 TV, 1 radio and no data services. The list starts with One,
		// carrying the service ID 101 and onID 8442 given to putDtvOnAir, and One ends up playing.
		assertTrue(scan.startDtvFullScan());

		DtvScanResult end = dtvEnd();
		assertEquals(2, end.getdtvCount());
		assertEquals(1, end.getradioCount());
		assertEquals(0, end.getdataCount());
		assertEquals(100, end.getProgress());
		List<ProgramInfo> list = list(EnTCLInputSource.EN_TCL_DTV);
		assertEquals(3, list.size());
		assertEquals("One", list.get(0).programName);
		assertEquals(101, list.get(0).serviceID);
		assertEquals(8442, list.get(0).onID);
		TvClient.waitFor(() -> "One".equals(tv.getTvChannelProxy().getCurrentProgramInfo().programName));
	}

	@Test
	public void dtvScanFindsReachTheListWhenTheClientUpdatesPrograms() throws Exception {
		start("");
		// With area "" the scan finds T1, and the test reads the list only after updatePrograms,
		// the client's reload step.
		ShadowTvScanApi.putDtvOnAir(2, 474000, "T1", 1, 201, 1, 8442);
		scan.setDtvScanOption(new DtvScanOption(0, 0, 0, EnTCLCabConstelType.EN_TCL_QAM64, 6875, (byte) 2));
		assertTrue(scan.startDtvFullScan());
		dtvEnd();

		tv.getTvChannelProxy().updatePrograms();
		List<ProgramInfo> list = list(EnTCLInputSource.EN_TCL_DTV);
		assertEquals(1, list.size());
		assertEquals("T1", list.get(0).programName);
	}

	@Test
	public void dtvManualScanFindsTheServicesOfOneFrequency() throws Exception {
		start("");
		dvbcOnAir();
		// The manual scan uses only the option's 314000, so Two and Radio are found, both at that
		// frequency.
		assertTrue(scan.startDtvManualScan());

		DtvScanResult end = dtvEnd();
		assertEquals(1, end.getdtvCount());
		assertEquals(1, end.getradioCount());
		List<ProgramInfo> list = list(EnTCLInputSource.EN_TCL_DTV);
		assertEquals(2, list.size());
		assertEquals(314000, list.get(0).freq);
		assertEquals(314000, list.get(1).freq);
	}

	@Test
	public void dtvPauseAndResumeActOnTheRunningScan() throws Exception {
		start("");
		// Pause and resume fail with no scan running. Later a second pause fails because the scan
		// is already paused.
		assertFalse(scan.pauseDtvScan());
		assertFalse(scan.resumeDtvScan());
		dvbcOnAir();
		assertTrue(scan.dtvAutoUpdateSan());
		assertTrue(scan.pauseDtvScan());
		assertFalse(scan.pauseDtvScan());
		assertTrue(scan.resumeDtvScan());

		// dtvEnd returns the same final result both times; 3 is the sum of dvbcOnAir's TV and
		// radio services in range.
		assertEquals(3, dtvEnd().getdtvCount() + dtvEnd().getradioCount());
		// Once the scan has ended there is nothing to stop.
		assertFalse(scan.stopDtvScan());
	}

	@Test
	public void dtvStopEndsTheScanWithWhatItFound() throws Exception {
		start("");
		dvbcOnAir();
		assertTrue(scan.startDtvFastScan());
		// Stopping right after the start ends the scan with progress below 100, and the cancel
		// afterwards finds no scan and fails.
		assertTrue(scan.stopDtvScan());

		assertTrue(dtvEnd().getProgress() < 100);
		assertFalse(scan.cancelDtvAllScan());
	}

	@Test
	public void unregisteredListenersGetNoMoreResults() throws Exception {
		start("");
		Atv gone = new Atv();
		Dtv goneDtv = new Dtv();
		// The "gone" listeners are added and removed under their own id, which leaves the "test"
		// listeners in place. The scans below run with nothing on air and still end, and the
		// removed listeners must get no result.
		scan.registerAtvScanListener("gone", gone);
		scan.registerDtvScanListener("gone", goneDtv);
		scan.unregisterAtvScanListener("gone");
		scan.unregisterDtvScanListener("gone");

		scan.startAtvAutoScan(170000000, 190000000);
		atvEnd(atv.auto);
		assertTrue(scan.startDtvFullScan());
		dtvEnd();
		assertEquals(0, gone.auto.size());
		assertEquals(0, goneDtv.got.size());
	}
}
