/*
 * Mutable holder whose setters store each value as given, so fields set by different callers can
 * describe different files; nothing links fileName to the end of path.
 */
package com.ralsadex.tvapi.model;

/**
 * Describes a PVR recording or time-shift file. The strings are null and chNum is 0 until set; no
 * format check is done on path or recordDate.
 */
public class DtvPvrFileProperty {
	protected String chName;  //! < channel name
	protected int chNum;  //! < channel number
	protected String proName;  //! < programme name
	/**
	 * Kept apart from path; no method joins the two into a full file location.
	 */
	protected String fileName;
	protected String path;
	/**
	 * Held as plain text; no method parses it into date parts.
	 */
	protected String recordDate;

	public String getChName() {
		return chName;
	}

	public void setChName(String chName) {
		this.chName = chName;
	}

	public int getChNum() {
		return chNum;
	}

	public void setChNum(int chNum) {
		this.chNum = chNum;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
}
