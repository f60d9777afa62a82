package com.ralsadex.tvmanager.vo;

public enum EnTCLPQDemoMode implements ParcelableEnum {
	EN_TCL_DEMO_OFF;

	public static final Creator<EnTCLPQDemoMode> CREATOR = ParcelableEnum.creator(EnTCLPQDemoMode.class);
}
