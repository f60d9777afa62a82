/*
 * Sound scenes as a ParcelableEnum: EN_TCL_DESKTOP or EN_TCL_HANGUP.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLSoundScene implements ParcelableEnum {
	EN_TCL_DESKTOP,
	EN_TCL_HANGUP;

	public static final Creator<EnTCLSoundScene> CREATOR = ParcelableEnum.creator(EnTCLSoundScene.class);
}
