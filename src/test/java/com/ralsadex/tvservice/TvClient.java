/*
 * Tests reach the service through this helper the way a client does. start() creates
 * AutoRunService under Robolectric and fetches its binder from ServiceManager by name. waitFor()
 * polls a condition while draining the main looper, since the service finishes work
 * asynchronously. switchTo() builds on waitFor, listening to switch callbacks until the requested
 * source is reported.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.ServiceManager;

import com.ralsadex.tvmanager.IInputSourceSwitchCallback;
import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvmanager.aidl.ITvPlayerProxy;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLInputSourceSwitchResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;

/** Test helper: starts the service as Android does and waits for its asynchronous work. */
public final class TvClient {
	private TvClient() {
	}

	/** Starts AutoRunService and returns the "tcl_tv" interface a client gets. */
	public static ITclTvService start() {
		// create() runs the service's onCreate, where the lookup below expects the binder to be
		// registered. If nothing is registered under the name, getService gives null and
		// asInterface returns null.
		Robolectric.buildService(AutoRunService.class).create();
		return ITclTvService.Stub.asInterface(ServiceManager.getService("tcl_tv"));
	}

	/** A condition to wait for; it may ask the service, so it may throw. */
	public interface Condition {
		boolean met() throws Exception;
	}

	/** Waits up to five seconds for done, running the main looper meanwhile. */
	public static void waitFor(Condition done) throws Exception {
		// The deadline is wall-clock time, and the condition is checked first, so a condition
		// already met returns at once without idling the looper.
		long end = System.currentTimeMillis() + 5000;
		while (!done.met()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Idling runs tasks the service has posted to the main thread, and the short sleep
			// lets its own threads make progress between polls.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * Switches the set to source as a client does and waits until the switch is reported. The
	 * service's singletons may still hold the source an earlier test left: that one is left first.
	 */
	public static void switchTo(ITclTvService tv, EnTCLInputSource source) throws Exception {
		ITvPlayerProxy player = tv.getTvPlayerProxy();
		// onSwitch can be called on a thread other than the test's while waitFor reads the list,
		// so the list must be safe for concurrent use.
		List<EnTCLInputSource> done = new CopyOnWriteArrayList<>();
		IInputSourceSwitchCallback heard = new IInputSourceSwitchCallback.Stub() {
			@Override
			public void onSwitch(EnTCLInputSource target, EnTCLInputSourceSwitchResult result) {
				done.add(target);
			}
		};
		player.registerInputSourceSwitchCallback("TvClient", heard);
		if (player.getInputSource() == source) {
			// The detour source always differs from the target: NONE normally, or OSD when the
			// target is NONE itself.
			EnTCLInputSource other = source == EnTCLInputSource.EN_TCL_NONE ? EnTCLInputSource.EN_TCL_OSD
					: EnTCLInputSource.EN_TCL_NONE;
			player.setInputSource(other, false);
			waitFor(() -> done.contains(other));
		}
		player.setInputSource(source, true);
		waitFor(() -> done.contains(source));
		// Unregistering with the same tag and object keeps this callback from being called for
		// later switches or tests.
		player.unregisterInputSourceSwitchCallback("TvClient", heard);
	}
}
