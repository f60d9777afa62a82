/*
 * Messages to DBC as a ParcelableEnum, five kinds with EN_TCL_MSG_TO_DBC_DEFAULT last at ordinal
 * 4.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLMsgToDBC implements ParcelableEnum {
	EN_TCL_MSG_TO_DBC_GRAPHIC,
	EN_TCL_MSG_TO_DBC_TV,
	EN_TCL_MSG_TO_DBC_NO_SIGNAL,
	EN_TCL_MSG_TO_DBC_HAS_SIGNAL,
	EN_TCL_MSG_TO_DBC_DEFAULT;

	public static final Creator<EnTCLMsgToDBC> CREATOR = ParcelableEnum.creator(EnTCLMsgToDBC.class);
}
