/*
 * Teletext decoding language groups as a ParcelableEnum. Five groups take ordinals 0 to 4, and
 * EN_TCL_TELETEXT_LANG_MAX takes 5.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLDecPageLanguage implements ParcelableEnum {
	EN_TCL_TELETEXT_LANG_WEST,
	EN_TCL_TELETEXT_LANG_EAST,
	EN_TCL_TELETEXT_LANG_RUSSIAN,
	EN_TCL_TELETEXT_LANG_ARABIC,
	EN_TCL_TELETEXT_LANG_FARSI,
	EN_TCL_TELETEXT_LANG_MAX;

	public static final Creator<EnTCLDecPageLanguage> CREATOR = ParcelableEnum.creator(EnTCLDecPageLanguage.class);
}
