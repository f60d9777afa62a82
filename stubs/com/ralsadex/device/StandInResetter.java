package com.ralsadex.device;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Part of the stand-ins: Robolectric runs reset() after each test (it finds this class through
 * META-INF/services), so each test starts on a fresh host: no services added and the device
 * stand-in's store empty. It provides no shadows itself.
 */
public class StandInResetter implements ShadowProvider {
	@Override
	public void reset(ClassTracker classTracker) {
		ShadowServiceRegistry.clear();
		DeviceStore.reset();
	}

	@Override
	public String[] getProvidedPackageNames() {
		// No packages to instrument and no shadows, so only reset() does work.
		return new String[0];
	}

	@Override
	public Collection<Map.Entry<String, String>> getShadows() {
		return Collections.emptyList();
	}
}
