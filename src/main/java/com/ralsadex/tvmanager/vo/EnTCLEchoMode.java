package com.ralsadex.tvmanager.vo;

public enum EnTCLEchoMode implements ParcelableEnum {
	;

	public static final Creator<EnTCLEchoMode> CREATOR = ParcelableEnum.creator(EnTCLEchoMode.class);
}
