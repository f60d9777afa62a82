/*
 * Australian region choices as a ParcelableEnum. Seven regions take ordinals 0 to 6 and
 * EN_TCL_AUSTRALIA_REGION_MAX takes 7, so it equals the region count.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLAustraliaRegion implements ParcelableEnum {
	EN_TCL_AUSTRALIA_REGION_NSW_OR_ACT,
	EN_TCL_AUSTRALIA_REGION_VIC,
	EN_TCL_AUSTRALIA_REGION_QLD,
	EN_TCL_AUSTRALIA_REGION_SA,
	EN_TCL_AUSTRALIA_REGION_WA,
	EN_TCL_AUSTRALIA_REGION_TAS,
	EN_TCL_AUSTRALIA_REGION_NT,
	EN_TCL_AUSTRALIA_REGION_MAX;

	public static final Creator<EnTCLAustraliaRegion> CREATOR = ParcelableEnum.creator(EnTCLAustraliaRegion.class);
}
