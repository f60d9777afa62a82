/*
 * Booking modes as a ParcelableEnum. Because the ordinal is stored as a byte, play is stored as 0
 * and record as 1.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = ScheduleRemindInfo.bookingMode byte. No name is fixed by the code. */
public enum EnTCLBookingMode implements ParcelableEnum {
	EN_TCL_BOOKING_PLAY,
	EN_TCL_BOOKING_RECORD;

	public static final Creator<EnTCLBookingMode> CREATOR = ParcelableEnum.creator(EnTCLBookingMode.class);
}
