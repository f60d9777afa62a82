/*
 * Moves one EPG event across a Parcel as thirteen public fields. writeToParcel and the private
 * Parcel constructor share one positional order, so a field added to one must be added at the same
 * place in the other.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One EPG event of a channel, as DtvEpgProxy hands it to clients. Times are in ms.
 */
public class EpgEventInfo implements Parcelable {
	public int channelIndex;
	public int eventId;
	public String name;
	public long startTime;
	public long endTime;
	/**
	 * durationTime is parceled on its own and never computed from startTime and endTime here, so
	 * it holds whatever the sender set.
	 */
	public long durationTime;
	public boolean isScrambled;
	public int parentalRating;
	/**
	 * parental_rate is an int separate from parentalRating; the two are written and read
	 * independently.
	 */
	public int parental_rate;
	public int genre;
	public boolean subtitle_state;
	public boolean teletext_state;
	public boolean hard_hearing_state;

	public EpgEventInfo() {
	}

	private EpgEventInfo(Parcel in) {
		channelIndex = in.readInt();
		eventId = in.readInt();
		name = in.readString();
		startTime = in.readLong();
		endTime = in.readLong();
		durationTime = in.readLong();
		// Parcel.readBoolean and writeBoolean need Android API level 29 or later.
		isScrambled = in.readBoolean();
		parentalRating = in.readInt();
		parental_rate = in.readInt();
		genre = in.readInt();
		subtitle_state = in.readBoolean();
		teletext_state = in.readBoolean();
		hard_hearing_state = in.readBoolean();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(channelIndex);
		dest.writeInt(eventId);
		dest.writeString(name);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeLong(durationTime);
		dest.writeBoolean(isScrambled);
		dest.writeInt(parentalRating);
		dest.writeInt(parental_rate);
		dest.writeInt(genre);
		dest.writeBoolean(subtitle_state);
		dest.writeBoolean(teletext_state);
		dest.writeBoolean(hard_hearing_state);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<EpgEventInfo> CREATOR = new Creator<EpgEventInfo>() {
		@Override
		public EpgEventInfo createFromParcel(Parcel in) {
			return new EpgEventInfo(in);
		}

		@Override
		public EpgEventInfo[] newArray(int size) {
			return new EpgEventInfo[size];
		}
	};
}
