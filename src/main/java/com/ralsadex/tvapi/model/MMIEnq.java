/*
 * Fields change only through setMMIEnq, which replaces all three together, so one call never
 * leaves the text of a previous enquiry beside a new length.
 */
package com.ralsadex.tvapi.model;

/**
 * A CI MMI enquiry: the text to show, the expected answer length and whether the answer is typed
 * blind (hidden, e.g. a PIN). The text starts as an empty string, never null, because the CI proxy
 * reads it unchecked; setMMIEnq turns a null text into an empty string too.
 */
public class MMIEnq {
	/**
	 * Stored as a signed byte, so answer lengths above 127 come back negative.
	 */
	protected byte ansTextLen = 0;  //! < expected answer length
	protected byte blindAns = 0;  //! < non-zero: blind answer
	protected String text = "";  //! < enquiry text

	public void setMMIEnq(byte ansTextLen, byte blindAns, String text) {
		this.ansTextLen = ansTextLen;
		this.blindAns = blindAns;
		this.text = (text == null) ? "" : text;
	}

	/**
	 * Returned as the raw signed byte; masking with 0xFF turns a stored -56 back into 200.
	 */
	public byte getAnsTextLen() {
		return ansTextLen;
	}

	/**
	 * True for any non-zero blind-answer byte.
	 */
	public boolean isBlindAns() {
		return blindAns != 0;
	}

	public String getText() {
		return text;
	}

}
