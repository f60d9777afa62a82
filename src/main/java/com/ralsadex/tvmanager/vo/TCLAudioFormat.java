package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio format returned by getAudioFormat_native. No field is read or written anywhere in the Java
 * code, so the class holds none.
 */
public class TCLAudioFormat implements Parcelable {

	public TCLAudioFormat() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Creator<TCLAudioFormat> CREATOR = new Creator<TCLAudioFormat>() {
		@Override
		public TCLAudioFormat createFromParcel(Parcel in) {
			return new TCLAudioFormat();
		}

		@Override
		public TCLAudioFormat[] newArray(int size) {
			return new TCLAudioFormat[size];
		}
	};
}
