/*
 * Languages as a ParcelableEnum. Since the ordinal is the native id, EN_TCL_LANGUAGE_CHINESE
 * travels as 1.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = the native language id. */
public enum EnTCLLanguage implements ParcelableEnum {
	EN_TCL_LANGUAGE_ENGLISH,
	EN_TCL_LANGUAGE_CHINESE,
	EN_TCL_LANGUAGE_MAX;

	public static final Creator<EnTCLLanguage> CREATOR = ParcelableEnum.creator(EnTCLLanguage.class);
}
