/*
 * Picture-in-picture results as a ParcelableEnum: not supported at 0 and success at 1.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLPipReturn implements ParcelableEnum {
	EN_TCL_PIP_NOT_SUPPORT,
	EN_TCL_PIP_SUCCESS;

	public static final Creator<EnTCLPipReturn> CREATOR = ParcelableEnum.creator(EnTCLPipReturn.class);
}
