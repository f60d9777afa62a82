/*
 * Plain mutable holder with no checks: the setters store any value, so currentAudioLangIndex may
 * be negative or not below totalNumber, and callers must check the index before using it as a list
 * position.
 */
package com.ralsadex.tvapi.model;

/**
 * Number of DTV audio languages and the index of the current one, filled in place by the native
 * side. Both read 0 until set.
 */
public class AudioLanguageInfo {
	protected int totalNumber;
	protected int currentAudioLangIndex;

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public int getCurrentAudioLangIndex() {
		return currentAudioLangIndex;
	}

	public void setCurrentAudioLangIndex(int currentAudioLangIndex) {
		this.currentAudioLangIndex = currentAudioLangIndex;
	}
}
