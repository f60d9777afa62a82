/*
 * Moves one multiplex record across a Parcel as public fields. writeToParcel and the private
 * Parcel constructor must list the nine fields in the same order, since they are read back by
 * position.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The multiplex (transport stream) of the current DVB channel, as TvChannelProxy hands it to
 * clients. symRate is an int because the proxy's fallback assigns an int to it.
 */
public class DvbMuxInfo implements Parcelable {
	public int freq;
	public byte mod;
	public int symRate;
	public String networkName;
	public short networkId;
	public short originalNetworkId;
	public short transportStreamId;
	public byte bandWidth;
	public byte antennaType;

	public DvbMuxInfo() {
	}

	private DvbMuxInfo(Parcel in) {
		freq = in.readInt();
		mod = in.readByte();
		symRate = in.readInt();
		// writeString and readString carry null, so an unset networkName comes back as null.
		networkName = in.readString();
		// The shorts travel widened to int by writeInt and are cut back with a cast, so the sign
		// is kept: a networkId of -1 goes out as int -1 and returns as (short) -1.
		networkId = (short) in.readInt();
		originalNetworkId = (short) in.readInt();
		transportStreamId = (short) in.readInt();
		bandWidth = in.readByte();
		antennaType = in.readByte();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(freq);
		dest.writeByte(mod);
		dest.writeInt(symRate);
		dest.writeString(networkName);
		dest.writeInt(networkId);
		dest.writeInt(originalNetworkId);
		dest.writeInt(transportStreamId);
		dest.writeByte(bandWidth);
		dest.writeByte(antennaType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DvbMuxInfo> CREATOR = new Creator<DvbMuxInfo>() {
		@Override
		public DvbMuxInfo createFromParcel(Parcel in) {
			return new DvbMuxInfo(in);
		}

		@Override
		public DvbMuxInfo[] newArray(int size) {
			return new DvbMuxInfo[size];
		}
	};
}
