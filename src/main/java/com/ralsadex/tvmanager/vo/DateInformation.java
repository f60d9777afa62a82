/*
 * Seven public ints cross in the fixed order year, month, day, weekday, hour, minute, second. The
 * no-argument constructor leaves all of them 0, and nothing checks ranges or that weekday fits the
 * date.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date with its time of day and weekday, as the alarm proxy reads and sets the clock.
 */
public class DateInformation implements Parcelable {
	public int year;
	public int month;
	public int day;
	public int weekday;
	public int hour;
	public int minute;
	public int second;

	public DateInformation() {
	}

	/**
	 * Reads back in the writeToParcel order; a new field has to be added at the same place on both
	 * sides.
	 */
	private DateInformation(Parcel in) {
		year = in.readInt();
		month = in.readInt();
		day = in.readInt();
		weekday = in.readInt();
		hour = in.readInt();
		minute = in.readInt();
		second = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(year);
		dest.writeInt(month);
		dest.writeInt(day);
		dest.writeInt(weekday);
		dest.writeInt(hour);
		dest.writeInt(minute);
		dest.writeInt(second);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DateInformation> CREATOR = new Creator<DateInformation>() {
		@Override
		public DateInformation createFromParcel(Parcel in) {
			return new DateInformation(in);
		}

		@Override
		public DateInformation[] newArray(int size) {
			return new DateInformation[size];
		}
	};
}
