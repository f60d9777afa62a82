/*
 * Wraps one CI result type, readable through the public field or getdtvCitype.
 */
package com.ralsadex.tvapi.model;

public class DtvCiResult {
	public int type;
	public int getdtvCitype() {
		return type;
	}
	public void setdtvCitype(int type) {
		this.type = type;
	}
}
