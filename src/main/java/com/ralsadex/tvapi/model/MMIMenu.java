/*
 * Every field changes only in setMMIMenu, which replaces all five at once. The getters hand back
 * the stored array itself, so a caller that writes into it changes the menu.
 */
package com.ralsadex.tvapi.model;

import java.util.Arrays;

/**
 * A CI MMI menu or list: title, subtitle, bottom line and the items. The strings start empty and
 * the item list starts as an empty array, never null, because the CI proxy reads them unchecked;
 * setMMIMenu turns null arguments into the same empty values. itemNum is stored as given and is
 * not checked against the length of the item list.
 */
public class MMIMenu {
	/**
	 * Signed byte, so a count of 200 reads back as -56; itemList.length gives the actual number of
	 * stored items.
	 */
	protected byte itemNum = 0;  //! < number of items
	protected String title = "";
	protected String subtitle = "";
	protected String bottom = "";
	protected String[] itemList = new String[0];

	public void setMMIMenu(byte itemNum, String title, String subtitle, String bottom, String[] itemList) {
		this.itemNum = itemNum;
		this.title = (title == null) ? "" : title;
		this.subtitle = (subtitle == null) ? "" : subtitle;
		this.bottom = (bottom == null) ? "" : bottom;
		this.itemList = (itemList == null) ? new String[0] : itemList;
	}

	public byte getItemNum() {
		return itemNum;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getBottom() {
		return bottom;
	}

	public String[] getItemList() {
		return itemList;
	}

	/**
	 * Uses Arrays.toString so the items print as their text rather than as an array identity hash.
	 */
	@Override
	public String toString() {
		return "MMIMenu [itemNum=" + itemNum + " , title=" + title + " , subtitle=" + subtitle
				+ " , bottom=" + bottom + " , itemList=" + Arrays.toString(itemList) + "]";
	}
}
