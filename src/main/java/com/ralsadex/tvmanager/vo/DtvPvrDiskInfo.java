/*
 * Two path strings cross dev path first, then mount path; either may be null, which Parcel's
 * string write and read carry through as null.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The disk that PVR and timeshift record to.
 */
public class DtvPvrDiskInfo implements Parcelable {
	public String devPath;
	public String mountPath;

	public DtvPvrDiskInfo() {
	}

	/**
	 * Same order as writeToParcel; swapping the reads would exchange the two paths silently, since
	 * both are strings.
	 */
	private DtvPvrDiskInfo(Parcel in) {
		devPath = in.readString();
		mountPath = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(devPath);
		dest.writeString(mountPath);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DtvPvrDiskInfo> CREATOR = new Creator<DtvPvrDiskInfo>() {
		@Override
		public DtvPvrDiskInfo createFromParcel(Parcel in) {
			return new DtvPvrDiskInfo(in);
		}

		@Override
		public DtvPvrDiskInfo[] newArray(int size) {
			return new DtvPvrDiskInfo[size];
		}
	};
}
