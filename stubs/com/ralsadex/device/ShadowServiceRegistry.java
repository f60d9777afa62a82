package com.ralsadex.device;

import android.os.IBinder;
import android.os.ServiceManager;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stand-in for Android's ServiceManager (a hidden API of the host system): keeps what addService
 * is given and hands it back from getService, falling back to Robolectric's own system services.
 */
@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowServiceRegistry extends ShadowServiceManager {
	private static final Map<String, IBinder> added = new HashMap<>();

	@Implementation
	protected static void addService(String name, IBinder service) {
		// Kept in this process only until clear(); Android's ServiceManager hands it to the system
		// service manager instead.
		added.put(name, service);
	}

	@Implementation
	protected static IBinder getService(String name) {
		IBinder binder = added.get(name);
		return binder != null ? binder : ShadowServiceManager.getService(name);
	}

	static void clear() {
		added.clear();
	}
}
