/*
 * Recorded-media sort orders as a ParcelableEnum: by name, by date, then EN_ORDER_MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLDtvPvrMediaSortType implements ParcelableEnum {
	EN_ORDER_NAME,
	EN_ORDER_DATE,
	EN_ORDER_MAX;

	public static final Creator<EnTCLDtvPvrMediaSortType> CREATOR = ParcelableEnum.creator(EnTCLDtvPvrMediaSortType.class);
}
