/*
 * Reports a channel change as three integers: condition, reason and data.
 */
package com.ralsadex.tvapi.model;

public class ChannelUpdateEvent {
	protected int condition;  //! < changed condition
	protected int reason;  //! < changed reason 
	protected int data;  //! < changed data
	/**
	 * Codes for the condition field; setCondition does not check its argument against them, so any
	 * int passes through.
	 */
	public static final int CONDITION_DATABASE_UPDATE = 0;
	public static final int CONDITION_NIT_VERSION_CHANGED = 1; 
	public void setCondition(int condition) {this.condition = condition;}

	public int getCondition() {return condition;}

	public void setReason(int reason) {this.reason = reason;}

	public int getReason() {return reason;}

	public void setData(int data) {this.data = data;}

	public int getData() {return data;}

}
