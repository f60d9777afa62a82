/*
 * Base channel record extended by the analog and DVB channel classes. It holds name, ids,
 * frequency, number, option mask and service type as protected fields that subclasses may read
 * directly.
 */
package com.ralsadex.tvapi.model;

public class ChannelInfo {
	protected String serviceName;  //! < service name
	protected int channelId;  //! < channel Id
	/**
	 * As a byte, this index holds only -128 to 127; 200 cast to byte is stored as -56.
	 */
	protected byte channelDBId;  //! < channel Index
	protected int frequency;  //! < frequency
	protected short channelNumber;  //! < channel number
	protected int optionMask;
	protected byte serviceType;

	/**
	 * Sets only the database index; every other field keeps its Java default of null or 0.
	 */
	public ChannelInfo(byte channelDBId) {
		super();
		this.channelDBId = channelDBId;
	}

	public ChannelInfo() {
		super();
	}

	public  String getServiceName()	{
		return serviceName;
	}

	public  void setServiceName(String serviceName){
		this.serviceName = serviceName;
	}

	public  int getChannelId() {
		return channelId;
	}

	public  void setChannelId(int channelId){
		this.channelId = channelId;
	}

	public byte getchannelDBId() {
		return channelDBId;
	}

	public void setchannelDBId(byte channelDBId) {
		this.channelDBId = channelDBId;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public short getChannelNumber() {
		return channelNumber;
	}

	public void setChannelNumber(short chNo) {
		this.channelNumber = chNo;
	}

	public int getOptionMask() {
		return optionMask;
	}

	public void setOptionMask(int optionMask) {
		this.optionMask = optionMask;
	}

	public byte getServiceType() {
		return serviceType;
	}

	public void setServiceType(byte serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * Prints database index, id, option mask, number and name in that order; frequency and
	 * serviceType are left out, and a null name prints as "null".
	 */
	@Override
	public String toString() {
		return "ChannelInfo [channelDBId=" + channelDBId + " , channelId="
				+ channelId + " , optionMask=" + optionMask + " , channelNumber="
				+ channelNumber + " , serviceName=" + serviceName + "]";
	}
	
}
