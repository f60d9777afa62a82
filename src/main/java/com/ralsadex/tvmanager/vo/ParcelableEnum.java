/*
 * Gives enums a shared Parcelable form. writeToParcel stores only the ordinal, and the Creator
 * built by creator looks the constant up again by that ordinal, in the enum's declared order.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

/**
 * The Parcelable part that every vo enum shares: an enum crosses AIDL as its ordinal.
 * Each enum declares {@code public static final Creator<X> CREATOR = ParcelableEnum.creator(X.class);}
 */
public interface ParcelableEnum extends Parcelable {
	int ordinal();

	@Override
	default int describeContents() {
		return 0;
	}

	@Override
	default void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	static <E extends Enum<E>> Creator<E> creator(final Class<E> type) {
		return new Creator<E>() {
			@Override
			public E createFromParcel(Parcel in) {
				// The int that was read indexes getEnumConstants directly. Reordering an enum's
				// constants therefore changes what a parcelled value decodes to, and an
				// out-of-range int throws.
				return type.getEnumConstants()[in.readInt()];
			}

			@SuppressWarnings("unchecked")
			@Override
			public E[] newArray(int size) {
				return (E[]) Array.newInstance(type, size);
			}
		};
	}
}
