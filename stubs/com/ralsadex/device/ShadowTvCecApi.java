package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvCecApi;
import com.ralsadex.tvapi.model.CecConfigInfo;
import com.ralsadex.tvapi.model.CecDeviceInfo;
import com.ralsadex.tvapi.model.TvCecEvent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's CEC bus behind TvCecApi: settings as set, the devices put on the bus,
 * the commands sent to them, and event 15 when a device changes (plugged 1159, power 1151, audio 1253).
 */
@Implements(TvCecApi.class)
public class ShadowTvCecApi {
	private static final int TV_CEC_EVENT = 15;
	private static final int AUDIO_SYSTEM = 5;

	/** Puts a device on the bus (type 5: an ARC audio system); returns its number. */
	public static int plugDevice(int logAddr, int phyAddr, int type, String name) {
		List<CecDeviceInfo> devices = DeviceStore.list("cec.devices");
		CecDeviceInfo dev = new CecDeviceInfo();
		dev.setDevNum(devices.size());
		dev.setDevLogAddr(logAddr);
		dev.setDevPhyAddr(phyAddr);
		dev.setDevType(type);
		dev.setDevName(name);
		devices.add(dev);
		DeviceStore.post(TV_CEC_EVENT, new TvCecEvent(1159, dev.getDevNum(), logAddr));
		return dev.getDevNum();
	}

	/** The audio system on the bus reports its mute and volume. */
	public static void audioStatus(boolean mute, int volume) {
		DeviceStore.put("cec.mute", mute);
		DeviceStore.put("cec.volume", volume);
		DeviceStore.post(TV_CEC_EVENT, new TvCecEvent(1253, mute ? 1 : 0, volume));
	}

	/** The commands the set sent on the bus, oldest first ("key 65", "on 0", "standby 0", "pvr true"). */
	public static List<String> sent() {
		return DeviceStore.list("cec.sent");
	}

	private static CecDeviceInfo audioSystem() {
		for (CecDeviceInfo dev : DeviceStore.<CecDeviceInfo>list("cec.devices")) {
			if (dev.getDevType() == AUDIO_SYSTEM) {
				return dev;
			}
		}
		return null;
	}

	private static void power(int devNum, int on) {
		if (devNum >= 0 && devNum < DeviceStore.list("cec.devices").size()) {
			sent().add((on == 1 ? "on " : "standby ") + devNum);
			DeviceStore.post(TV_CEC_EVENT, new TvCecEvent(1151, devNum, on));
		}
	}

	@Implementation
	protected void setCecConfiguration_natvie(CecConfigInfo cecConfigInfo) {
		CecConfigInfo copy = new CecConfigInfo();
		copy.setAutoPowerOn(cecConfigInfo.getAutoPowerOn());
		copy.setAutoStandby(cecConfigInfo.getAutoStandby());
		DeviceStore.put("cec.config", copy);
	}

	@Implementation
	protected CecConfigInfo getCecConfiguration_native() {
		return DeviceStore.get("cec.config", new CecConfigInfo());
	}

	@Implementation
	protected void cecPassThrough_native(int keyCode) {
		sent().add("key " + keyCode);
	}

	@Implementation
	protected int getCecDeviceTotalNum_native() {
		return DeviceStore.list("cec.devices").size();
	}

	@Implementation
	protected List<CecDeviceInfo> getCecDeviceInfo_native() {
		return new ArrayList<>(DeviceStore.<CecDeviceInfo>list("cec.devices"));
	}

	@Implementation
	protected void cecPowerOnDeviceByNum_native(int devNum) {
		power(devNum, 1);
	}

	@Implementation
	protected void cecStandbyDeviceByNum_native(int devNum) {
		power(devNum, 0);
	}

	@Implementation
	protected boolean getCecAmplifierStatus_native(int devNum) {
		return DeviceStore.get("cec.amplifier." + devNum, false);
	}

	@Implementation
	protected void setCecAmplifierStatus_native(int devNum, boolean status) {
		DeviceStore.put("cec.amplifier." + devNum, status);
	}

	@Implementation
	protected void switchPvrRecordingToCec_native(boolean sw) {
		sent().add("pvr " + sw);
	}

	@Implementation
	protected void setTLinkEnable_native(boolean enable) {
		DeviceStore.put("cec.tlink", enable);
	}

	@Implementation
	protected boolean getTLinkEnable_native() {
		return DeviceStore.get("cec.tlink", false);
	}

	@Implementation
	protected int getId_native() {
		CecDeviceInfo audio = audioSystem();
		return audio == null ? -1 : audio.getDevLogAddr();
	}

	@Implementation
	protected boolean isSupportARC_native() {
		return audioSystem() != null;
	}

	@Implementation
	protected boolean isMute_native() {
		return DeviceStore.get("cec.mute", false);
	}

	@Implementation
	protected int getVolume_native() {
		return DeviceStore.get("cec.volume", 0);
	}
}
