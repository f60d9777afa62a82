package com.ralsadex.tvapi.model;

public class DtvSubtitleMenuService {
	private int refCount;
	/**
	 * Starts as four chars. The setter replaces the array, so it may have another length or be
	 * null.
	 */
	private char[] stringCodes = new char[4];
	private int language;
	private int subtitleType;
	public int getRefCount() {
		return refCount;
	}
	public void setRefCount(int refCount) {
		this.refCount = refCount;
	}
	/**
	 * Use string codes or use ref?
	 * if any ref is 0x00, then use string codes.
	 * @return string codes 
	 */
	public char[] getStringCodes() {
		// Returns the internal array, so writing into it changes this object.
		return stringCodes;
	}
	public void setStringCodes(char[] stringCodes) {
		this.stringCodes = stringCodes;
	}
	public int getLanguage() {
		return language;
	}
	public void setLanguage(int language) {
		this.language = language;
	}
	public int getSubtitleType() {
		return subtitleType;
	}
	public void setSubtitleType(int subtitleType) {
		this.subtitleType = subtitleType;
	}
}
