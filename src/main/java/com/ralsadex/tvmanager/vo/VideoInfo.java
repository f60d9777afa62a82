/*
 * Holds the current video's size, frame rate, scan type, two booleans and a text, and parcels them
 * as six ints followed by a string. The scan type goes as its ordinal with -1 for null, and each
 * boolean goes as 1 or 0. The private Parcel constructor reverses this in the same order.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Resolution, frame rate and scan type of the current video, built from tvapi.model.VideoResolution.
 * The service passes false, false and null for the last three values; their meaning is not given by
 * the code, so the names are neutral.
 */
public class VideoInfo implements Parcelable {
	public int hResolution;
	public int vResolution;
	public int frameRate;
	public EnTCLSignalScanType scanType;
	public boolean flag1;
	public boolean flag2;
	public String description;

	/**
	 * Every field is set here, and there is no empty constructor. A null scanType or description
	 * is accepted and survives parcelling.
	 */
	public VideoInfo(int hResolution, int vResolution, int frameRate, EnTCLSignalScanType scanType,
			boolean flag1, boolean flag2, String description) {
		this.hResolution = hResolution;
		this.vResolution = vResolution;
		this.frameRate = frameRate;
		this.scanType = scanType;
		this.flag1 = flag1;
		this.flag2 = flag2;
		this.description = description;
	}

	private VideoInfo(Parcel in) {
		hResolution = in.readInt();
		vResolution = in.readInt();
		frameRate = in.readInt();
		int i = in.readInt();
		// Any negative value decodes to null, and any non-zero flag value below reads as true.
		scanType = i < 0 ? null : EnTCLSignalScanType.values()[i];
		flag1 = in.readInt() != 0;
		flag2 = in.readInt() != 0;
		description = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(hResolution);
		dest.writeInt(vResolution);
		dest.writeInt(frameRate);
		dest.writeInt(scanType == null ? -1 : scanType.ordinal());
		dest.writeInt(flag1 ? 1 : 0);
		dest.writeInt(flag2 ? 1 : 0);
		dest.writeString(description);
	}

	public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
		@Override
		public VideoInfo createFromParcel(Parcel in) {
			return new VideoInfo(in);
		}

		@Override
		public VideoInfo[] newArray(int size) {
			return new VideoInfo[size];
		}
	};
}
