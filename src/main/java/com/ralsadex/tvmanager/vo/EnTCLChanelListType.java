/*
 * Channel list filters as a ParcelableEnum. The ordinal follows the channel type code, so
 * favorites is 5 and EN_CHANNEL_ALL_COMPLETE is 6.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = ChannelCommon.TYPE_CHANNEL_* (0..6). */
public enum EnTCLChanelListType implements ParcelableEnum {
	EN_CHANNEL_ALL,
	EN_CHANNEL_DIGITAL,
	EN_CHANNEL_ANALOGUE,
	EN_CHANNEL_RADIO,
	EN_CHANNEL_FREE,
	EN_CHANNEL_FAVORITES,
	EN_CHANNEL_ALL_COMPLETE;

	public static final Creator<EnTCLChanelListType> CREATOR = ParcelableEnum.creator(EnTCLChanelListType.class);
}
