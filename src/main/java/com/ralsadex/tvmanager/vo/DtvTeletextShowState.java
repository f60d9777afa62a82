/*
 * Carries the three teletext show-state ints across a Parcel. The public no-arg constructor serves
 * the sender, and CREATOR rebuilds copies through the private Parcel constructor.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The teletext show states: reveal, subpage cycle and news flash.
 */
public class DtvTeletextShowState implements Parcelable {
	public int reVealState;
	public int cycleSubPageState;
	public int newsFlashState;

	public DtvTeletextShowState() {
	}

	private DtvTeletextShowState(Parcel in) {
		// Fields are read back by position with no tags, so this order must match writeToParcel
		// exactly: reveal, cycle subpage, then news flash.
		reVealState = in.readInt();
		cycleSubPageState = in.readInt();
		newsFlashState = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(reVealState);
		dest.writeInt(cycleSubPageState);
		dest.writeInt(newsFlashState);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DtvTeletextShowState> CREATOR = new Creator<DtvTeletextShowState>() {
		@Override
		public DtvTeletextShowState createFromParcel(Parcel in) {
			return new DtvTeletextShowState(in);
		}

		@Override
		public DtvTeletextShowState[] newArray(int size) {
			return new DtvTeletextShowState[size];
		}
	};
}
