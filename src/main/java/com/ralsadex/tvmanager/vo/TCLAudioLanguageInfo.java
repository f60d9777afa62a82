package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio language info returned by getAudioLanguageInfo_native. No field is read or written anywhere in the Java
 * code, so the class holds none.
 */
public class TCLAudioLanguageInfo implements Parcelable {

	public TCLAudioLanguageInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Creator<TCLAudioLanguageInfo> CREATOR = new Creator<TCLAudioLanguageInfo>() {
		@Override
		public TCLAudioLanguageInfo createFromParcel(Parcel in) {
			return new TCLAudioLanguageInfo();
		}

		@Override
		public TCLAudioLanguageInfo[] newArray(int size) {
			return new TCLAudioLanguageInfo[size];
		}
	};
}
