/*
 * Carries a panel's width and height across a Parcel as two ints, width first. The private Parcel
 * constructor reads them back in that same order, so writeToParcel and the constructor must always
 * change together.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Panel width and height; copied from tvapi.model.PanelProperty.
 */
public class PanelProperty implements Parcelable {
	public int width;
	public int height;

	public PanelProperty() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them.
	 */
	private PanelProperty(Parcel in) {
		width = in.readInt();
		height = in.readInt();
	}

	@Override
	public String toString() {
		return "PanelProperty[width=" + width + ", height=" + height + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(width);
		dest.writeInt(height);
	}

	public static final Creator<PanelProperty> CREATOR = new Creator<PanelProperty>() {
		@Override
		public PanelProperty createFromParcel(Parcel in) {
			return new PanelProperty(in);
		}

		@Override
		public PanelProperty[] newArray(int size) {
			return new PanelProperty[size];
		}
	};
}
