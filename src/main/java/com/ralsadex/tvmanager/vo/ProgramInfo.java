/*
 * Parcels one channel entry field by field. Parcel data carries no field names, so the private
 * constructor must read in exactly the order writeToParcel writes.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel of the channel list, as TvChannelProxy hands it to clients.
 */
public class ProgramInfo implements Parcelable {
	public short number;
	public int index;
	public String programName;
	public int freq;
	public EnTCLMemberServiceType serviceType;
	public boolean isHide;
	public boolean isFavorite;
	public boolean isLock;
	public boolean isScramble;
	public boolean isSkip;
	public boolean isDelete;
	public boolean isUnlocked;
	public byte antennaType;
	public short serviceID;
	public short transportStreamID;
	public short onID;

	public ProgramInfo() {
	}

	private ProgramInfo(Parcel in) {
		// Shorts travel as ints and are narrowed back with a cast. A value that was written from a
		// short always fits, so nothing is lost.
		number = (short) in.readInt();
		index = in.readInt();
		programName = in.readString();
		freq = in.readInt();
		// The service type travels as its ordinal, with -1 standing for null. Any negative value
		// decodes to null, while an ordinal past the end of the enum throws.
		int t = in.readInt();
		serviceType = t < 0 ? null : EnTCLMemberServiceType.values()[t];
		isHide = in.readBoolean();
		isFavorite = in.readBoolean();
		isLock = in.readBoolean();
		isScramble = in.readBoolean();
		isSkip = in.readBoolean();
		isDelete = in.readBoolean();
		isUnlocked = in.readBoolean();
		antennaType = in.readByte();
		serviceID = (short) in.readInt();
		transportStreamID = (short) in.readInt();
		onID = (short) in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// number is widened to int here and narrowed back on read, the same as serviceID,
		// transportStreamID and onID. antennaType is the one field sent as a single byte.
		dest.writeInt(number);
		dest.writeInt(index);
		dest.writeString(programName);
		dest.writeInt(freq);
		dest.writeInt(serviceType == null ? -1 : serviceType.ordinal());
		dest.writeBoolean(isHide);
		dest.writeBoolean(isFavorite);
		dest.writeBoolean(isLock);
		dest.writeBoolean(isScramble);
		dest.writeBoolean(isSkip);
		dest.writeBoolean(isDelete);
		dest.writeBoolean(isUnlocked);
		dest.writeByte(antennaType);
		dest.writeInt(serviceID);
		dest.writeInt(transportStreamID);
		dest.writeInt(onID);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ProgramInfo> CREATOR = new Creator<ProgramInfo>() {
		@Override
		public ProgramInfo createFromParcel(Parcel in) {
			return new ProgramInfo(in);
		}

		@Override
		public ProgramInfo[] newArray(int size) {
			return new ProgramInfo[size];
		}
	};
}
