/*
 * Service types as a ParcelableEnum. Ordinals follow the service type codes, so EN_TCL_RADIO is 2
 * and EN_TCL_MAX sits at 5.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = ChannelCommon.SERVICE_TYPE_* (0..4). */
public enum EnTCLMemberServiceType implements ParcelableEnum {
	EN_TCL_ATV,
	EN_TCL_DTV,
	EN_TCL_RADIO,
	EN_TCL_DATA,
	EN_TCL_INVALID,
	EN_TCL_MAX;

	public static final Creator<EnTCLMemberServiceType> CREATOR = ParcelableEnum.creator(EnTCLMemberServiceType.class);
}
