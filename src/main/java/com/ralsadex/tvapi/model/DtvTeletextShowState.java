package com.ralsadex.tvapi.model;

/**
 * All three states start at 0 and are stored with no range check.
 */
public class DtvTeletextShowState {
	private  int reVealState;
	private  int cycleSubPageState;
	private  int newsFlashState;
	/**
	 * Reveal items , if has a hidden character , 0 has teletext none teletext msg , 1 has teletext show msg
	 * @return reVealState
	 */
	public  int getReVealState() {
		return reVealState;
	}
	public  void setReVealState(int reVealState) {
		this.reVealState = reVealState;
	}
	/**
	 * Neither the cycle-subpage state nor the news-flash state has values defined in this class.
	 */
	public  int getCycleSubPageState() {
		return cycleSubPageState;
	}
	public  void setCycleSubPageState(int cycleSubPageState) {
		this.cycleSubPageState = cycleSubPageState;
	}
	public  int getNewsFlashState() {
		return newsFlashState;
	}
	public  void setNewsFlashState(int newsFlashState) {
		this.newsFlashState = newsFlashState;
	}
	
	

}
