/*
 * Public fields cross as an int, a string, then three ints. The private Parcel constructor mirrors
 * writeToParcel, and a null devName survives the trip as null.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device on the CEC bus.
 */
public class CecDeviceInfo implements Parcelable {
	public int devNum;
	public String devName;
	public int devType;
	public int devLogAddr;
	public int devPhyAddr;

	public CecDeviceInfo() {
	}

	/**
	 * Order must match writeToParcel exactly: devName sits between two ints, so moving it would
	 * misread every later field.
	 */
	private CecDeviceInfo(Parcel in) {
		devNum = in.readInt();
		devName = in.readString();
		devType = in.readInt();
		devLogAddr = in.readInt();
		devPhyAddr = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(devNum);
		dest.writeString(devName);
		dest.writeInt(devType);
		dest.writeInt(devLogAddr);
		dest.writeInt(devPhyAddr);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CecDeviceInfo> CREATOR = new Creator<CecDeviceInfo>() {
		@Override
		public CecDeviceInfo createFromParcel(Parcel in) {
			return new CecDeviceInfo(in);
		}

		@Override
		public CecDeviceInfo[] newArray(int size) {
			return new CecDeviceInfo[size];
		}
	};
}
