/*
 * Mixed dimming modes as a ParcelableEnum: off at ordinal 0, on at 1 and normal at 2.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLMixedDimmingMode implements ParcelableEnum {
	EN_TCL_MIXED_DIMMING_MODE_OFF,
	EN_TCL_MIXED_DIMMING_MODE_ON,
	EN_TCL_MIXED_DIMMING_MODE_NORMAL;

	public static final Creator<EnTCLMixedDimmingMode> CREATOR = ParcelableEnum.creator(EnTCLMixedDimmingMode.class);
}
