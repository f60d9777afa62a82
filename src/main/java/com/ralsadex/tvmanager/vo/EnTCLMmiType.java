/*
 * MMI screen types as a ParcelableEnum: menu or enquiry.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLMmiType implements ParcelableEnum {
	EN_TCL_MENU,
	EN_TCL_ENQ;

	public static final Creator<EnTCLMmiType> CREATOR = ParcelableEnum.creator(EnTCLMmiType.class);
}
