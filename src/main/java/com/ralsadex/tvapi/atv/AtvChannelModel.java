/*
 * Lazily created single instance of the ATV channel API. It fills its own channelList from the ATV
 * database through the inherited getChannelList and asks for the current ATV program index. The
 * index result is not kept or returned.
 */
package com.ralsadex.tvapi.atv;

import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.model.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class AtvChannelModel extends AtvChannelApi {
	private static AtvChannelModel sInstance;
	/**
	 * Reused list handed to getChannelList each time getAtvChannelList runs.
	 */
	private List<ChannelInfo> channelList = new ArrayList<>();

	protected AtvChannelModel() {
		log("AtvChannelModel.......");
		log("AtvChannelModel...");
	}

	public static AtvChannelModel getInstance() {
		if (sInstance == null) {
			synchronized (AtvChannelModel.class) {
				if (sInstance == null) {
					sInstance = new AtvChannelModel();
				}
			}
		}
		return sInstance;
	}

	public void getAtvChannelList() {

		getChannelList(ChannelCommon.DB_ID_ATV, channelList);
	}

	public void checkHideProgramDown() {

	}

	public void getAtvCurProgramIndex() {
		getCurProgramIndex(ChannelCommon.DB_ID_ATV);
	}
}
