/*
 * Usage locations as a ParcelableEnum: home, shop, then EN_MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLLocation implements ParcelableEnum {
	EN_HOME,
	EN_SHOP,
	EN_MAX;

	public static final Creator<EnTCLLocation> CREATOR = ParcelableEnum.creator(EnTCLLocation.class);
}
