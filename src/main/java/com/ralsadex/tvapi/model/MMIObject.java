/*
 * Bundles an MMI type code with a menu and an enquiry object. Both objects are null until set, and
 * nothing here ties which one is filled to the type.
 */
package com.ralsadex.tvapi.model;

public class MMIObject {
	private int type;  //! < MMI type 
	private MMIMenu mMMIMenu; //! < MMI menu structure
	private MMIEnq mMMIEnq;  //! < MMI enquiy structure

	public  int getMMIType() {return type;}
	public  void setMMIType(int type) {this.type = type;}
	public  MMIMenu  getMMIMenu() {return mMMIMenu;}
	public  void setMMIMenu(MMIMenu mMMIMenu) {this.mMMIMenu = mMMIMenu;}
	public  MMIEnq getMMIEnq() {return mMMIEnq;}
	public  void setMMIEnq(MMIEnq mMMIEnq){this. mMMIEnq = mMMIEnq;}
}
