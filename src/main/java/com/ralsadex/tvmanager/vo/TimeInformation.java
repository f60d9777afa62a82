/*
 * Parcels a time of day as three ints in hour, minute, second order. Neither side checks ranges,
 * so a value such as 25 for hour crosses unchanged.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A time of day: the current time or a power on/off timer.
 */
public class TimeInformation implements Parcelable {
	public int hour;
	public int minute;
	public int second;

	public TimeInformation() {
	}

	/**
	 * Mirrors writeToParcel. Changing one order without the other would swap the fields on
	 * arrival.
	 */
	private TimeInformation(Parcel in) {
		hour = in.readInt();
		minute = in.readInt();
		second = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(hour);
		dest.writeInt(minute);
		dest.writeInt(second);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<TimeInformation> CREATOR = new Creator<TimeInformation>() {
		@Override
		public TimeInformation createFromParcel(Parcel in) {
			return new TimeInformation(in);
		}

		@Override
		public TimeInformation[] newArray(int size) {
			return new TimeInformation[size];
		}
	};
}
