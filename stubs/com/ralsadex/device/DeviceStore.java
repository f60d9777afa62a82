package com.ralsadex.device;

import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.model.ConfigValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The TV chip stand-in's shared store: what the natives were given, and what is in the set or on
 * air. Each per-area stand-in keeps its state here under its own keys; reset() clears it between
 * tests. The chip's own thread posts events to EventNotify after the calling native has returned.
 */
public class DeviceStore {
	private static final Map<String, Object> values = new HashMap<>();
	private static ScheduledExecutorService chip = Executors.newSingleThreadScheduledExecutor();

	public static synchronized void put(String key, Object value) {
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public static synchronized <T> T get(String key, T fallback) {
		return values.containsKey(key) ? (T) values.get(key) : fallback;
	}

	/** The list kept under key, made empty on first use. */
	@SuppressWarnings("unchecked")
	public static synchronized <T> List<T> list(String key) {
		return (List<T>) values.computeIfAbsent(key, k -> new ArrayList<T>());
	}

	/** The map kept under key, made empty on first use. */
	@SuppressWarnings("unchecked")
	public static synchronized <V> Map<String, V> map(String key) {
		return (Map<String, V>) values.computeIfAbsent(key, k -> new HashMap<String, V>());
	}

	/** Keeps a copy of value in the keyed config store name, one per source and key; 0 is success. */
	public static int putConfig(String name, int source, String key, ConfigValue value) {
		ConfigValue copy = new ConfigValue();
		copy.setIntValue(value.getIntValue());
		copy.setBoolValue(value.getBoolValue());
		DeviceStore.<ConfigValue>map(name).put(source + "." + key, copy);
		return 0;
	}

	/** Fills out from the keyed config store name; -1 for a key never set. */
	public static int getConfig(String name, int source, String key, ConfigValue out) {
		ConfigValue value = DeviceStore.<ConfigValue>map(name).get(source + "." + key);
		if (value == null) {
			return -1;
		}
		out.setIntValue(value.getIntValue());
		out.setBoolValue(value.getBoolValue());
		return 0;
	}

	/** Posts event msg from the chip's thread, as the driver does. */
	public static void post(int msg, Object event) {
		later(0, () -> EventNotify.onEventNotify(msg, event));
	}

	/** Runs work on the chip's thread after delayMillis. */
	public static synchronized void later(long delayMillis, Runnable work) {
		chip.schedule(() -> {
			try {
				work.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, delayMillis, TimeUnit.MILLISECONDS);
	}

	public static synchronized void reset() {
		values.clear();
		chip.shutdownNow();
		chip = Executors.newSingleThreadScheduledExecutor();
	}
}
