/*
 * Carries a booking reminder as five integer fields that all start at 0, so a fresh instance reads
 * as a remind event for channel 0, TV service, schedule 0 and tuner mode 0.
 */
package com.ralsadex.tvapi.model;

public class BookingRemindEvent { //! Booking remind structure
	protected int what = 0;  //! < 0:remind, 1: not in system time
	protected int channelNumber = 0;
	protected int serviceType = 0;  //! < 0:TV, 1: Radio
	protected int scheduleId = 0;
	protected int tunerMode = 0;

	public int getWhat() {
		return what;
	}

	/**
	 * The setters take any int; nothing limits what or serviceType to the codes noted beside the
	 * fields.
	 */
	public  void setWhat(int what) {
		this.what = what;
	}

	public int getChannelNumber() {
		return channelNumber;
	}

	public  void setChannelNumber(int channelNumber) {
		this.channelNumber = channelNumber;
	}

	public int getServiceType() {
		return serviceType;
	}

	public  void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public int getScheduleId()
	{
		return scheduleId;
	}

	public void setScheduleId(int scheduleId)
	{
		this.scheduleId = scheduleId;
	}

	public int getTunerMode() {
		return tunerMode;
	}

	public void setTunerMode(int tunerMode) {
		this.tunerMode = tunerMode;
	}
}
