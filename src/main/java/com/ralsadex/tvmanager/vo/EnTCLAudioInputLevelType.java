/*
 * Audio input level types as a ParcelableEnum, one for the MP3 input and one for the microphone
 * input.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLAudioInputLevelType implements ParcelableEnum {
	EN_TCL_AUD_PREMIXER_KTV_MP3_IN,
	EN_TCL_AUD_PREMIXER_KTV_MIC_IN;

	public static final Creator<EnTCLAudioInputLevelType> CREATOR = ParcelableEnum.creator(EnTCLAudioInputLevelType.class);
}
