package com.ralsadex.tvservice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.ServiceManager;

import com.ralsadex.tvmanager.ITclTvService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test helper: starts the service as Android does and waits for its asynchronous work. */
public final class TvClient {
	private TvClient() {
	}

	/** Starts AutoRunService and returns the "tcl_tv" interface a client gets. */
	public static ITclTvService start() {
		Robolectric.buildService(AutoRunService.class).create();
		return ITclTvService.Stub.asInterface(ServiceManager.getService("tcl_tv"));
	}

	/** Waits up to five seconds for done, running the main looper meanwhile. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
