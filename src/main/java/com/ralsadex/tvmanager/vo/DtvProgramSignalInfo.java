/*
 * Four public ints cross in the order quality, strength, subtitle, teletext. The private Parcel
 * constructor reads them back the same way, and the no-argument constructor leaves all of them at
 * 0.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DTV signal readings sent to clients; copied field by field from tvapi.model.SignalInfo.
 */
public class DtvProgramSignalInfo implements Parcelable {
	/**
	 * Lower-case name used as it stands; no range is enforced.
	 */
	public int signalquality;
	public int signalStrength;
	/**
	 * Kept as ints, not booleans, so whatever value the source held crosses unchanged.
	 */
	public int is_subtitle_on;
	public int is_teletext_on;

	public DtvProgramSignalInfo() {
	}

	private DtvProgramSignalInfo(Parcel in) {
		signalquality = in.readInt();
		signalStrength = in.readInt();
		is_subtitle_on = in.readInt();
		is_teletext_on = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(signalquality);
		dest.writeInt(signalStrength);
		dest.writeInt(is_subtitle_on);
		dest.writeInt(is_teletext_on);
	}

	public static final Creator<DtvProgramSignalInfo> CREATOR = new Creator<DtvProgramSignalInfo>() {
		@Override
		public DtvProgramSignalInfo createFromParcel(Parcel in) {
			return new DtvProgramSignalInfo(in);
		}

		@Override
		public DtvProgramSignalInfo[] newArray(int size) {
			return new DtvProgramSignalInfo[size];
		}
	};
}
