package com.ralsadex.device;

import com.ralsadex.tvapi.listener.EventNotify;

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
