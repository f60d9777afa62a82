package com.ralsadex.tvmanager.vo;

public enum EnTCLDolbyAudioInfo implements ParcelableEnum {
	EN_TCL_NONE;

	public static final Creator<EnTCLDolbyAudioInfo> CREATOR = ParcelableEnum.creator(EnTCLDolbyAudioInfo.class);
}
