/*
 * Pairs a network name, starting as an empty string, with a short network id starting at 0.
 */
package com.ralsadex.tvapi.model;

public class NetWork {
	protected  String nwName="";
	protected short nwId;

	public  String getNwName() {return nwName;}
	public  void setNwName(String nwName) {this.nwName = nwName;}
	public short getNwId() {return nwId;}
	public void setNwId(short nwId) {this.nwId = nwId;}
}
