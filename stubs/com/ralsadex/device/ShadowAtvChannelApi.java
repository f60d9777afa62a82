package com.ralsadex.device;

import com.ralsadex.tvapi.atv.AtvChannelApi;
import com.ralsadex.tvapi.model.AtvChannelInfo;
import com.ralsadex.tvapi.model.ChannelInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's ATV natives behind AtvChannelApi: the colour system, sound system and
 * AFT kept on the ATV channel (an AtvChannelInfo in db 0) of a number, the tuned frequency, saving.
 */
@Implements(AtvChannelApi.class)
public class ShadowAtvChannelApi {

	private static AtvChannelInfo atv(int number) {
		for (ChannelInfo ch : DeviceStore.<ChannelInfo>list("channels.0")) {
			if (ch.getChannelNumber() == number && ch instanceof AtvChannelInfo) {
				return (AtvChannelInfo) ch;
			}
		}
		return null;
	}

	@Implementation
	protected static int getAftEnabled_native(int num) {
		AtvChannelInfo ch = atv(num);
		return ch == null ? -1 : ch.getAftStatus() ? 1 : 0;
	}

	@Implementation
	protected static int getAtvFrequency_native() {
		return DeviceStore.get("channel.atvFreq", -1);
	}

	@Implementation
	protected static int setVideoStandard_native(int number, int videoStandard) {
		AtvChannelInfo ch = atv(number);
		if (ch == null) {
			return -1;
		}
		ch.setColorSys(videoStandard);
		return 0;
	}

	@Implementation
	protected static int getVideoStandard_native(int number) {
		AtvChannelInfo ch = atv(number);
		return ch == null ? -1 : ch.getColorSys();
	}

	@Implementation
	protected static int setAudioStandard_native(int number, int audioStandard) {
		AtvChannelInfo ch = atv(number);
		if (ch == null) {
			return -1;
		}
		ch.setAudioSys(audioStandard);
		return 0;
	}

	@Implementation
	protected static int getAudioStandard_native(int number) {
		AtvChannelInfo ch = atv(number);
		return ch == null ? -1 : ch.getAudioSys();
	}

	/** Stores the tuned program under its number (a new ATV channel, or that number's channel). */
	@Implementation
	protected static int saveAtvProgram(ChannelInfo info) {
		if (info.getChannelNumber() < 1 || info.getFrequency() <= 0) {
			return -1;
		}
		AtvChannelInfo ch = atv(info.getChannelNumber());
		if (ch == null) {
			ch = new AtvChannelInfo();
			ch.setChannelId(ShadowTvChannelApi.newId());
			ch.setChannelNumber(info.getChannelNumber());
			ShadowTvChannelApi.addChannel(0, ch);
		}
		ch.setFrequency(info.getFrequency());
		ShadowTvChannelApi.postUpdate(0);
		return 0;
	}
}
