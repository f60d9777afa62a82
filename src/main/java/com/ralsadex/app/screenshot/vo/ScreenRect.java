/*
 * Carries x, y, width and height across a Binder call as four ints; writeToParcel and the private
 * Parcel constructor must keep the same field order, or each read picks up the neighbouring value.
 */
package com.ralsadex.app.screenshot.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Screen area for a snapshot or a screen recording. TvScreenRecordApi reads the fields and
 * snapshot_native receives the object itself.
 */
public class ScreenRect implements Parcelable {
	public int x;
	public int y;
	public int width;
	public int height;

	public ScreenRect() {
	}

	/**
	 * Reads the ints back in the order writeToParcel wrote them: x, y, width, height.
	 */
	private ScreenRect(Parcel in) {
		x = in.readInt();
		y = in.readInt();
		width = in.readInt();
		height = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(x);
		dest.writeInt(y);
		dest.writeInt(width);
		dest.writeInt(height);
	}

	public static final Creator<ScreenRect> CREATOR = new Creator<ScreenRect>() {
		@Override
		public ScreenRect createFromParcel(Parcel in) {
			return new ScreenRect(in);
		}

		@Override
		public ScreenRect[] newArray(int size) {
			return new ScreenRect[size];
		}
	};
}
