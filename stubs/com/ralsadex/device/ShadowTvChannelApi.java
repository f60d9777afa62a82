package com.ralsadex.device;

import com.ralsadex.tvapi.common.TvChannelApi;
import com.ralsadex.tvapi.model.ChannelInfo;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's channel database behind TvChannelApi: one channel list per db id
 * (0 ATV, 1 DVB-C, 2 DTMB, 3 DVB-T, 4 ATSC, 5 DVB-T2), filled by scans or through addChannel.
 */
@Implements(TvChannelApi.class)
public class ShadowTvChannelApi {

	/** Puts a channel into the set's list of dbId. */
	public static void addChannel(int dbId, ChannelInfo channel) {
		channel.setchannelDBId((byte) dbId);
		DeviceStore.<ChannelInfo>list("channels." + dbId).add(channel);
	}

	@Implementation
	protected static int getChannelList_native(int dbId, List<ChannelInfo> chList) {
		chList.addAll(DeviceStore.<ChannelInfo>list("channels." + dbId));
		return 0;
	}
}
