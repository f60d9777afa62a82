/*
 * Crosses Binder as name and path strings followed by year, month and day ints. The private Parcel
 * constructor reads them back in that order, and a null string stays null.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Details of one recorded file: its name, path and recording date.
 */
public class DtvPvrMediaVideoDetail implements Parcelable {
	public String name;
	public String path;
	public int year;
	public int month;
	public int day;

	public DtvPvrMediaVideoDetail() {
	}

	/**
	 * No date check on the way in: a month of 13 written by the sender is read back as 13.
	 */
	private DtvPvrMediaVideoDetail(Parcel in) {
		name = in.readString();
		path = in.readString();
		year = in.readInt();
		month = in.readInt();
		day = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(path);
		dest.writeInt(year);
		dest.writeInt(month);
		dest.writeInt(day);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DtvPvrMediaVideoDetail> CREATOR = new Creator<DtvPvrMediaVideoDetail>() {
		@Override
		public DtvPvrMediaVideoDetail createFromParcel(Parcel in) {
			return new DtvPvrMediaVideoDetail(in);
		}

		@Override
		public DtvPvrMediaVideoDetail[] newArray(int size) {
			return new DtvPvrMediaVideoDetail[size];
		}
	};
}
