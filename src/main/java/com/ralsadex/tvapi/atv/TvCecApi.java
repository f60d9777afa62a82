/*
 * Wraps CEC-related native calls. Each public method passes its arguments to one instance native
 * method and returns that result unchanged, with no checks, caching or state beyond the singleton.
 */
package com.ralsadex.tvapi.atv;

import com.ralsadex.tvapi.model.CecConfigInfo;
import com.ralsadex.tvapi.model.CecDeviceInfo;

import java.util.List;

public class TvCecApi {
	private static final String TAG = "TvCecApi";

	/**
	 * Set once by getInstance. The natives are instance methods, and the private constructor means
	 * they run on this object.
	 */
	private static TvCecApi sInstance = null;

	private TvCecApi() {

	}

	/**
	 * The second null check under the class lock keeps racing first callers from building two
	 * instances.
	 */
	public static TvCecApi getInstance() {
		if (sInstance == null) {
			synchronized (TvCecApi.class) {
				if (sInstance == null) {
					sInstance = new TvCecApi();
				}
			}
		}
		return sInstance;
	}
	
	public void setCecConfiguration(CecConfigInfo cecConfigInfo) {
		// The configuration object is passed through as given, with no null check.
		setCecConfiguration_natvie(cecConfigInfo);
	}
	public CecConfigInfo getCecConfiguration() {
		return getCecConfiguration_native();
	}

	public void cecPassThrough(int keyCode){
		cecPassThrough_native(keyCode);
	}
	
	public int getCecDeviceTotalNum(){
		return getCecDeviceTotalNum_native();
	}
	
	/**
	 * Returns the list the native side builds; it is not copied here.
	 */
	public List<CecDeviceInfo> getCecDeviceInfo(){
		return getCecDeviceInfo_native();
	}
	
	/**
	 * devNum is passed through without any range check against getCecDeviceTotalNum.
	 */
	public void cecPowerOnDeviceByNum(int devNum){
		cecPowerOnDeviceByNum_native(devNum);
	}
	
	public void cecStandbyDeviceByNum(int devNum){
		cecStandbyDeviceByNum_native(devNum);
	}
	
	public boolean getCecAmplifierStatus(int devNum){
		return getCecAmplifierStatus_native(devNum);
	}
	
	public void setCecAmplifierStatus(int devNum, boolean status){
		setCecAmplifierStatus_native(devNum, status);
	}
	
	public void switchPvrRecordingToCec(boolean enable){
		switchPvrRecordingToCec_native(enable);
	}
	
	public void setTLinkEnable(boolean enable){
		setTLinkEnable_native(enable);
	}
	
	/**
	 * Reads through getTLinkEnable_native, the getter paired with setTLinkEnable_native.
	 */
	public boolean isTLinkEnable(){
		return getTLinkEnable_native();
	}
	
	public int getId(){
		return getId_native();
	}
	
	public boolean isSupportARC(){
		return isSupportARC_native();
	}
	
	public boolean isMute(){
		return isMute_native();
	}
	
	public int getVolume(){
		return getVolume_native();
	}

	private native void setCecConfiguration_natvie(CecConfigInfo cecConfigInfo);
	private native CecConfigInfo getCecConfiguration_native();
	private native void cecPassThrough_native(int keyCode);
	private native  int getCecDeviceTotalNum_native();
	private native  List<CecDeviceInfo> getCecDeviceInfo_native();
	private native  void cecPowerOnDeviceByNum_native(int devNum);
	private native  void cecStandbyDeviceByNum_native(int devNum);
	private native  boolean  getCecAmplifierStatus_native(int devNum);
	private native  void setCecAmplifierStatus_native(int devNum, boolean status);
	private native  void switchPvrRecordingToCec_native(boolean sw);
	private native  void setTLinkEnable_native(boolean enable);
	private native  boolean getTLinkEnable_native();
	private native  int getId_native();
	private native  boolean isSupportARC_native();
	private native  boolean isMute_native();
	private native  int getVolume_native();
}
