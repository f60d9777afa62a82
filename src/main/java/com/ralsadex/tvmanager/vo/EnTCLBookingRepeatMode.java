/*
 * Booking repeat modes as a ParcelableEnum. The stored byte follows ordinal order, so once is 0,
 * daily is 1 and weekly is 2.
 */
package com.ralsadex.tvmanager.vo;

/** Ordinal = ScheduleRemindInfo.bookingRepeatMode byte. No name is fixed by the code. */
public enum EnTCLBookingRepeatMode implements ParcelableEnum {
	EN_TCL_BOOKING_ONCE,
	EN_TCL_BOOKING_DAILY,
	EN_TCL_BOOKING_WEEKLY;

	public static final Creator<EnTCLBookingRepeatMode> CREATOR = ParcelableEnum.creator(EnTCLBookingRepeatMode.class);
}
