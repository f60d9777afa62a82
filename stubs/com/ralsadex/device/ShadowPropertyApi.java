package com.ralsadex.device;

import com.ralsadex.utility.PropertyApi;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's property store behind PropertyApi: one string value per key.
 */
@Implements(PropertyApi.class)
public class ShadowPropertyApi {

	private static Map<String, String> store() {
		return DeviceStore.map("property.store");
	}

	@Implementation
	protected boolean set_native(String key, String value) {
		if (key == null || value == null) {
			return false;
		}
		store().put(key, value);
		return true;
	}

	@Implementation
	protected String get_native(String key, String defValue) {
		return store().getOrDefault(key, defValue);
	}

	@Implementation
	protected boolean remove_native(String key) {
		return store().remove(key) != null;
	}

	@Implementation
	protected boolean reset_native() {
		store().clear();
		return true;
	}
}
