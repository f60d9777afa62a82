/*
 * Crosses Binder as refCount, then the char array, then the two enums as ordinals with -1 for
 * null. The private Parcel constructor reads them back in the same order.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One subtitle service of the current DTV program.
 */
public class DtvSubtitleMenuService implements Parcelable {
	public int refCount;
	public char[] stringCodes;
	public EnTCLLanguage language;
	public DtvSubtitleType.EnTCLDtvSubtitleType subtitleType;

	public DtvSubtitleMenuService() {
	}

	private DtvSubtitleMenuService(Parcel in) {
		refCount = in.readInt();
		// A null array written by writeCharArray comes back as null, so stringCodes may be null on
		// the receiving side.
		stringCodes = in.createCharArray();
		int l = in.readInt();
		// Ordinals index values() directly, so both ends must declare the enum constants in the
		// same order; an index past the end throws ArrayIndexOutOfBoundsException.
		language = l < 0 ? null : EnTCLLanguage.values()[l];
		int t = in.readInt();
		subtitleType = t < 0 ? null : DtvSubtitleType.EnTCLDtvSubtitleType.values()[t];
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(refCount);
		dest.writeCharArray(stringCodes);
		dest.writeInt(language == null ? -1 : language.ordinal());
		dest.writeInt(subtitleType == null ? -1 : subtitleType.ordinal());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DtvSubtitleMenuService> CREATOR = new Creator<DtvSubtitleMenuService>() {
		@Override
		public DtvSubtitleMenuService createFromParcel(Parcel in) {
			return new DtvSubtitleMenuService(in);
		}

		@Override
		public DtvSubtitleMenuService[] newArray(int size) {
			return new DtvSubtitleMenuService[size];
		}
	};
}
