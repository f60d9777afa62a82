/*
 * Carries a light sensor value and status across a Parcel, with the fields kept private behind
 * getters and setters. The status travels as an int ordinal.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Light sensor reading sent to ILightSensorCallback; filled from tvapi.model.LightSensorEvent.
 */
public class LightSensorEvent implements Parcelable {
	private int lightSVal;
	private EnTCLLightSensorStatus lightSStatus;

	public LightSensorEvent() {
	}

	private LightSensorEvent(Parcel in) {
		lightSVal = in.readInt();
		int i = in.readInt();
		// -1 stands for a null status; any other int indexes values(), so it must be 0 or 1. For
		// example, EN_TCL_START is written as 0 and reads back as EN_TCL_START.
		lightSStatus = i < 0 ? null : EnTCLLightSensorStatus.values()[i];
	}

	public int getLightSVal() {
		return lightSVal;
	}

	public EnTCLLightSensorStatus getLightSStatus() {
		return lightSStatus;
	}

	public void setLightSVal(int lightSVal) {
		this.lightSVal = lightSVal;
	}

	public void setLightSStatus(EnTCLLightSensorStatus lightSStatus) {
		this.lightSStatus = lightSStatus;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(lightSVal);
		// The null check mirrors the read side, so an unset status survives the round trip as
		// null.
		dest.writeInt(lightSStatus == null ? -1 : lightSStatus.ordinal());
	}

	public static final Creator<LightSensorEvent> CREATOR = new Creator<LightSensorEvent>() {
		@Override
		public LightSensorEvent createFromParcel(Parcel in) {
			return new LightSensorEvent(in);
		}

		@Override
		public LightSensorEvent[] newArray(int size) {
			return new LightSensorEvent[size];
		}
	};
}
