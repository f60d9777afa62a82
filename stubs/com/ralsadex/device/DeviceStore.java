package com.ralsadex.device;

import java.util.HashMap;
import java.util.Map;

/**
 * The TV chip stand-in's shared store: what the natives were given, and what is in the set or on
 * air. Each per-area stand-in keeps its state here under its own keys; reset() clears it between
 * tests.
 */
public class DeviceStore {
	private static final Map<String, Object> values = new HashMap<>();

	public static synchronized void put(String key, Object value) {
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public static synchronized <T> T get(String key, T fallback) {
		return values.containsKey(key) ? (T) values.get(key) : fallback;
	}

	public static synchronized void reset() {
		values.clear();
	}
}
