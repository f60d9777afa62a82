/*
 * Drives the TV service's player proxy under Robolectric and checks what a client would see:
 * callbacks, broadcasts and getter values. Each test gets a service started through TvClient in
 * startService, feeds device events through the Shadow*Api classes, and then waits until the
 * expected text appears in heard or the expected Intent appears among the application's recorded
 * broadcasts. The service answers from its own threads, so tests wait rather than check at once.
 * Each stub callback turns a notification into one string in heard. An empty heard after a clear
 * therefore shows that an unregistered client was not called.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralsadex.device.ShadowDtvPlayerApi;
import com.ralsadex.device.ShadowTvAudioApi;
import com.ralsadex.device.ShadowTvChannelApi;
import com.ralsadex.device.ShadowTvPlayerApi;
import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvmanager.IAtvPlayerEventCallback;
import com.ralsadex.tvmanager.IAudioLanguageListener;
import com.ralsadex.tvmanager.IInputSourceSwitchCallback;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.ITOTUpdateCallBack;
import com.ralsadex.tvmanager.ITvFunctionListener;
import com.ralsadex.tvmanager.aidl.ITvPlayerProxy;
import com.ralsadex.tvmanager.vo.AudioLangInfo;
import com.ralsadex.tvmanager.vo.DtvProgramSignalInfo;
import com.ralsadex.tvmanager.vo.EnTCLAudioChannel;
import com.ralsadex.tvmanager.vo.EnTCLAvVideoInput;
import com.ralsadex.tvmanager.vo.EnTCLBridgeTiming;
import com.ralsadex.tvmanager.vo.EnTCLChanelListType;
import com.ralsadex.tvmanager.vo.EnTCLDolbyAudioInfo;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLInputSourceSwitchResult;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLLocation;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.EnTCLScreenMode;
import com.ralsadex.tvmanager.vo.EnTCLSignalStatus;
import com.ralsadex.tvmanager.vo.EnTCLSourceName;
import com.ralsadex.tvmanager.vo.EnTCLWindow;
import com.ralsadex.tvmanager.vo.ProgramInfo;
import com.ralsadex.tvmanager.vo.VideoInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
	private static final EnTCLInputSource ATV = EnTCLInputSource.EN_TCL_ATV;
	private static final EnTCLInputSource DTV = EnTCLInputSource.EN_TCL_DTV;
	private static final EnTCLWindow MAIN = EnTCLWindow.EN_TCL_MAIN;

	/**
	 * All stubs write here and the test thread reads it. A CopyOnWriteArrayList lets the service's
	 * threads add entries while waitFor's condition calls contains. Entries have the form the stub
	 * writes, e.g. "switch EN_TCL_DTV EN_TCL_END_SUCESSED".
	 */
	private final List<String> heard = new CopyOnWriteArrayList<>();
	private ITclTvService tv;
	private ITvPlayerProxy player;

	/**
	 * Every switchTo registers this again under the id "test". sourceSwitchRules removes it to
	 * show that a switch is then unheard.
	 */
	private final IInputSourceSwitchCallback switches = new IInputSourceSwitchCallback.Stub() {
		@Override
		public void onSwitch(EnTCLInputSource source, EnTCLInputSourceSwitchResult result) {
			heard.add("switch " + source + " " + result);
		}
	};
	/**
	 * Records both plug events and signal status changes. Only tests that register it under "test"
	 * receive them.
	 */
	private final IAtvPlayerEventCallback signals = new IAtvPlayerEventCallback.Stub() {
		@Override
		public void onInputSignalChanged(EnTCLInputSource source, boolean inserted) {
			heard.add("input " + source + " " + inserted);
		}

		@Override
		public void onSignalStatusChanged(EnTCLInputSource source, EnTCLSignalStatus status) {
			heard.add("signal " + source + " " + status);
		}
	};
	/**
	 * Only the function code is kept and arg1 and arg2 are dropped, so tests match on the code
	 * alone, as in "function 1229".
	 */
	private final ITvFunctionListener functions = new ITvFunctionListener.Stub() {
		@Override
		public void onFunctionNotify(int what, int arg1, int arg2) {
			heard.add("function " + what);
		}
	};
	private final ITOTUpdateCallBack tot = new ITOTUpdateCallBack.Stub() {
		@Override
		public void OnToTUpdate() {
			heard.add("tot");
		}
	};
	private final IAudioLanguageListener audioLangs = new IAudioLanguageListener.Stub() {
		@Override
		public void onAudioLangUpdate() {
			heard.add("audio");
		}
	};

	/**
	 * Runs before every test, so each test gets a fresh service and the player proxy taken from
	 * it. Tests that need stored channels start the service a second time.
	 */
	@Before
	public void startService() throws Exception {
		tv = TvClient.start();
		player = tv.getTvPlayerProxy();
	}

	/** Switches as a client does and waits for the switch result. */
	private void switchTo(EnTCLInputSource source) throws Exception {
		// The callback is registered before the switch so the result can't be missed. The wait
		// then needs both the callback and an inputsourcechanged broadcast whose arg1 is the
		// source's ordinal.
		player.registerInputSourceSwitchCallback("test", switches);
		TvClient.switchTo(tv, source);
		TvClient.waitFor(() -> heard.contains("switch " + source + " EN_TCL_END_SUCESSED"));
		waitSent("com.ralsadex.inputsourcechanged", "arg1", source.ordinal());
	}

	/**
	 * Holds every Intent the application has broadcast since it started or since the last
	 * clearBroadcastIntents. Tests clear it so they check only what follows.
	 */
	private static List<Intent> broadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	/**
	 * Matches on the action and one int extra. A missing extra reads as -1, so key "none" with
	 * value -1 matches any broadcast of that action that has no such extra. The headphone and TOT
	 * tests use this to check for bare actions.
	 */
	private static boolean sent(String action, String key, int value) {
		for (Intent intent : broadcasts().toArray(new Intent[0])) { // the service broadcasts from its own threads
			if (action.equals(intent.getAction()) && intent.getIntExtra(key, -1) == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Polls sent through TvClient.waitFor. Use it instead of sent when the broadcast may come
	 * after the call returns.
	 */
	private static void waitSent(String action, String key, int value) throws Exception {
		TvClient.waitFor(() -> sent(action, key, value));
	}

	@Test
	public void switchesInputSourceAndKeepsItAsLastSaved() throws Exception {
		// After the switch, both the current source and the last saved source must be DTV, and a
		// channelupdate broadcast with arg1 2 must follow.
		switchTo(DTV);

		assertEquals(DTV, player.getInputSource());
		assertEquals(DTV, player.getLastestSavedSource());
		waitSent("com.ralsadex.channelupdate", "arg1", 2);
	}

	@Test
	public void sourceSwitchRules() throws Exception {
		switchTo(ATV);
		// A null source must not stop later switches; the STORAGE switch below still succeeds.
		player.setInputSource(null, true);
		player.setInputSource(EnTCLInputSource.EN_TCL_STORAGE, true);
		// The STORAGE switch becomes current but does not replace ATV as the last saved source.
		TvClient.waitFor(() -> heard.contains("switch EN_TCL_STORAGE EN_TCL_END_SUCESSED"));
		assertEquals(EnTCLInputSource.EN_TCL_STORAGE, player.getInputSource());
		assertEquals("storage sources are never saved", ATV, player.getLastestSavedSource());

		// From here no switch callback is registered. heard and the broadcasts are cleared, so the
		// ATV switch can show up only as a broadcast, and heard must stay empty.
		player.unregisterInputSourceSwitchCallback("test", switches);
		heard.clear();
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		player.setInputSource(ATV, true);
		waitSent("com.ralsadex.inputsourcechanged", "arg1", 1);
		assertTrue(heard.isEmpty());
	}

	@Test
	public void reportsPlugAndSignalOfTheSource() throws Exception {
		switchTo(ATV);
		player.registerAtvPlayerEventCallback("test", signals);
		// STORAGE starts unplugged. Plugging it and putting a stable ATV signal (status code 4,
		// 1920x1080 at 50, last flag true) each reach the registered callback.
		assertFalse(player.isInserted(EnTCLInputSource.EN_TCL_STORAGE));

		ShadowTvPlayerApi.plug(EnTCLInputSource.EN_TCL_STORAGE.ordinal(), true);
		ShadowTvPlayerApi.putSignal(ATV.ordinal(), 4, 1920, 1080, 50, true);

		TvClient.waitFor(() -> heard.contains("signal EN_TCL_ATV EN_TCL_STABLE"));
		assertTrue(heard.contains("input EN_TCL_STORAGE true"));
		assertTrue(player.isInserted(EnTCLInputSource.EN_TCL_STORAGE));
		// The test expects a ShortcutKey broadcast with arg2 3 and one with arg1 275. Each extra
		// is checked on its own, so they may be in one Intent or in two.
		waitSent("com.ralsadex.ShortcutKey", "arg2", 3);
		assertTrue(sent("com.ralsadex.ShortcutKey", "arg1", 275));
		// The signal change is also broadcast, with arg1 1 for this ATV signal.
		waitSent("com.ralsadex.signalstatuschanged", "arg1", 1);
		assertTrue(player.isSignalStable(MAIN));
		assertEquals(EnTCLSignalStatus.EN_TCL_STABLE, player.getSignalStatus(MAIN));
		// isHdmiMode follows the last flag given to putSignal: true here, false in the unstable
		// test.
		assertTrue(player.isHdmiMode());
		// The video info carries the width, height and rate given to putSignal unchanged.
		VideoInfo video = player.getVideoInfo();
		assertEquals(1920, video.hResolution);
		assertEquals(1080, video.vResolution);
		assertEquals(50, video.frameRate);
	}

	@Test
	public void unstableSignalAndUnregisteredClient() throws Exception {
		switchTo(ATV);
		player.registerAtvPlayerEventCallback("test", signals);
		// Status code 2 comes back as EN_TCL_SIGNAL_RESERVED_2 and counts as not stable. With the
		// flag false, isHdmiMode is false.
		ShadowTvPlayerApi.putSignal(ATV.ordinal(), 2, 720, 576, 25, false);
		TvClient.waitFor(() -> heard.contains("signal EN_TCL_ATV EN_TCL_SIGNAL_RESERVED_2"));
		assertFalse(player.isSignalStable(MAIN));
		assertFalse(player.isHdmiMode());

		// The order matters. The callback is removed and the DTV switch done before heard is
		// cleared, so the switch's own entry is gone and only a signal callback could refill
		// heard.
		player.unregisterAtvPlayerEventCallback("test", signals);
		switchTo(DTV);
		heard.clear();
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		// A stable DTV signal with zero sizes. Stability is still reported, hResolution reads 0,
		// and the broadcast carries arg1 2 this time.
		ShadowTvPlayerApi.putSignal(DTV.ordinal(), 4, 0, 0, 0, false);
		waitSent("com.ralsadex.signalstatuschanged", "arg1", 2);
		assertTrue(player.isSignalStable(MAIN));
		assertEquals(0, player.getVideoInfo().hResolution);
		assertTrue(heard.isEmpty());
	}

	@Test
	public void setsDtvTypeAndReloadsItsChannels() throws Exception {
		// Two DVB channels go in under different first arguments to addChannel: C41, scrambled,
		// under 1 and T5 under 3.
		DvbChannelInfo dvbc = new DvbChannelInfo();
		dvbc.setChannelId(41);
		dvbc.setServiceName("C41");
		dvbc.setServiceType((byte) 1);
		dvbc.setOptionMask(ChannelCommon.SB_VNET_SCRAMBLED);
		ShadowTvChannelApi.addChannel(1, dvbc);
		DvbChannelInfo dvbt = new DvbChannelInfo();
		dvbt.setChannelId(5);
		dvbt.setServiceName("T5");
		dvbt.setServiceType((byte) 1);
		ShadowTvChannelApi.addChannel(3, dvbt);
		tv = TvClient.start(); // the set starts again with a DVB-T channel stored
		// The service started in startService ran before these channels were added. It is started
		// again, and the player proxy must be taken from the new instance.
		player = tv.getTvPlayerProxy();
		switchTo(DTV);
		waitSent("com.ralsadex.channelupdate", "arg1", 2);
		// Clearing here leaves only the broadcasts that setDtvType causes.
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();

		player.setDtvType(EnTCLDtvType.EN_TCL_DVBT);

		assertEquals(EnTCLDtvType.EN_TCL_DVBT, player.getDtvType());
		// Checked without waiting: the channelupdate broadcast must already be sent when
		// setDtvType returns.
		assertTrue(sent("com.ralsadex.channelupdate", "arg1", 2));
		assertEquals("T5", tv.getTvChannelProxy().getChannelList(DTV).get(0).programName);
		assertEquals("T5", tv.getTvChannelProxy().getCurrentProgramInfo().programName);
		// The all-channels list has one entry, so C41, stored under 1, is not in the DVB-T list.
		List<ProgramInfo> all = tv.getTvChannelProxy().getChannelListByType(EnTCLChanelListType.EN_CHANNEL_ALL);
		assertEquals(1, all.size());
		assertEquals("T5", all.get(0).programName);
		// T5 is not scrambled, so switching to the first service gives the common video screen
		// mode.
		tv.getTvChannelProxy().changeToFirstService();
		assertEquals(EnTCLScreenMode.EN_TCL_DTV_SS_COMMON_VIDEO, player.getScreenModeStatus());
	}

	@Test
	public void choosesDtvAudioAndReadsTheSignal() throws Exception {
		// putAudioTracks(3, 1) is expected to give three audio languages and Dolby Digital. The
		// listener fires when the tracks change, so the test waits for it before choosing a track.
		player.registerAudioLangListener("test", audioLangs);
		ShadowDtvPlayerApi.putAudioTracks(3, 1);
		ShadowDtvPlayerApi.putSignal(70, 80, true, false);
		TvClient.waitFor(() -> heard.contains("audio"));

		// Index 2 is the last of the three tracks, so the chosen index stays in range.
		player.setDtvAudioLangInfo(2);
		player.setDtvAudioChannel(EnTCLAudioChannel.EN_TCL_LEFT);
		player.setFirstAudioLanguage(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE);
		player.setSecondAudioLanguage(EnTCLLanguage.EN_TCL_LANGUAGE_ENGLISH);

		AudioLangInfo langs = player.getDtvAudioLangInfo();
		assertEquals(3, langs.audioLangNum);
		assertEquals(2, langs.currentAudioIndex);
		assertEquals(EnTCLAudioChannel.EN_TCL_LEFT, player.getDtvAudioChannel());
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE, player.getFirstAudioLanguage());
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_ENGLISH, player.getSecondAudioLanguage());
		assertEquals(EnTCLDolbyAudioInfo.EN_TCL_DOLBY_DIGITAL, player.getDolbyAudioInfo());
		// putSignal(70, 80, true, false) comes back as quality 70, strength 80, subtitles 1 and
		// teletext 0.
		DtvProgramSignalInfo signal = player.getCurrentSignalInfo();
		assertEquals(70, signal.signalquality);
		assertEquals(80, signal.signalStrength);
		assertEquals(1, signal.is_subtitle_on);
		assertEquals(0, signal.is_teletext_on);
	}

	@Test
	public void nullAudioLanguageKeepsTheChosenOne() throws Exception {
		// A null language is ignored, so the earlier choice survives.
		player.setFirstAudioLanguage(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE);
		player.setFirstAudioLanguage(null);
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE, player.getFirstAudioLanguage());
	}

	@Test
	public void keepsPlayerSettings() throws Exception {
		// Children mode is set only after the shadow reports support, and the getter reports that
		// support back.
		ShadowTvPlayerApi.setChildrenModeSupported(true);
		player.setChildrenMode(true);
		player.setLastServiceType(EnTCLMemberServiceType.EN_TCL_RADIO);
		player.setLocation(EnTCLLocation.EN_SHOP);
		player.setInputSourceName(ATV, EnTCLSourceName.EN_TCL_SOURCE_NAME_GAME);
		player.setAvVideoInput(EnTCLAvVideoInput.EN_TCL_AV_CVBS);

		assertTrue(player.getSupportChildrenMode());
		assertTrue(player.getChildrenMode());
		assertEquals(EnTCLMemberServiceType.EN_TCL_RADIO, player.getLastServiceType());
		assertEquals(EnTCLLocation.EN_SHOP, player.getLocation());
		assertEquals(EnTCLSourceName.EN_TCL_SOURCE_NAME_GAME, player.getInputSourceName(ATV));
		assertEquals(EnTCLAvVideoInput.EN_TCL_AV_CVBS, player.getAvVideoInput());
		// Setting EN_SHOP also broadcasts LocationChange with Location 1.
		assertTrue(sent("com.ralsadex.LocationChange", "Location", 1));
		assertTrue(player.setSignalBridgeTiming(EnTCLBridgeTiming.EN_TCL_BRIDGE_TIMING_ON));
	}

	@Test
	public void settingsOutOfRangeFallBack() throws Exception {
		// Each MAX value is out of range and falls back: location to EN_HOME, service type to
		// EN_TCL_DTV, source name to EN_TCL_SOURCE_NAME_OTHER and AV input to EN_TCL_AV_AUTO.
		player.setLocation(EnTCLLocation.EN_MAX);
		player.setLastServiceType(EnTCLMemberServiceType.EN_TCL_MAX);
		// A null source and a null name must not throw.
		player.setInputSourceName(null, null);
		player.setInputSourceName(ATV, EnTCLSourceName.EN_TCL_SOURCE_NAME_MAX);
		player.setAvVideoInput(EnTCLAvVideoInput.EN_TCL_AV_MAX);

		assertEquals(EnTCLSourceName.EN_TCL_SOURCE_NAME_OTHER, player.getInputSourceName(ATV));
		assertEquals(EnTCLAvVideoInput.EN_TCL_AV_AUTO, player.getAvVideoInput());
		assertEquals(EnTCLLocation.EN_HOME, player.getLocation());
		assertEquals(EnTCLMemberServiceType.EN_TCL_DTV, player.getLastServiceType());
		// The LocationChange broadcast still carries the requested EN_MAX ordinal, even though the
		// stored location fell back.
		assertTrue(sent("com.ralsadex.LocationChange", "Location", EnTCLLocation.EN_MAX.ordinal()));
	}

	@Test
	public void noticesHeadphoneAndTimeTable() throws Exception {
		// The function listener is keyed by "test", while the TOT listener has no key.
		player.registerFunctionListenerCallback("test", functions);
		player.registerTOTUpdateListener(tot);

		ShadowTvAudioApi.plugHeadphone(true);
		ShadowDtvPlayerApi.putTimeTable();

		// Both notices come through the callbacks and also as broadcasts. The broadcasts have no
		// "none" extra, so waitSent's -1 matches them.
		TvClient.waitFor(() -> heard.contains("function 1229") && heard.contains("tot"));
		waitSent("com.ralsadex.HpPlugIn", "none", -1);
		waitSent("com.ralsadex.TOTUpdate", "none", -1);
	}

	@Test
	public void unregisteredListenersHearNothing() throws Exception {
		// A null listener is accepted and must not block the real registration that follows.
		player.registerFunctionListenerCallback("test", null);
		player.registerFunctionListenerCallback("test", functions);
		player.unregisterFunctionListenerCallback("test", functions);
		player.registerTOTUpdateListener(tot);
		player.unregisterTOTUpdateListener(tot);

		// Unplugging the headphone must give HpPlugOut and no HpPlugIn.
		ShadowTvAudioApi.plugHeadphone(false);
		ShadowDtvPlayerApi.putTimeTable();

		// Only the TOT broadcast is waited for; the headphone broadcasts are then checked once,
		// without a wait.
		waitSent("com.ralsadex.TOTUpdate", "none", -1);
		assertTrue(sent("com.ralsadex.HpPlugOut", "none", -1));
		assertFalse(sent("com.ralsadex.HpPlugIn", "none", -1));
		// heard stays empty because both listeners were removed before the events.
		assertTrue(heard.isEmpty());
	}
}
