/*
 * These tests drive the running service only through the binder interface from TvClient.start().
 * They cover the audio, function and alarm proxies, setting values and reading them back. Some
 * device-side state, such as a headphone plug or DivX codes, is pushed in through the Shadow*
 * helpers before the service is read. The last two tests check what the service does with null,
 * out-of-range and unmatched calls.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralsadex.device.ShadowTvAlarmApi;
import com.ralsadex.device.ShadowTvAudioApi;
import com.ralsadex.device.ShadowTvFunctionApi;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.aidl.ITvAlarmProxy;
import com.ralsadex.tvmanager.aidl.ITvAudioProxy;
import com.ralsadex.tvmanager.aidl.ITvFunctionProxy;
import com.ralsadex.tvmanager.vo.DateInformation;
import com.ralsadex.tvmanager.vo.EnTCLAudioEqType;
import com.ralsadex.tvmanager.vo.EnTCLAudioInputLevelType;
import com.ralsadex.tvmanager.vo.EnTCLAustraliaRegion;
import com.ralsadex.tvmanager.vo.EnTCLAutoStanbyMode;
import com.ralsadex.tvmanager.vo.EnTCLEchoMode;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;
import com.ralsadex.tvmanager.vo.EnTCLPowerTimerMode;
import com.ralsadex.tvmanager.vo.EnTCLSleepTimer;
import com.ralsadex.tvmanager.vo.EnTCLSoundMode;
import com.ralsadex.tvmanager.vo.EnTCLSoundScene;
import com.ralsadex.tvmanager.vo.EnTCLSpdifType;
import com.ralsadex.tvmanager.vo.EnTCLTimeZone;
import com.ralsadex.tvmanager.vo.TimeInformation;

import java.io.File;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric runs the service's Android calls and the main looper inside the JVM, so no device is
 * needed.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundSystemClockJobsTest {
	/**
	 * Each test gets a fresh directory that is deleted afterwards, so mic capture files cannot
	 * clash between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set anew before every test by start(), so no test reuses another's proxy handle.
	 */
	private ITclTvService tv;

	@Before
	public void start() {
		tv = TvClient.start();
	}

	/**
	 * Each pair names a property that has both a setX and a getX on the audio proxy, so one
	 * reflective loop checks all of them.
	 */
	@Test
	public void soundSettingsReadBackAsSet() throws Exception {
		ITvAudioProxy audio = tv.getTvAudioProxy();
		Object[][] pairs = { { "SoundMode", EnTCLSoundMode.EN_TCL_MOVIE }, { "Balance", -12 },
				{ "Volume", 35 }, { "MaxVolume", 80 }, { "AvcEnabled", true }, { "SRSEnabled", true },
				{ "SoundWideStereo", 2 }, { "SoundScene", EnTCLSoundScene.EN_TCL_HANGUP },
				{ "AudioSpeakerEnabled", true }, { "AudioMuteEnabled", true },
				{ "AudioDescriptionEnabled", true }, { "AudioDescriptionMixLevel", 7 },
				{ "AudioDtvStereoSoundMode", 3 }, { "SpdifOutMode", EnTCLSpdifType.EN_TCL_PCM },
				{ "AudioSpdifDelay", 40 }, { "DtvAudioDelay", 60 } };
		for (Object[] pair : pairs) {
			String name = (String) pair[0];
			Object value = pair[1];
			// Ints and booleans sit boxed in the Object array, but the setters take primitives, so
			// getMethod must be given int.class or boolean.class. Looking up Integer.class would
			// throw NoSuchMethodException. For example, "Balance" with -12 resolves to
			// setBalance(int), and getBalance() must then return -12. Enum values keep their own
			// class.
			Class<?> type = value instanceof Integer ? int.class
					: value instanceof Boolean ? boolean.class : value.getClass();
			ITvAudioProxy.class.getMethod("set" + name, type).invoke(audio, value);
			// The property name is the assertion message, so a failure names the property; the
			// boxed values are compared with equals.
			assertEquals(name, value, ITvAudioProxy.class.getMethod("get" + name).invoke(audio));
		}
		// Each band gets its own gain, ordinal*3-5: band 0 gets -5, band 1 gets -2 and band 2 gets
		// 1, so a getter that reads the wrong band cannot pass.
		for (EnTCLAudioEqType band : EnTCLAudioEqType.values()) {
			audio.setSoundEqType(band, band.ordinal() * 3 - 5);
		}
		// All bands are read only after all have been set, which also catches a set that
		// overwrites another band.
		for (EnTCLAudioEqType band : EnTCLAudioEqType.values()) {
			assertEquals(band.ordinal() * 3 - 5, audio.getSoundEqType(band));
		}
	}

	@Test
	public void audioStatusAndKaraoke() throws Exception {
		ITvAudioProxy audio = tv.getTvAudioProxy();
		assertTrue(audio.setMuteUi(true));
		assertTrue(audio.getMuteUi());
		// The format info is null until setAudioFormat is first called; after that its format
		// field holds the value that was set.
		assertNull(audio.getAudioFormat());
		// These setters report success as int 0, while setMuteUi and setInputLevel report it as
		// true.
		assertEquals(0, audio.setAudioFormat(2));
		assertEquals(2, audio.getAudioFormat().format);
		assertNull(audio.getAudioLanguageInfo());
		assertEquals(0, audio.setAudioLanguageInfo(1));
		assertEquals(1, audio.getAudioLanguageInfo().index);

		assertFalse(audio.getHpPluginFlag());
		// This changes the device state directly, not through the service, so the flag read next
		// shows the service picking up device state.
		ShadowTvAudioApi.plugHeadphone(true);
		assertTrue(audio.getHpPluginFlag());
		ShadowTvAudioApi.playFiveOneSound(true);
		assertTrue(audio.getStereoIs5p1Channel());

		// Mic and MP3 levels are kept per line: 9 and 4 must come back separately.
		assertTrue(audio.setInputLevel(EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MIC_IN, 9));
		assertTrue(audio.setInputLevel(EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MP3_IN, 4));
		assertEquals(9, audio.getInputLevel(EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MIC_IN));
		assertEquals(4, audio.getInputLevel(EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MP3_IN));
		assertTrue(audio.setMicrophoneMute(false));
		assertTrue(audio.setEchoMode(true, EnTCLEchoMode.EN_TCL_ECHO_MODE_DEFAULT));
		assertTrue(audio.setKeyShift(true, 3));
		File take = new File(folder.getRoot(), "take.pcm");
		assertTrue(audio.obtainMicData(take.getPath()));
		// Starting a capture creates the file at the given path; stopping it succeeds here because
		// a capture is running (compare the stray stop in the guard test, which returns false).
		assertTrue(take.exists());
		assertTrue(audio.stopObtainMicData(take.getPath()));
	}

	@Test
	public void systemFunctions() throws Exception {
		ITvFunctionProxy function = tv.getTvFunctionProxy();
		function.setMenuLanguage(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE);
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE, function.getMenuLanguage());
		function.setAutoStandbyMode(EnTCLAutoStanbyMode.EN_TCL_AUTO_STANDBY_4H);
		assertEquals(EnTCLAutoStanbyMode.EN_TCL_AUTO_STANDBY_4H, function.getAutoStandbyMode());
		function.setHbbtvOn(true);
		assertTrue(function.isHbbtvOn());
		function.setPowerBacklight(true);
		assertTrue(function.getPowerBacklightSate());
		function.setIpepgGuideSwitch(true);
		assertTrue(function.getIpepgGuideSwitch());
		// The codes exist only on the device side; the two getters must pass them through
		// unchanged.
		ShadowTvFunctionApi.divxCodes("RG42", "DC17");
		assertEquals("RG42", function.getDivxRegcode());
		assertEquals("DC17", function.getDivxDeactivecode());
		assertTrue(function.readyForReboot());
		assertTrue(function.sitaTerminate());
		// Besides returning 0, a reset must undo the settings made above: the menu language goes
		// back to English and HbbTV is off again.
		assertEquals(0, function.resetDefault());
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_ENGLISH, function.getMenuLanguage());
		assertFalse(function.isHbbtvOn());

		assertEquals(0, function.powerOff());
		// Polls until some countdown broadcast carries a Time extra of 59. getIntExtra defaults to
		// -1, so an intent without the extra never matches.
		TvClient.waitFor(() -> Stream.of(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
				.toArray(new Intent[0])).filter( // the service broadcasts from its own threads
				i -> "com.ralsadex.PowerOffTimeCount".equals(i.getAction()))
				.mapToInt(i -> i.getIntExtra("Time", -1)).anyMatch(left -> left == 59));
		// Returns 0 only because the countdown started by powerOff is still running; with none, it
		// gives -1 (see the last test).
		assertEquals(0, function.cancelPowerOff());
	}

	@Test
	public void clockAndTimers() throws Exception {
		ITvAlarmProxy alarm = tv.getTvAlarmProxy();
		alarm.setTimeZone(EnTCLTimeZone.EN_TCL_TIME_ZONE_GMT_10);
		assertEquals(EnTCLTimeZone.EN_TCL_TIME_ZONE_GMT_10, alarm.getTimeZone());
		alarm.setTimeSync(true);
		assertTrue(alarm.getTimeSync());
		// The date carries hour 1, but the expected read-back has 02:45:10, so the setCurrentTime
		// call that follows must replace the time fields of the date.
		DateInformation date = new DateInformation();
		date.year = 2026;
		date.month = 12;
		date.day = 15;
		date.weekday = 2;
		date.hour = 1;
		alarm.setCurrentDate(date);
		alarm.setCurrentTime(time(2, 45, 10));
		DateInformation now = alarm.getCurrentDate();
		// Hour, minute and second are zero-padded to two digits; the weekday is expected back as
		// given, 2.
		assertEquals("2026-12-15 2 02:45:10", String.format("%d-%d-%d %d %02d:%02d:%02d", now.year,
				now.month, now.day, now.weekday, now.hour, now.minute, now.second));
		assertEquals(10, alarm.getCurrentTime().second);
		alarm.setAustraliaRegion(EnTCLAustraliaRegion.EN_TCL_AUSTRALIA_REGION_VIC);
		assertEquals(EnTCLAustraliaRegion.EN_TCL_AUSTRALIA_REGION_VIC, alarm.getAustraliaRegion());
		// Two on-air offsets are put, for index 0 and index 1; getClockOffset is expected to give
		// the one for index 1.
		ShadowTvAlarmApi.timeOffsetOnAir(0, 34200);
		ShadowTvAlarmApi.timeOffsetOnAir(1, 36000);
		assertEquals(36000, alarm.getClockOffset());

		alarm.setPowerOnTime(time(7, 30, 0));
		alarm.setPowerOffTime(time(23, 15, 0));
		assertEquals(30, alarm.getPowerOnTime().minute);
		assertEquals(23, alarm.getPowerOffTime().hour);
		alarm.setPowerOnTimerMode(EnTCLPowerTimerMode.EN_TCL_POWER_TIMER_DAILY);
		alarm.setPowerOffTimerMode(EnTCLPowerTimerMode.EN_TCL_POWER_TIMER_ONCE);
		assertEquals(EnTCLPowerTimerMode.EN_TCL_POWER_TIMER_DAILY, alarm.getPowerOnTimerMode());
		assertEquals(EnTCLPowerTimerMode.EN_TCL_POWER_TIMER_ONCE, alarm.getPowerOffTimerMode());
		alarm.setSleepTimerType(EnTCLSleepTimer.EN_TCL_SLEEP_TIMER_30MIN);
		assertEquals(EnTCLSleepTimer.EN_TCL_SLEEP_TIMER_30MIN, alarm.getSleepTimerType());
		// The 30-minute type reads back as 30 here, and the OFF type reads back as 0.
		assertEquals(30, alarm.getSleepTime());
		alarm.setSleepTimerType(EnTCLSleepTimer.EN_TCL_SLEEP_TIMER_OFF);
		assertEquals(0, alarm.getSleepTime());
	}

	/**
	 * Argument guards: an out-of-range mode, a null input line, and a stop with no capture
	 * running.
	 */
	@Test
	public void audioGuardsUnknownModeNullLineAndStrayStop() throws Exception {
		ITvAudioProxy audio = tv.getTvAudioProxy();
		audio.setSoundMode(EnTCLSoundMode.EN_TCL_MUSIC);
		audio.setSoundMode(EnTCLSoundMode.EN_TCL_MAX);
		// After the out-of-range MAX mode, the mode reads back as STANDARD, not as the MUSIC set
		// just before.
		assertEquals(EnTCLSoundMode.EN_TCL_STANDARD, audio.getSoundMode());
		// A null line is accepted (true), and its level shows up on the MP3 line.
		assertTrue(audio.setInputLevel(null, 5));
		assertEquals(5, audio.getInputLevel(EnTCLAudioInputLevelType.EN_TCL_AUD_PREMIXER_KTV_MP3_IN));
		// Stopping a path that was never started fails instead of creating or touching the file.
		assertFalse(audio.stopObtainMicData(new File(folder.getRoot(), "none.pcm").getPath()));
	}

	/**
	 * Null arguments leave the earlier values in place, and cancelling with no countdown running
	 * reports -1.
	 */
	@Test
	public void systemAndClockGuardsNullArgumentsAndNothingToCancel() throws Exception {
		ITvFunctionProxy function = tv.getTvFunctionProxy();
		function.setMenuLanguage(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE);
		function.setMenuLanguage(null);
		assertEquals(EnTCLLanguage.EN_TCL_LANGUAGE_CHINESE, function.getMenuLanguage());
		assertEquals(-1, function.cancelPowerOff());
		ITvAlarmProxy alarm = tv.getTvAlarmProxy();
		alarm.setCurrentTime(time(8, 0, 0));
		alarm.setCurrentDate(null);
		alarm.setCurrentTime(null);
		// The hour 8 from the first setCurrentTime survives both null calls.
		assertEquals(8, alarm.getCurrentDate().hour);
	}

	/**
	 * Builds a time value from the three given fields; nothing else is set on it.
	 */
	private static TimeInformation time(int hour, int minute, int second) {
		TimeInformation time = new TimeInformation();
		time.hour = hour;
		time.minute = minute;
		time.second = second;
		return time;
	}
}
