/*
 * Parcels one booking reminder. Each of its four enum fields becomes an ordinal through ord and is
 * restored through of, with -1 standing for null. The read and write orders must match field for
 * field, including the two strings, because Parcel data carries no names. The start time travels
 * as six separate ints rather than one timestamp, followed by weekday and duration.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One booking reminder (a scheduled program), as TvChannelProxy exchanges it with clients.
 * Enum fields stay null until set; the proxy needs bookingMode, bookingRepeatMode, serviceType
 * and tunerMode set when a client adds or replaces an item.
 */
public class ScheduleInfo implements Parcelable {
	public int scheduleId;
	public EnTCLBookingMode bookingMode;
	public EnTCLBookingRepeatMode bookingRepeatMode;
	public EnTCLMemberServiceType serviceType;
	public EnTCLDtvType tunerMode;
	public int channelNum;
	public int channelIndex;
	public String channelName;
	public String programTitle;
	public int startTimeYear;
	public int startTimeMonth;
	public int startTimeDay;
	public int startTimeHour;
	public int startTimeMinute;
	public int startTimeSecond;
	public int weekday;
	public int duration;

	public ScheduleInfo() {
	}

	private ScheduleInfo(Parcel in) {
		scheduleId = in.readInt();
		// Each enum is decoded against its own values array. For example, an ordinal of 2 for
		// bookingRepeatMode yields EnTCLBookingRepeatMode.values()[2], and -1 yields null.
		bookingMode = of(EnTCLBookingMode.values(), in.readInt());
		bookingRepeatMode = of(EnTCLBookingRepeatMode.values(), in.readInt());
		serviceType = of(EnTCLMemberServiceType.values(), in.readInt());
		tunerMode = of(EnTCLDtvType.values(), in.readInt());
		channelNum = in.readInt();
		channelIndex = in.readInt();
		// Either string may be null; writeString and readString carry the null through unchanged.
		channelName = in.readString();
		programTitle = in.readString();
		startTimeYear = in.readInt();
		startTimeMonth = in.readInt();
		startTimeDay = in.readInt();
		startTimeHour = in.readInt();
		startTimeMinute = in.readInt();
		startTimeSecond = in.readInt();
		weekday = in.readInt();
		duration = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(scheduleId);
		dest.writeInt(ord(bookingMode));
		dest.writeInt(ord(bookingRepeatMode));
		dest.writeInt(ord(serviceType));
		dest.writeInt(ord(tunerMode));
		dest.writeInt(channelNum);
		dest.writeInt(channelIndex);
		dest.writeString(channelName);
		dest.writeString(programTitle);
		dest.writeInt(startTimeYear);
		dest.writeInt(startTimeMonth);
		dest.writeInt(startTimeDay);
		dest.writeInt(startTimeHour);
		dest.writeInt(startTimeMinute);
		dest.writeInt(startTimeSecond);
		dest.writeInt(weekday);
		dest.writeInt(duration);
	}

	/** An enum as its ordinal, -1 for null. */
	private static int ord(Enum<?> e) {
		return e == null ? -1 : e.ordinal();
	}

	/** The reverse of {@link #ord}. */
	private static <E> E of(E[] values, int i) {
		// Any negative index gives null. An index at or beyond values.length throws
		// ArrayIndexOutOfBoundsException instead of returning null.
		return i < 0 ? null : values[i];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ScheduleInfo> CREATOR = new Creator<ScheduleInfo>() {
		@Override
		public ScheduleInfo createFromParcel(Parcel in) {
			return new ScheduleInfo(in);
		}

		@Override
		public ScheduleInfo[] newArray(int size) {
			return new ScheduleInfo[size];
		}
	};
}
