/*
 * Wraps one EpgEventInfo so it can cross a Parcel. writeTypedObject and readTypedObject record
 * whether a value is present, so a null event survives the round trip as null instead of failing.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The present or the following EPG event of a channel. epgEventInfo stays null when there is
 * no such event.
 */
public class PresentFollowingEventInfo implements Parcelable {
	public EpgEventInfo epgEventInfo;

	public PresentFollowingEventInfo() {
	}

	private PresentFollowingEventInfo(Parcel in) {
		// Depends on EpgEventInfo.CREATOR reading in the same order that EpgEventInfo writes.
		epgEventInfo = in.readTypedObject(EpgEventInfo.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedObject(epgEventInfo, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PresentFollowingEventInfo> CREATOR = new Creator<PresentFollowingEventInfo>() {
		@Override
		public PresentFollowingEventInfo createFromParcel(Parcel in) {
			return new PresentFollowingEventInfo(in);
		}

		@Override
		public PresentFollowingEventInfo[] newArray(int size) {
			return new PresentFollowingEventInfo[size];
		}
	};
}
