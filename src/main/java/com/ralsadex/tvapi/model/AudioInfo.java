/*
 * Holds two audio integers, an alternative-audio value and an mts value, both 0 until set and
 * stored without range checks.
 */
package com.ralsadex.tvapi.model;

public class AudioInfo {
	protected int alternativeAudio;//! < value of language
	protected int mts;

	public  int getAlternativeAudio() {return alternativeAudio;}
	public  void setAlternativeAudio(int language) {this.alternativeAudio = language;}
	public  int getMts() {return mts;}
	public  void setMts(int mts) {this.mts = mts;}
}
