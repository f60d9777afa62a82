/*
 * Carries one int index across a Parcel. CREATOR makes an instance with the public no-argument
 * constructor and fills index from the single int that writeToParcel wrote.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio language info returned by getAudioLanguageInfo_native: the index last given to setAudioLanguageInfo.
 */
public class TCLAudioLanguageInfo implements Parcelable {
	/**
	 * Stays 0 when an instance is built without being read from a Parcel.
	 */
	public int index;

	public TCLAudioLanguageInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(index);
	}

	public static final Creator<TCLAudioLanguageInfo> CREATOR = new Creator<TCLAudioLanguageInfo>() {
		@Override
		public TCLAudioLanguageInfo createFromParcel(Parcel in) {
			TCLAudioLanguageInfo value = new TCLAudioLanguageInfo();
			value.index = in.readInt();
			return value;
		}

		@Override
		public TCLAudioLanguageInfo[] newArray(int size) {
			return new TCLAudioLanguageInfo[size];
		}
	};
}
