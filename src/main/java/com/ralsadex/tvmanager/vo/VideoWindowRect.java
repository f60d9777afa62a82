/*
 * Moves a rectangle across a Parcel as four ints: x, y, width and height. CREATOR reads them into
 * locals first because the only constructor takes all four at once.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video window rectangle from clients; copied into tvapi.model.VideoWindowRect before it reaches
 * the natives.
 */
public class VideoWindowRect implements Parcelable {
	public int x;
	public int y;
	public int width;
	public int height;

	public VideoWindowRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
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

	public static final Creator<VideoWindowRect> CREATOR = new Creator<VideoWindowRect>() {
		@Override
		public VideoWindowRect createFromParcel(Parcel in) {
			// Reads must follow x, y, width, height as written. The values carry no names, so a
			// swap would silently transpose the rectangle.
			int x = in.readInt();
			int y = in.readInt();
			int width = in.readInt();
			int height = in.readInt();
			return new VideoWindowRect(x, y, width, height);
		}

		@Override
		public VideoWindowRect[] newArray(int size) {
			return new VideoWindowRect[size];
		}
	};
}
