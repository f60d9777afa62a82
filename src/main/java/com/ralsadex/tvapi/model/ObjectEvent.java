/*
 * Carries two int payloads; data2 is written through setDate2 and read through getData2.
 */
package com.ralsadex.tvapi.model;

public class ObjectEvent {
	private int data1;
	private int data2;

	public  void setData1(int data) {
		this.data1 = data;
	}

	public  int getData1() {
		return data1;
	}

	public  void setDate2(int data) {
		this.data2 = data;
	}

	public  int getData2() {
		return data2;
	}
}
