/*
 * Parcels a screen pixel report as a flat run of nineteen ints. Every short is widened on write
 * and narrowed on read, the boolean becomes 1 or 0, and the stage enum becomes its ordinal, with
 * -1 for null. The reader walks the same values in the same order as writeToParcel, so adding or
 * moving a field means changing both places.
 */
package com.ralsadex.tvmanager.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pixel report for a screen window; copied field by field from tvapi.model.ScreenPixelInfo, with the
 * same field types (u16 as short, u32 as int).
 */
public class ScreenPixelInfo implements Parcelable {

	/**
	 * Copied by ordinal from tvapi.model.ScreenPixelInfo.EnTCLPixelRGBStage, so the order must match it.
	 */
	public enum EnTCLPixelRGBStage {
		/**
		 * Ordinals 0 to 3 are what cross the Parcel, so inserting or reordering constants also
		 * changes the meaning of values that are sent or stored.
		 */
		EN_TCL_PIXEL_STAGE_AFTER_DLC,
		EN_TCL_PIXEL_STAGE_PRE_GAMMA,
		EN_TCL_PIXEL_STAGE_AFTER_OSD,
		EN_TCL_PIXEL_STAGE_MAX
	}

	public int u32ReportPixelInfo_Version;
	/**
	 * The u16 fields are Java shorts, so values above 32767 show up as negative here. The cast on
	 * read restores the same bit pattern that was written.
	 */
	public short u16ReportPixelInfo_Length;
	public EnTCLPixelRGBStage enStage;
	public boolean bShowRepWin;
	public short u16RepWinColor;
	public short u16XStart;
	public short u16XEnd;
	public short u16YStart;
	public short u16YEnd;
	public short u16RCrMin;
	public short u16RCrMax;
	public short u16GYMin;
	public short u16GYMax;
	public short u16BCbMin;
	public short u16BCbMax;
	/**
	 * The u32 sums are held in signed ints, so any value from 2^31 upward reads as negative.
	 */
	public int u32RCrSum;
	public int u32GYSum;
	public int u32BCbSum;
	public int tmpStage;

	public ScreenPixelInfo() {
	}

	private ScreenPixelInfo(Parcel in) {
		u32ReportPixelInfo_Version = in.readInt();
		u16ReportPixelInfo_Length = (short) in.readInt();
		int i = in.readInt();
		enStage = i < 0 ? null : EnTCLPixelRGBStage.values()[i];
		// Any non-zero int counts as true, not just the 1 that writeToParcel emits.
		bShowRepWin = in.readInt() != 0;
		u16RepWinColor = (short) in.readInt();
		u16XStart = (short) in.readInt();
		u16XEnd = (short) in.readInt();
		u16YStart = (short) in.readInt();
		u16YEnd = (short) in.readInt();
		u16RCrMin = (short) in.readInt();
		u16RCrMax = (short) in.readInt();
		u16GYMin = (short) in.readInt();
		u16GYMax = (short) in.readInt();
		u16BCbMin = (short) in.readInt();
		u16BCbMax = (short) in.readInt();
		u32RCrSum = in.readInt();
		u32GYSum = in.readInt();
		u32BCbSum = in.readInt();
		tmpStage = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(u32ReportPixelInfo_Version);
		dest.writeInt(u16ReportPixelInfo_Length);
		dest.writeInt(enStage == null ? -1 : enStage.ordinal());
		dest.writeInt(bShowRepWin ? 1 : 0);
		dest.writeInt(u16RepWinColor);
		dest.writeInt(u16XStart);
		dest.writeInt(u16XEnd);
		dest.writeInt(u16YStart);
		dest.writeInt(u16YEnd);
		dest.writeInt(u16RCrMin);
		dest.writeInt(u16RCrMax);
		dest.writeInt(u16GYMin);
		dest.writeInt(u16GYMax);
		dest.writeInt(u16BCbMin);
		dest.writeInt(u16BCbMax);
		dest.writeInt(u32RCrSum);
		dest.writeInt(u32GYSum);
		dest.writeInt(u32BCbSum);
		dest.writeInt(tmpStage);
	}

	public static final Creator<ScreenPixelInfo> CREATOR = new Creator<ScreenPixelInfo>() {
		@Override
		public ScreenPixelInfo createFromParcel(Parcel in) {
			return new ScreenPixelInfo(in);
		}

		@Override
		public ScreenPixelInfo[] newArray(int size) {
			return new ScreenPixelInfo[size];
		}
	};
}
