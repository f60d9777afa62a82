/*
 * The four scalar fields cross first. The service list follows as a typed list, written with each
 * DtvSubtitleMenuService's own writeToParcel and rebuilt through its CREATOR, and the reader must
 * follow the same order.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The subtitle state of the current DTV program and its subtitle services.
 * subtitleServices stays null until the proxy fills it.
 */
public class DtvSubtitleInfo implements Parcelable {
	public int currentSubtitleIndex;
	public boolean subtitleOn;
	/**
	 * Set apart from the list; nothing checks it against subtitleServices.size().
	 */
	public int subtitleServiceNumber;
	public int ttxstate;
	public List<DtvSubtitleMenuService> subtitleServices;

	public DtvSubtitleInfo() {
	}

	private DtvSubtitleInfo(Parcel in) {
		currentSubtitleIndex = in.readInt();
		subtitleOn = in.readBoolean();
		subtitleServiceNumber = in.readInt();
		ttxstate = in.readInt();
		// A null list was written as a -1 marker by writeTypedList and comes back as null here, so
		// readers must still check for null.
		subtitleServices = in.createTypedArrayList(DtvSubtitleMenuService.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(currentSubtitleIndex);
		dest.writeBoolean(subtitleOn);
		dest.writeInt(subtitleServiceNumber);
		dest.writeInt(ttxstate);
		dest.writeTypedList(subtitleServices, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DtvSubtitleInfo> CREATOR = new Creator<DtvSubtitleInfo>() {
		@Override
		public DtvSubtitleInfo createFromParcel(Parcel in) {
			return new DtvSubtitleInfo(in);
		}

		@Override
		public DtvSubtitleInfo[] newArray(int size) {
			return new DtvSubtitleInfo[size];
		}
	};
}
