/*
 * Crosses Binder as two strings and a long. The private Parcel constructor reads name, path, then
 * size, matching writeToParcel, and a null string stays null.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recorded file of the PVR player's play list.
 */
public class DtvPvrMediaFileInfo implements Parcelable {
	public String name;
	public String path;
	public long sizeInByte;

	public DtvPvrMediaFileInfo() {
	}

	private DtvPvrMediaFileInfo(Parcel in) {
		name = in.readString();
		path = in.readString();
		// Must stay readLong to match writeLong, or the eight-byte size would not come back whole.
		sizeInByte = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(path);
		dest.writeLong(sizeInByte);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DtvPvrMediaFileInfo> CREATOR = new Creator<DtvPvrMediaFileInfo>() {
		@Override
		public DtvPvrMediaFileInfo createFromParcel(Parcel in) {
			return new DtvPvrMediaFileInfo(in);
		}

		@Override
		public DtvPvrMediaFileInfo[] newArray(int size) {
			return new DtvPvrMediaFileInfo[size];
		}
	};
}
