/*
 * Immutable once built: the fields are private, the public constructor sets them all and only
 * getters follow. The cable constellation enum crosses Binder as its ordinal, with -1 standing for
 * null, and the antenna type crosses as a single byte.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DTV scan parameters from a client; TvScanProxy.setDtvScanOption copies them into
 * tvapi.model.DtvScanParams.
 */
public class DtvScanOption implements Parcelable {
	private int mScanFreqFrom;
	private int mScanFreqTo;
	private int freq;
	private EnTCLCabConstelType cabConstelType;
	private int symRate;
	private byte antennaType;

	public DtvScanOption(int mScanFreqFrom, int mScanFreqTo, int freq, EnTCLCabConstelType cabConstelType,
			int symRate, byte antennaType) {
		this.mScanFreqFrom = mScanFreqFrom;
		this.mScanFreqTo = mScanFreqTo;
		this.freq = freq;
		this.cabConstelType = cabConstelType;
		this.symRate = symRate;
		this.antennaType = antennaType;
	}

	private DtvScanOption(Parcel in) {
		mScanFreqFrom = in.readInt();
		mScanFreqTo = in.readInt();
		freq = in.readInt();
		// -1 means null; any other value indexes values(), so both ends must share the same
		// declaration order of EnTCLCabConstelType, and an index past its end throws
		// ArrayIndexOutOfBoundsException.
		int i = in.readInt();
		cabConstelType = i < 0 ? null : EnTCLCabConstelType.values()[i];
		symRate = in.readInt();
		antennaType = in.readByte();
	}

	public int getmScanFreqFrom() {
		return mScanFreqFrom;
	}

	public int getmScanFreqTo() {
		return mScanFreqTo;
	}

	public int getFreq() {
		return freq;
	}

	public EnTCLCabConstelType getCabConstelType() {
		return cabConstelType;
	}

	public int getSymRate() {
		return symRate;
	}

	public byte getAntennaType() {
		return antennaType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mScanFreqFrom);
		dest.writeInt(mScanFreqTo);
		dest.writeInt(freq);
		// Example: the third declared constant is written as 2, while a null type is written as -1
		// and read back as null.
		dest.writeInt(cabConstelType == null ? -1 : cabConstelType.ordinal());
		dest.writeInt(symRate);
		dest.writeByte(antennaType);
	}

	public static final Creator<DtvScanOption> CREATOR = new Creator<DtvScanOption>() {
		@Override
		public DtvScanOption createFromParcel(Parcel in) {
			return new DtvScanOption(in);
		}

		@Override
		public DtvScanOption[] newArray(int size) {
			return new DtvScanOption[size];
		}
	};
}
