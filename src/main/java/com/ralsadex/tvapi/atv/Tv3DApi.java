/*
 * Singleton front end for 3D picture settings, where each public setter or getter only names a
 * config key. Calls pass through the set3DCfg and get3DCfg overloads, which wrap the int in a
 * ConfigValue, add the source id from getSourceId (always 0) and call native code. Writes run the
 * native set and then the native update, skipping the update when the set returns -1. Reads return
 * 0 when the native get returns -1. Boolean settings are stored as 1 or 0.
 */
package com.ralsadex.tvapi.atv;

import com.ralsadex.tvapi.model.ConfigValue;

public class Tv3DApi {
	private static final String TAG = "Tv3DApi";
	private static Tv3DApi sInstance;
	private Tv3DApi(){
		
	}
	public static Tv3DApi getInstance(){
		if(sInstance == null){
			synchronized (Tv3DApi.class) {
				if(sInstance == null){
					sInstance = new Tv3DApi();
				}
			}
		}
		return sInstance;
	}
	public int setDisplayFormat(int mode){
		int ret = -1;
		int val = mode;
		ret = set3DCfg("grp_3d_display_format",val);
		return ret;
	}
	
	public int getDisplayFormat(){
		int val = 0;
		val = get3DCfg("grp_3d_display_format");
		return val;
	}
	
	/**
	 * Writes the same key as set3DTo2DMode, so the two are interchangeable.
	 */
	public int set3DTo2D(int mode){
		int ret = -1;
		int val = mode;
		ret = set3DCfg("grp_3d_3dto2d",val);
		return ret;
	}
	
	public int get3DTo2D(){
		int val = 0;
		val = get3DCfg("grp_3d_3dto2d");
		return val;
	}
	
	public int set3DDepthMode(int depth){
		int ret = -1;
		int val = depth;
		ret = set3DCfg("grp_3d_depth",val);
		return ret;
	}
	
	public int get3DDepthMode(){
		int val = 0;
		val = get3DCfg("grp_3d_depth");
		return val;
	}
	
	public int set3DOutputAspectMode(int mode){
		int ret = -1;
		int val = mode;
		ret = set3DCfg("grp_3d_output_aspect",val);
		return ret;
	}
	
	public int get3DOutputAspectMode(){
		int val = 0;
		val = get3DCfg("grp_3d_output_aspect");
		return val;
	}
	
	public int set3DPictureMode(int mode){
		int ret = -1;
		int val = mode;
		ret = set3DCfg("grp_3d_pic_mode",val);
		return ret;
	}
	
	public int get3DPictureMode(){
		int val = 0;
		val = get3DCfg("grp_3d_pic_mode");
		return val;
	}
	
	public int set3DBrightness(int brightness){
		int ret = -1;
		int val = brightness;
		ret = set3DCfg("grp_3d_brightness",val);
		return ret;
	}
	
	public int get3DBrightness(){
		int val = 0;
		val = get3DCfg("grp_3d_brightness");
		return val;
	}
	
	public int set3DContrast(int contrast){
		int ret = -1;
		int val = contrast;
		ret = set3DCfg("grp_3d_contrast",val);
		return ret;
	}
	
	public int get3DContrast(){
		int val = 0;
		val = get3DCfg("grp_3d_contrast");
		return val;
	}
	
	public int set3DSaturation(int saturation){
		int ret = -1;
		int val = saturation;
		ret = set3DCfg("grp_3d_saturation",val);
		return ret;
	}
	
	public int get3DSaturation(){
		int val = 0;
		val = get3DCfg("grp_3d_saturation");
		return val;
	}
	
	public int set3DColorTemperature(int temperature){
		int ret = -1;
		int val = temperature;
		ret = set3DCfg("grp_3d_color_temp",val);
		return ret;
	}
	
	public int get3DColorTemperature(){
		int val = 0;
		val = get3DCfg("grp_3d_color_temp");
		return val;
	}
	
	public int setSelfAdaptiveDetect(boolean enabled){
		int ret = -1;
		// true is stored as 1 and false as 0; getSelfAdaptiveDetect returns that raw int.
		int val = enabled?1:0;
		ret = set3DCfg("grp_3d_self_detect",val);
		return ret;
	}
	
	public int getSelfAdaptiveDetect(){
		int val = 0;
		val = get3DCfg("grp_3d_self_detect");
		return val;
	}
	
	public int setLrViewSwitch(boolean enabled){
		int ret = -1;
		// true is stored as 1 and false as 0; getLrViewSwitch returns the raw int.
		int val = enabled?1:0;
		ret = set3DCfg("grp_3d_lr_view_switch",val);
		return ret;
	}
	
	public int getLrViewSwitch(){
		int val = 0;
		val = get3DCfg("grp_3d_lr_view_switch");
		return val;
	}
	
	/**
	 * Reads the mode of the playing video straight from native code, not from the config store
	 * written by setDisplayFormat.
	 */
	public int get3DDisplayFormatOfCurrentVideo(){
		int val = 0;
		val = get3DModeOfCurrentVideo_native();
		return val;
	}
	
	public int set3DGamma(int gamma) {
		int ret = -1;
		int val = gamma;
		ret = set3DCfg("grp_3d_gamma", val);
		return ret;
	}

	public int get3DGamma() {
		int val = 0;
		val = get3DCfg("grp_3d_gamma");
		return val;
	}

	public int set3DNavigation(int navigation) {
		int ret = -1;
		int val = navigation;
		ret = set3DCfg("grp_3d_navigation", val);
		return ret;
	}

	public int get3DNavigation() {
		int val = 0;
		val = get3DCfg("grp_3d_navigation");
		return val;
	}

	/**
	 * set 3d to 2d mode
	 */
	public int set3DTo2DMode(int mode) {
		// Same key as set3DTo2D, so a value written by either is read back by get3DTo2D and
		// get3DTo2DMode alike.
		int ret = -1;
		int val = mode;
		ret = set3DCfg("grp_3d_3dto2d", val);
		return ret;
	}
	
	/**
	 * get 3d to 2d mode
	 */
	public int get3DTo2DMode() {
		int val = 0;
		val = get3DCfg("grp_3d_3dto2d");
		return val;
	}
	
	public boolean isFramePackingMode() {
		boolean ret = false;
		// Queried directly from native code, with no config key or source id.
		ret = isFramePackingMode_native();
		return ret;
	}

	private int getSourceId() {
		// Always 0, so every 3D read and write targets input source 0.
		return 0;
	}

	private int set3DCfg(String configType, int value) {
		ConfigValue configValue = new ConfigValue();
		int ret = -1;
		// Only the int slot of the ConfigValue is filled before the value goes to native code.
		configValue.setIntValue(value);
		ret = set3DCfg(configType, configValue);
		return ret;
	}

	private int set3DCfg(String configType, ConfigValue configValue) {
		int sourceId = getSourceId();
		int ret = -1;
		ret = set3DCfg(sourceId, configType, configValue);
		return ret;
	}

	private int set3DCfg(int inputSource, String configType,
			ConfigValue configValue) {
		int setResult = set3DCfg_native(inputSource, configType, configValue);
		// Only -1 stops the chain. Any other result, such as -2, still runs the update, and the
		// update's result is what the caller gets.
		if (setResult == -1) {
			return setResult;
		}
		return update3DCfg_native(inputSource, configType, configValue);
	}

	private int get3DCfg(String configType) {
		int sourceId = getSourceId();
		int val = 0;
		val = get3DCfg(sourceId, configType);
		return val;
	}

	private int get3DCfg(int inputSource, String configType) {
		int ret = -1;
		ConfigValue value = new ConfigValue();
		int val = 0;
		ret = get3DCfg_native(inputSource, configType, value);
		// A -1 from the native get yields 0, which cannot be told apart from a stored 0. On
		// success the int is read from the ConfigValue that the native call was given to fill.
		if (ret == -1) {
			return val;
		}
		if (value != null) {
			val = value.getIntValue();
		}
		return val;
	}

	private static native int get3DModeOfCurrentVideo_native();

	private static native int get3DCfg_native(int inputSourceId,
			String configType, ConfigValue configValue);

	private static native int set3DCfg_native(int inputSourceId,
			String configType, ConfigValue configValue);

	private static native int update3DCfg_native(int inputSourceId,
			String configType, ConfigValue configValue);

	private static native boolean isFramePackingMode_native();
}
