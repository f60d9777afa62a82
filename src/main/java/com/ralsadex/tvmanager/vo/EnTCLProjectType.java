/*
 * Project types as a ParcelableEnum, holding only EN_TCL_NONE.
 */
package com.ralsadex.tvmanager.vo;

/** No name is fixed by the code (TvPlayerProxy.getProjectType returns null). */
public enum EnTCLProjectType implements ParcelableEnum {
	EN_TCL_NONE;

	public static final Creator<EnTCLProjectType> CREATOR = ParcelableEnum.creator(EnTCLProjectType.class);
}
