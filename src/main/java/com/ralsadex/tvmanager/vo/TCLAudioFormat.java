/*
 * Sends a single int audio format across a Parcel. There is no Parcel constructor, so CREATOR
 * builds an empty instance and sets the field itself.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio format returned by getAudioFormat_native: the format last given to setAudioFormat.
 */
public class TCLAudioFormat implements Parcelable {
	public int format;

	public TCLAudioFormat() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(format);
	}

	public static final Creator<TCLAudioFormat> CREATOR = new Creator<TCLAudioFormat>() {
		@Override
		public TCLAudioFormat createFromParcel(Parcel in) {
			// Reads the one int that writeToParcel writes.
			TCLAudioFormat value = new TCLAudioFormat();
			value.format = in.readInt();
			return value;
		}

		@Override
		public TCLAudioFormat[] newArray(int size) {
			return new TCLAudioFormat[size];
		}
	};
}
