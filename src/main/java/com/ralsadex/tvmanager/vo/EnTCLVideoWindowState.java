package com.ralsadex.tvmanager.vo;

public enum EnTCLVideoWindowState implements ParcelableEnum {
	EN_TCL_FULL;

	public static final Creator<EnTCLVideoWindowState> CREATOR = ParcelableEnum.creator(EnTCLVideoWindowState.class);
}
