/*
 * Public fields cross in the order chName, chNum, fileName, path, proName, recordDate. The private
 * Parcel constructor reads that order back, and any null string stays null.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The file of a PVR recording or of the timeshift playback.
 */
public class DtvPvrFileProperty implements Parcelable {
	public String chName;
	/**
	 * Sent as an int; 0 is what an unset number reads as.
	 */
	public int chNum;
	public String fileName;
	public String path;
	public String proName;
	public String recordDate;

	public DtvPvrFileProperty() {
	}

	/**
	 * Five of the six fields are strings, so reordering two of them would not fail; it would
	 * quietly swap their values.
	 */
	private DtvPvrFileProperty(Parcel in) {
		chName = in.readString();
		chNum = in.readInt();
		fileName = in.readString();
		path = in.readString();
		proName = in.readString();
		recordDate = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(chName);
		dest.writeInt(chNum);
		dest.writeString(fileName);
		dest.writeString(path);
		dest.writeString(proName);
		dest.writeString(recordDate);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DtvPvrFileProperty> CREATOR = new Creator<DtvPvrFileProperty>() {
		@Override
		public DtvPvrFileProperty createFromParcel(Parcel in) {
			return new DtvPvrFileProperty(in);
		}

		@Override
		public DtvPvrFileProperty[] newArray(int size) {
			return new DtvPvrFileProperty[size];
		}
	};
}
