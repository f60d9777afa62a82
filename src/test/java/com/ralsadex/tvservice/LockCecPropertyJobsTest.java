/*
 * Tests the parental lock, CEC and property proxies of a freshly started TV service. Lock and
 * property calls are checked by writing settings and reading them straight back. CEC devices and
 * audio status come from the shadow bus: each change reaches registered ITvCecListener callbacks
 * as "what arg1 arg2" strings and, for device events, a broadcast with action
 * "com.ralsadex.CecMsg". Commands sent to the bus are read back through ShadowTvCecApi.sent().
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralsadex.device.ShadowTvCecApi;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.ITvCecListener;
import com.ralsadex.tvmanager.aidl.IPropertyProxy;
import com.ralsadex.tvmanager.aidl.ITvCecProxy;
import com.ralsadex.tvmanager.aidl.ITvLockProxy;
import com.ralsadex.tvmanager.vo.CecConfigInfo;
import com.ralsadex.tvmanager.vo.CecDeviceInfo;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockCecPropertyJobsTest {
	private ITclTvService tv;
	/**
	 * JUnit builds a new test instance for each test method, so this list and the listener start
	 * empty in each test.
	 */
	private final List<String> cecEvents = new CopyOnWriteArrayList<>();
	private final ITvCecListener listener = listener(cecEvents);

	/**
	 * A factory, so a test can make a second listener with its own list and tell apart which one a
	 * notice reached.
	 */
	private static ITvCecListener listener(List<String> events) {
		return new ITvCecListener.Stub() {
			@Override
			public void onCecNotify(int what, int arg1, int arg2) {
				events.add(what + " " + arg1 + " " + arg2);
			}
		};
	}

	@Before
	public void start() {
		tv = TvClient.start();
	}

	@Test
	public void parentalLockKeepsRatingPinAndLocksUntilCleaned() throws Exception {
		ITvLockProxy lock = tv.getTvLockProxy();
		lock.setParentalControlRating(12);
		lock.setSystemPassword(4321);
		lock.setSystemLock(true);
		lock.setFrontPanelLock(true);
		lock.setInstallationLock(true);
		lock.setInputSourceLock(EnTCLInputSource.EN_TCL_DTV, true);

		assertEquals(12, lock.getParentalControlRating());
		assertEquals(4321, lock.getSystemPassword());
		assertTrue(lock.checkSystemPassword(4321));
		assertTrue(lock.isSystemLock() && lock.isFrontPanelLock() && lock.isInstallationLock());
		assertTrue(lock.isInputSourceLock(EnTCLInputSource.EN_TCL_DTV));
		assertFalse(lock.isInputSourceLock(EnTCLInputSource.EN_TCL_ATV));

		// Clearing removes the system, front panel, installation and source locks but keeps the
		// password 4321.
		lock.cleanAllLock();
		assertFalse(lock.isSystemLock() || lock.isFrontPanelLock() || lock.isInstallationLock());
		assertFalse(lock.isInputSourceLock(EnTCLInputSource.EN_TCL_DTV));
		assertEquals(4321, lock.getSystemPassword());
	}

	@Test
	public void onlyTheRightPinUnlocksTheLockedSourceForNow() throws Exception {
		// ATV is made the current source so the temporary unlock below applies to it.
		TvClient.switchTo(tv, EnTCLInputSource.EN_TCL_ATV);
		ITvLockProxy lock = tv.getTvLockProxy();
		lock.setSystemPassword(1234);
		lock.setInputSourceLock(EnTCLInputSource.EN_TCL_ATV, true);

		// A wrong PIN grants no temporary unlock.
		assertFalse(lock.checkSystemPassword(1111));
		assertFalse(lock.isInputSourceTempUnLock(EnTCLInputSource.EN_TCL_ATV));
		// The right PIN unlocks the locked source for now, while its lock flag stays set.
		assertTrue(lock.checkSystemPassword(1234));
		assertTrue(lock.isInputSourceTempUnLock(EnTCLInputSource.EN_TCL_ATV));
		assertTrue(lock.isInputSourceLock(EnTCLInputSource.EN_TCL_ATV));

		// A null source is guarded: nothing is locked and nothing throws to the client.
		lock.setInputSourceLock(null, true);
		assertFalse(lock.isInputSourceLock(null));
		assertFalse(lock.isInputSourceTempUnLock(null));
	}

	@Test
	public void cecSettingsAreKept() throws Exception {
		ITvCecProxy cec = tv.getTvCecProxy();
		// Only autoPowerOn is set; autoStandby keeps its default false and is read back as such.
		CecConfigInfo config = new CecConfigInfo();
		config.autoPowerOn = true;
		cec.setCecConfiguration(config);
		cec.setTLinkEnable(true);
		// The status is kept per index: index 1 becomes true and index 0 stays false.
		cec.setCecAmplifierStatus(1, true);

		assertTrue(cec.getCecConfiguration().autoPowerOn);
		assertFalse(cec.getCecConfiguration().autoStandby);
		assertTrue(cec.isTLinkEnable());
		assertTrue(cec.getCecAmplifierStatus(1));
		assertFalse(cec.getCecAmplifierStatus(0));

		// A null configuration is ignored and the one set stays.
		cec.setCecConfiguration(null);
		assertTrue(cec.getCecConfiguration().autoPowerOn);
	}

	@Test
	public void devicesOnTheBusReachListenersAndTheBroadcast() throws Exception {
		ITvCecProxy cec = tv.getTvCecProxy();
		List<Intent> broadcasts = new CopyOnWriteArrayList<>();
		// Registered on the Robolectric application, so broadcasts sent by the service reach the
		// list.
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts.add(intent);
			}
		}, new IntentFilter("com.ralsadex.CecMsg"));
		cec.registerCecListener(listener);
		// A null listener must not throw; the event count below shows delivery to the real
		// listener still works.
		cec.registerCecListener(null);

		// The second argument is the physical address, read back as devPhyAddr, and the last is
		// the name.
		ShadowTvCecApi.plugDevice(4, 0x1000, 4, "Player");
		ShadowTvCecApi.plugDevice(5, 0x2000, 5, "Soundbar");
		ShadowTvCecApi.audioStatus(true, 23);
		// Two device events and one audio event should each reach both the listener and the
		// broadcast.
		TvClient.waitFor(() -> cecEvents.size() == 3 && broadcasts.size() == 3);

		// For device events arg1 is the device's position, 0 or 1, and arg2 its number, 4 or 5;
		// the audio event carries mute as 1 and volume 23.
		assertEquals(Arrays.asList("1159 0 4", "1159 1 5", "1253 1 23"), cecEvents);
		assertEquals("cec.hdmi.device.inserted", broadcasts.get(0).getStringExtra("type"));
		assertEquals(2, cec.getCecDeviceTotalNum());
		// Devices are listed in the order they were plugged, so index 1 is the soundbar.
		CecDeviceInfo soundbar = cec.getCecDeviceInfo().get(1);
		assertEquals("Soundbar", soundbar.devName);
		assertEquals(0x2000, soundbar.devPhyAddr);
		// With the soundbar (5) on the bus, ARC is reported and getId gives 5; the next test, with
		// only the player, gets false and -1.
		assertTrue(cec.isSupportARC());
		assertEquals(5, cec.getId());
		assertTrue(cec.isMute());
		assertEquals(23, cec.getVolume());
		cec.unregisterCecListener(listener);
	}

	@Test
	public void commandsGoOnTheBusOnlyToDevicesThere() throws Exception {
		ITvCecProxy cec = tv.getTvCecProxy();
		cec.registerCecListener(listener);
		ShadowTvCecApi.plugDevice(4, 0x1000, 4, "Player");
		TvClient.waitFor(() -> cecEvents.size() == 1);

		// Only one device is on the bus, so index 7 is out of range; sent() below shows no
		// power-on going out.
		cec.cecPowerOnDeviceByNum(7);
		cec.cecStandbyDeviceByNum(0);
		cec.cecPassThrough(65);
		cec.switchPvrRecordingToCec(true);
		// Exactly one further event is expected from these four commands.
		TvClient.waitFor(() -> cecEvents.size() == 2);

		assertEquals("1151 0 0", cecEvents.get(1));
		assertEquals(Arrays.asList("standby 0", "key 65", "pvr true"), ShadowTvCecApi.sent());
		assertFalse(cec.isSupportARC());
		assertEquals(-1, cec.getId());

		List<String> otherEvents = new CopyOnWriteArrayList<>();
		ITvCecListener other = listener(otherEvents);
		// The second listener is registered before the first is removed, so the next notice can
		// only reach it.
		cec.registerCecListener(other);
		cec.unregisterCecListener(listener);
		cec.cecPowerOnDeviceByNum(0);
		TvClient.waitFor(() -> otherEvents.size() == 1);
		assertEquals("1151 0 1", otherEvents.get(0));
		// The first listener still holds the two events it had, so unregistering stopped delivery
		// to it.
		assertEquals(2, cecEvents.size());
		cec.unregisterCecListener(other);
	}

	@Test
	public void propertiesAreSetReadRemovedAndReset() throws Exception {
		IPropertyProxy property = tv.getPropertyProxy();
		assertTrue(property.set("ui.theme", "dark"));
		assertTrue(property.set("ui.lang", "en"));
		assertEquals("dark", property.get("ui.theme", "light"));

		// Removing reports true only when the key existed; the second remove finds nothing.
		assertTrue(property.remove("ui.theme"));
		assertFalse(property.remove("ui.theme"));
		assertEquals("light", property.get("ui.theme", "light"));

		// Reset clears every key, so ui.lang falls back to the given default.
		assertTrue(property.reset());
		assertEquals("none", property.get("ui.lang", "none"));
		assertFalse(property.set(null, "x"));
	}
}
