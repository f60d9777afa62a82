/*
 * The two flags cross Binder with Parcel's boolean read and write, in the order autoPowerOn then
 * autoStandby; the no-argument constructor leaves both false.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CEC settings: auto power on and auto standby.
 */
public class CecConfigInfo implements Parcelable {
	public boolean autoPowerOn;
	public boolean autoStandby;

	public CecConfigInfo() {
	}

	/**
	 * Reads in the same order writeToParcel writes; swapping either side would exchange the two
	 * settings.
	 */
	private CecConfigInfo(Parcel in) {
		autoPowerOn = in.readBoolean();
		autoStandby = in.readBoolean();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeBoolean(autoPowerOn);
		dest.writeBoolean(autoStandby);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CecConfigInfo> CREATOR = new Creator<CecConfigInfo>() {
		@Override
		public CecConfigInfo createFromParcel(Parcel in) {
			return new CecConfigInfo(in);
		}

		@Override
		public CecConfigInfo[] newArray(int size) {
			return new CecConfigInfo[size];
		}
	};
}
