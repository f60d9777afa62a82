package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvLockApi;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's parental lock behind TvLockApi: rating, PIN and locks as set; a
 * right PIN check unlocks the locked source now playing (player.source) until the locks change.
 */
@Implements(TvLockApi.class)
public class ShadowTvLockApi {

	@Implementation
	protected int getParentalControlRating_native() {
		return DeviceStore.get("lock.rating", 0);
	}

	@Implementation
	protected void setParentalControlRating_native(int rating) {
		DeviceStore.put("lock.rating", rating);
	}

	@Implementation
	protected int getSystemPassword_native() {
		return DeviceStore.get("lock.pin", 0);
	}

	@Implementation
	protected void setSystemPassword_native(int password) {
		DeviceStore.put("lock.pin", password);
	}

	@Implementation
	protected boolean checkSystemPassword_native(int password) {
		if (password != getSystemPassword_native()) {
			return false;
		}
		int source = DeviceStore.get("player.source", 0);
		if (isInputSourceLock_native(source)) {
			DeviceStore.<Integer>list("lock.tempUnlocked").add(source);
		}
		return true;
	}

	@Implementation
	protected void setSystemLock_native(boolean islock) {
		DeviceStore.put("lock.system", islock);
	}

	@Implementation
	protected boolean isSystemLock_native() {
		return DeviceStore.get("lock.system", false);
	}

	@Implementation
	protected void setFrontPanelLock_native(boolean islock) {
		DeviceStore.put("lock.frontPanel", islock);
	}

	@Implementation
	protected boolean isFrontPanelLock_native() {
		return DeviceStore.get("lock.frontPanel", false);
	}

	@Implementation
	protected void setInstallationLock_native(boolean islock) {
		DeviceStore.put("lock.installation", islock);
	}

	@Implementation
	protected boolean isInstallationLock_native() {
		return DeviceStore.get("lock.installation", false);
	}

	@Implementation
	protected void setInputSourceLock_native(int inputSource, boolean islock) {
		List<Integer> locked = DeviceStore.list("lock.sources");
		locked.remove((Integer) inputSource);
		if (islock) {
			locked.add(inputSource);
		}
		DeviceStore.<Integer>list("lock.tempUnlocked").remove((Integer) inputSource);
	}

	@Implementation
	protected boolean isInputSourceLock_native(int inputSource) {
		return DeviceStore.<Integer>list("lock.sources").contains(inputSource);
	}

	@Implementation
	protected boolean isInputSourceTempUnLock_native(int inputSource) {
		return DeviceStore.<Integer>list("lock.tempUnlocked").contains(inputSource);
	}

	@Implementation
	protected void cleanAllLock_native() {
		setSystemLock_native(false);
		setFrontPanelLock_native(false);
		setInstallationLock_native(false);
		DeviceStore.list("lock.sources").clear();
		DeviceStore.list("lock.tempUnlocked").clear();
	}
}
