/*
 * Both ints are set in the constructor and cross as two ints, count first. CREATOR reads them back
 * in that order and calls the same constructor, so there is no no-argument form.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Number of DTV audio languages and the index of the current one.
 */
public class AudioLangInfo implements Parcelable {
	public int audioLangNum;
	/**
	 * Not checked against audioLangNum; a zero count with index 0 is passed on as is.
	 */
	public int currentAudioIndex;

	public AudioLangInfo(int audioLangNum, int currentAudioIndex) {
		this.audioLangNum = audioLangNum;
		this.currentAudioIndex = currentAudioIndex;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(audioLangNum);
		dest.writeInt(currentAudioIndex);
	}

	public static final Creator<AudioLangInfo> CREATOR = new Creator<AudioLangInfo>() {
		@Override
		public AudioLangInfo createFromParcel(Parcel in) {
			int audioLangNum = in.readInt();
			int currentAudioIndex = in.readInt();
			return new AudioLangInfo(audioLangNum, currentAudioIndex);
		}

		@Override
		public AudioLangInfo[] newArray(int size) {
			return new AudioLangInfo[size];
		}
	};
}
