/*
 * Reads and writes picture settings for the TV's current input source, and forwards panel, window
 * and freeze requests to native code. Most setters put the value into a new ConfigValue and pass
 * it with a grp_video_* key to the private setVideoCfg. That method fetches the current source
 * from TvServiceCommon, stores the value through setVideoCfg_native and then calls
 * updateVideoCfg_native. The matching getter reads the same key through getVideoCfg and falls back
 * to -1 or false when that returns null. The remaining public methods each call one static native
 * method, and the only Java state is the instance made by getInstance.
 */
package com.ralsadex.tvapi.atv;

import com.ralsadex.tvapi.model.ConfigValue;
import com.ralsadex.tvapi.model.PanelProperty;
import com.ralsadex.tvapi.model.ScreenPixelInfo;
import com.ralsadex.tvapi.model.TvServiceCommon;
import com.ralsadex.tvapi.model.VideoWindowRect;
import com.ralsadex.tvservice.proxy.Logger;

public class TvVideoApi {

    /**
     * Every Logger call in this class uses this as its tag, so filtering on it captures the
     * Enter/Leave trace of each wrapper.
     */
    public static final String TAG = "TvVideoApi";

    /**
     * Private, so getInstance is the only way to get an object; there are no fields to set up.
     */
    private TvVideoApi(){

    }

    /**
     * Holds the single instance once getInstance has created it; nothing in this class resets it
     * to null.
     */
    private static TvVideoApi sInstance=null;
    /**
     * Double-checked creation: the unlocked test lets every call after the first return without
     * taking the class lock, and the second test inside the lock stops two threads that both saw
     * null from each building an instance.
     */
    public static TvVideoApi getInstance(){
        if(sInstance == null){
            synchronized (TvVideoApi.class){
                if(sInstance == null){
                    sInstance=new TvVideoApi();
                }
            }
        }
        return sInstance;
    }
    /**
     * 设置图像模式
     * @param picturemode
     */
    public int setPictureMode( int picturemode ) {
        // Overwritten by setVideoCfg's result. That is -1 when TvServiceCommon reports a negative
        // current source and otherwise the native store status, so a native -1 and a missing
        // source look the same to the caller.
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureMode ");
        // A new ConfigValue per call with only its int slot set; getPictureMode reads the same
        // slot back with getIntValue.
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(picturemode);

        // The key string is the only link between this setter and getPictureMode, so both must use
        // exactly grp_video_pic_mode or a stored mode will not be read back.
        ret = setVideoCfg("grp_video_pic_mode",configValue);

        Logger.d(TAG,"Leave setPictureMode ret = "+ret);
        return ret;
    }

    /**
     * 获取图像模式
     * @return
     */
    public int getPictureMode() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureMode ");

        // Reads for whichever source is current at this moment, so after a source change it
        // returns the value stored for that source, which may differ from what was last set under
        // another one.
        ConfigValue configValue = getVideoCfg("grp_video_pic_mode");
        if(configValue!=null){
            // Reached only when the native read returned a non-negative status. For example, a
            // negative current source makes getVideoCfg return null, and this method then returns
            // its -1 default.
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPictureMode ret = "+ret);
        return ret;
    }

    /**
     * 设置图像显示比例
     * @param aspectRatio
     */
    public void setAspectRatio(int aspectRatio) {
        // ret is replaced by setVideoCfg's status and then only logged, and the void return means
        // callers cannot see whether grp_video_ratio was stored.
        int ret = -1;
        Logger.d(TAG,"Enter  setAspectRatio ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(aspectRatio);

        // Stored for the current source; if TvServiceCommon reports a negative source, setVideoCfg
        // returns before any native call.
        ret = setVideoCfg("grp_video_ratio",configValue);

        Logger.d(TAG,"Leave setAspectRatio ret = "+ret);
        return ;
    }

    /**
     * 获取图像显示比例
     *
     * @return
     */
    public int getAspectRatio() {
        int ret = -1;
        Logger.d(TAG,"Enter  getAspectRatio ");
        // Reads grp_video_ratio, the key setAspectRatio writes; null from getVideoCfg leaves the
        // -1 default.
        ConfigValue configValue = getVideoCfg("grp_video_ratio");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getAspectRatio ret = "+ret);
        return ret;
    }

    /**
     * 设置PC画面屏幕H值
     *
     * @param hPos
     */
    public void setPcHPos(int hPos) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPcHPos ");

        // The PC horizontal position goes in the int slot under grp_video_pc_hpos. As with every
        // wrapper routed through setVideoCfg, nothing is stored when the current source is
        // negative.
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(hPos);

        ret = setVideoCfg("grp_video_pc_hpos",configValue);

        Logger.d(TAG,"Leave setPcHPos ret = "+ret);
        return ;
    }

    /**
     * 获取PC画面屏幕H值
     *
     * @return
     */
    public int getPcHPos() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPcHPos ");

        // A failed read and a stored -1 both come back as -1, since the getter has no separate
        // status, so callers that treat -1 as an error include both cases.
        ConfigValue configValue = getVideoCfg("grp_video_pc_hpos");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPcHPos ret = "+ret);
        return ret;
    }

    /**
     * 设置PC画面屏幕V值
     *
     * @param vPos
     */
    public void setPcVPos(int vPos) {
        // Stores under the vertical-position key.
        int ret = -1;
        Logger.d(TAG,"Enter  setPcVPos ");

        // Same flow as setPcHPos with the vertical value; the status reaches only the Leave log
        // line.
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(vPos);

        ret = setVideoCfg("grp_video_pc_vpos",configValue);

        Logger.d(TAG,"Leave setPcVPos ret = "+ret);
        return ;
    }

    /**
     * 获取PC画面屏幕V值
     *
     * @return
     */
    public int getPcVPos() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPcVPos ");

        // Reads back what setPcVPos stored for the current source, or -1 when getVideoCfg returns
        // null.
        ConfigValue configValue = getVideoCfg("grp_video_pc_vpos");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPcVPos ret = "+ret);
        return ret;
    }

    /**
     * 设置PC画面屏幕Clock
     *
     * @param clock
     */
    public int setPcClock(int clock) {
        // Unlike the void PC position setters, this one hands setVideoCfg's status back to the
        // caller.
        int ret = -1;
        Logger.d(TAG,"Enter  setPcClock ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(clock);

        // grp_video_pc_clock is the key getPcClock reads; Java passes the clock value on without
        // any range check.
        ret = setVideoCfg("grp_video_pc_clock",configValue);

        Logger.d(TAG,"Leave setClock ret = "+ret);
        return ret;
    }

    /**
     * 获取PC画面屏幕Clock
     *
     * @return
     */
    public int getPcClock() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPcClock ");
        // Example: if the native read returns 0 and fills the int slot with 50, this returns 50;
        // if the native read returns -2, getVideoCfg gives null and this returns -1.
        ConfigValue configValue = getVideoCfg("grp_video_pc_clock");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPcClock ret = "+ret);
        return ret;
    }

    /**
     * 设置PC画面屏幕相位
     *
     * @param phase
     * @return
     */
    public int setPcPhase(int phase) {

        int ret = -1;
        Logger.d(TAG,"Enter  setPcPhase ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(phase);

        // The phase is not range-checked here: any int goes under grp_video_pc_phase for the
        // current source, and the native status is returned.
        ret = setVideoCfg("grp_video_pc_phase",configValue);

        Logger.d(TAG,"Leave setPhase ret = "+ret);
        return ret;
    }

    /**
     * 获取PC画面屏幕相位
     * @return
     */
    public int getPcPhase() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPcPhase ");
        // Reads grp_video_pc_phase for the current source; -1 when no value can be read.
        ConfigValue configValue = getVideoCfg("grp_video_pc_phase");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPcPhase ret = "+ret);
        return ret;
    }

    /**
     * 设置背景光
     *
     * @param backlight
     */
    public void setBacklight(int backlight) {
        Logger.d(TAG,"Enter  setBacklight ");
        // No -1 default is needed because the status is declared at the call and only logged.
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(backlight);

        int ret = setVideoCfg("grp_video_backlight",configValue);
        Logger.d(TAG,"Leave setBacklight ret = "+ret);
    }

    /**
     * 获取背景光
     *
     * @return
     */
    public int getBacklight() {
        int ret = -1;
        Logger.d(TAG,"Enter  getBacklight ");
        // Paired with setBacklight through the key grp_video_backlight; -1 means no current source
        // or a failed read.
        ConfigValue configValue = getVideoCfg("grp_video_backlight");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getBacklight ret = "+ret);
        return ret;
    }

    /**
     * 设置背光开关
     * @param backlightEnable
     */
    public int setBacklightEnable(boolean backlightEnable) {
        Logger.d(TAG,"Enter  setBacklightEnable ");
        ConfigValue configValue  = new ConfigValue();
        // The switch uses the bool slot, and getBacklightEnable reads it with getBoolValue, so
        // both sides of this key must keep using the bool accessors.
        configValue.setBoolValue(backlightEnable);

        int ret = setVideoCfg("grp_video_backlight_enable",configValue);
        Logger.d(TAG,"Leave setBacklightEnable ret = "+ret);
        return ret;
    }

    /**
     * 获取背景光开关
     *
     * @return
     */
    public boolean getBacklightEnable() {
        // false covers both a switch that is off and a failed read, so a caller cannot tell them
        // apart from this result alone.
        boolean ret = false;
        Logger.d(TAG,"Enter  getBacklightEnable ");
        ConfigValue configValue = getVideoCfg("grp_video_backlight_enable");
        if( configValue!=null){
            ret = configValue.getBoolValue();
        }

        Logger.d(TAG,"Leave  getBacklightEnable ret = "+ret);
        return ret;
    }

    /**
     * 设置亮度
     *
     * @param brightness
     */
    public void setBrightness(int brightness) {
        // The store status is only logged, and nothing is returned to the caller.
        Logger.d(TAG,"Enter  setBrightness ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(brightness);

        // Stored for the current source only, so after a source switch getBrightness may return
        // the value kept for the new source.
        int ret = setVideoCfg("grp_video_brightness",configValue);

        Logger.d(TAG,"Leave setBrightness ret = "+ret);

    }

    /**
     * 获取亮度
     *
     * @return
     */
    public int getBrightness() {
        int ret = -1;
        Logger.d(TAG,"Enter  getBrightness ");

        // getVideoCfg returns null when the source is negative or the native read fails, and
        // either case leaves -1.
        ConfigValue configValue = getVideoCfg("grp_video_brightness");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getBrightness ret = "+ret);
        return ret;
    }

    /**
     * 设置对比度
     * @param contrast
     */
    public void setContrast(int contrast) {
        Logger.d(TAG,"Enter  setContrast ");

        // Contrast follows the common setter flow: wrap the value in a ConfigValue, store it for
        // the current source, then run the native update.
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(contrast);

        int ret = setVideoCfg("grp_video_contrast",configValue);

        Logger.d(TAG,"Leave setContrast ret = "+ret);
    }

    /**
     * 获取对比度
     * @return
     */
    public int getContrast() {
        int ret = -1;
        Logger.d(TAG,"Enter  getContrast ");

        // Reads grp_video_contrast; -1 if no value is available.
        ConfigValue configValue = getVideoCfg("grp_video_contrast");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getContrast ret = "+ret);
        return ret;
    }

    /**
     * 设置饱和度
     * @param saturation
     */
    public void setSaturation(int saturation) {
        Logger.d(TAG,"Enter  setSaturation ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(saturation);

        // The status is only logged, so the void return hides a refused store, such as one made
        // while no source is current.
        int ret = setVideoCfg("grp_video_saturation",configValue);

        Logger.d(TAG,"Leave setSaturation ret = "+ret);
    }

    /**
     * 获取色饱和度
     *
     * @return
     */
    public int getSaturation() {
        int ret = -1;
        Logger.d(TAG,"Enter  getSaturation ");
        ConfigValue configValue = getVideoCfg("grp_video_saturation");

        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getSaturation ret = "+ret);
        return ret;
    }

    /**
     * 设置锐度
     * @param sharpness
     */
    public void setSharpness(int sharpness) {
        Logger.d(TAG,"Enter  setSharpness ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(sharpness);

        // Sharpness is stored only when a current source exists; otherwise setVideoCfg returns -1
        // before any native call, and only that -1 is logged.
        int ret = setVideoCfg("grp_video_sharpness",configValue);

        Logger.d(TAG,"Leave setSharpness ret = "+ret);
    }

    /**
     * 获取锐度
     *
     * @return
     */
    public int getSharpness() {
        int ret = -1;
        Logger.d(TAG,"Enter  getSharpness ");
        // Reads grp_video_sharpness for the current source.
        ConfigValue configValue = getVideoCfg("grp_video_sharpness");

        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getSharpness ret = "+ret);
        return ret;
    }

    /**
     * 设置色调
     * @param hue
     */
    public void setHue(int hue) {
        Logger.d(TAG,"Enter  setHue ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(hue);

        // Hue goes under grp_video_hue, the key getHue reads.
        int ret = setVideoCfg("grp_video_hue",configValue);

        Logger.d(TAG,"Leave setHue ret = "+ret);
    }

    /**
     * 获取色调
     * @return
     */
    public int getHue() {
        int ret = -1;
        Logger.d(TAG,"Enter  getHue ");

        // Example: a native read that returns -3 for this key makes getVideoCfg return null, and
        // getHue then returns -1.
        ConfigValue configValue = getVideoCfg("grp_video_hue");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getHue ret = "+ret);
        return ret;
    }

    /**
     * 设置色温
     *
     * @param colorTemp
     */
    public void setColorTemperature(int colorTemp) {
        Logger.d(TAG,"Enter  setColorTemperature ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(colorTemp);

        // The color temperature is passed as an int with no mapping in Java, and
        // getColorTemperature returns the same int.
        int ret = setVideoCfg("grp_video_color_temp",configValue);

        Logger.d(TAG,"Leave setColorTemperature ret = "+ret);
    }

    /**
     * 获取色温模式
     * @return
     */
    public int getColorTemperature() {
        int ret = -1;
        Logger.d(TAG,"Enter  getColorTemperature ");
        // Reads grp_video_color_temp; -1 when no value is available.
        ConfigValue configValue = getVideoCfg("grp_video_color_temp");

        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getColorTemperature ret = "+ret);
        return ret;
    }

    /**
     * 设置自然光
     * @param naturelight
     */
    public void setNatureLight(int naturelight) {
        Logger.d(TAG,"Enter  setNatureLight ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(naturelight);

        // Key grp_video_nature_light, read back by getNatureLight.
        int ret = setVideoCfg("grp_video_nature_light",configValue);

        Logger.d(TAG,"Leave setNatureLight ret = "+ret);
    }

    /**
     * 获取自然光
     * @return
     */
    public int getNatureLight() {
        int ret = -1;
        Logger.d(TAG,"Enter  getNatureLight ");

        // -1 when getVideoCfg gives null for grp_video_nature_light.
        ConfigValue configValue = getVideoCfg("grp_video_nature_light");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getNatureLight ret = "+ret);
        return ret;
    }

    /**
     * 设置智能光线感应
     *
     * @param lightSensor
     */
    public void setLightSensor(int lightSensor) {
        Logger.d(TAG,"Enter  setLightSensor ");
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(lightSensor);

        // The light sensor setting goes in as an int under grp_video_light_sensor; the status is
        // only logged.
        int ret = setVideoCfg("grp_video_light_sensor",configValue);

        Logger.d(TAG,"Leave setLightSensor ret = "+ret);
    }

    /**
     * 获取智能光线感应
     * @return
     */
    public int getLightSensor() {
        int ret = -1;
        Logger.d(TAG,"Enter  getLightSensor ");
        // Reads the same key setLightSensor writes.
        ConfigValue configValue = getVideoCfg("grp_video_light_sensor");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getLightSensor ret = "+ret);
        return ret;
    }

    /**
     * 设置动态对比
     *
     * @param dcc
     */
    public void setDcc(int dcc) {
        Logger.d(TAG,"Enter  setDcc ");
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(dcc);

        // Key grp_video_dcc, read back by getDcc; the void return drops the status after logging
        // it.
        int ret = setVideoCfg("grp_video_dcc",configValue);

        Logger.d(TAG,"Leave setDcc ret = "+ret);
    }

    /**
     * Reads grp_video_dcc for the current source and returns its int, or -1 when getVideoCfg
     * returns null.
     */
    public int getDcc() {
        int ret = -1;
        Logger.d(TAG,"Enter  getDcc ");
        ConfigValue configValue = getVideoCfg("grp_video_dcc");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getDcc ret = "+ret);
        return ret;
    }

    /**
     * 设置MEMC画质补偿
     *
     * @param memc
     */
    public int setMemc(int memc) {
        int ret = -1;
        Logger.d(TAG,"Enter  setMemc ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(memc);

        // This setter returns setVideoCfg's status, so callers can check for -1 when no source is
        // current.
        ret = setVideoCfg("grp_video_memc",configValue);

        Logger.d(TAG,"Leave setMemc ret = "+ret);
        return ret;
    }

    /**
     * 获取MEMC画质补偿
     * @return
     */
    public int getMemc() {
        int ret = -1;
        Logger.d(TAG,"Enter  getMemc ");


        // Reads grp_video_memc for the current source; Java does not consult isMemcSupport first.
        ConfigValue configValue = getVideoCfg("grp_video_memc");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getMemc ret = "+ret);
        return ret;
    }

    /**
     * 查询是否支持MEMC画质补偿
     * @return
     */
    public int isMemcSupport() {
        int ret = -1;
        Logger.d(TAG,"Enter  isMemcSupport ");

        // Queried from native directly with no input source or key, so TvServiceCommon's current
        // source plays no part.
        ret = isMemcSupport_native();

        Logger.d(TAG,"Leave  isMemcSupport ret = "+ret);
        return ret;
    }

    /**
     * 设置图像View模式
     *
     * @param picView
     */
    public int setPictureView(int picView) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureView ");
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(picView);

        // The view mode is stored under grp_video_pic_view and the status is returned to the
        // caller.
        ret = setVideoCfg("grp_video_pic_view",configValue);

        Logger.d(TAG,"Leave setPictureView ret = "+ret);
        return ret;
    }

    /**
     * 获取图像View模式
     *
     * @return
     */
    public int getPictureView() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureView ");

        // Reads grp_video_pic_view; -1 when no value is available.
        ConfigValue configValue = getVideoCfg("grp_video_pic_view");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPictureView ret = "+ret);
        return ret;
    }

    /**
     * 设置面板上的Mode参数
     *
     * @param panelmode
     */
    public int setPanelMode( int panelmode ) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPanelMode ");
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(panelmode);

        // The panel mode is stored per current source like the picture settings, even though the
        // key names the panel.
        ret = setVideoCfg("grp_video_panel_mode",configValue);

        Logger.d(TAG,"Leave setPanelMode ret = "+ret);
        return ret;
    }

    /**
     * 获取面板上的Mode参数
     * @return
     */
    public int getPanelMode() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPanelMode ");

        // Reads grp_video_panel_mode for the current source.
        ConfigValue configValue = getVideoCfg("grp_video_panel_mode");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPanelMode ret = "+ret);
        return ret;
    }

    /**
     * 设置图像Type参数
     * @param picType
     * @return
     */
    public int setPictureType(int picType) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureType ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(picType);

        // grp_video_pic_type is read back by getPictureType.
        ret = setVideoCfg("grp_video_pic_type",configValue);

        Logger.d(TAG,"Leave setPictureType ret = "+ret);
        return ret;
    }

    /**
     * 获取图像Type参数
     * @return
     */
    public int getPictureType() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureType ");

        ConfigValue configValue = getVideoCfg("grp_video_pic_type");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPictureType ret = "+ret);
        return ret;
    }

    /**
     * 设置Gamma
     *
     * @param gamma
     * @return
     */
    public int setGamma(int gamma) {
        int ret = -1;
        Logger.d(TAG,"Enter  setGamma ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(gamma);

        // Gamma is passed as an int with no range check, and the native store status is returned.
        ret = setVideoCfg("grp_video_gamma",configValue);

        Logger.d(TAG,"Leave setGamma ret = "+ret);
        return ret;
    }

    /**
     * 获取Gamma
     *
     * @return
     */
    public int getGamma() {
        int ret = -1;
        Logger.d(TAG,"Enter  getGamma ");
        // Reads grp_video_gamma; -1 if getVideoCfg returns null.
        ConfigValue configValue = getVideoCfg("grp_video_gamma");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getGamma ret = "+ret);
        return ret;
    }

    /**
     * 设置图形背光
     *
     * @param graphicbacklight
     */
    public int setGraphicBacklight(int graphicbacklight) {
        int ret = -1;
        Logger.d(TAG,"Enter  setGraphicBacklight ");
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(graphicbacklight);

        // Uses a key separate from grp_video_backlight, which setBacklight uses, so in Java the
        // two values are stored and read independently.
        ret = setVideoCfg("grp_video_graphic_backlight",configValue);

        Logger.d(TAG,"Leave setGraphicBacklight ret = "+ret);
        return ret;
    }

    /**
     * 获取图形背光
     *
     * @return
     */
    public int getGraphicBacklight() {
        int ret = -1;
        Logger.d(TAG,"Enter  getGraphicBacklight ");

        // Reads the graphic backlight key, not the video backlight key.
        ConfigValue configValue = getVideoCfg("grp_video_graphic_backlight");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getGraphicBacklight ret = "+ret);
        return ret;
    }

    /**
     * 设置视频窗口显示位置和大小
     *
     * @param window
     * @param windowRect
     * @return
     */
    public int scaleVideoWindow(int window, VideoWindowRect windowRect) {
        int ret = -1;
        Logger.d(TAG,"Enter  scaleVideoWindow ");

        // window and windowRect go to native code unchecked, and the native status is returned as
        // it is.
        ret = setDisplayWindow_native(window,windowRect);

        Logger.d(TAG,"Leave scaleVideoWindow ret = "+ret);
        return ret;
    }

    /**
     * Passes a source number and a window rectangle together to one native call and returns its
     * status; unlike getPixelInfo, the rectangle is not null-checked here.
     */
    public int setSourceAndDisplayWindow(int src, VideoWindowRect windowRect) {
        int ret = -1;
        Logger.d(TAG,"Enter  setSourceAndDisplayWindow ");

        ret = setSourceAndDisplayWindow_native(src,windowRect);

        Logger.d(TAG,"Leave setSourceAndDisplayWindow ret = "+ret);
        return ret;
    }

    /**
     * PC信号自动调整
     *
     * @return
     */
    public int autoPc() {
        int ret = -1;
        Logger.d(TAG,"Enter  autoPc ");

        // Calls the no-argument vgaAdjust_native overload, so no source, key or ConfigValue is
        // involved.
        ret = vgaAdjust_native();

        Logger.d(TAG,"Leave autoPc ret = "+ret);
        return ret;
    }

    /**
     * 获取面板尺寸
     *
     * @return
     */
    public PanelProperty getPanelWidthHeight() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPanelWidthHeight ");

        // Created here and filled in place by the native call. Its status is only logged, so the
        // object is returned whether or not that call reported success.
        PanelProperty panelProperty = new PanelProperty();
        ret = getPanelWidthHeight_native(panelProperty);

        Logger.d(TAG,"Leave  getPanelWidthHeight ret = "+ret);

        if(panelProperty!=null){
            Logger.d(TAG,"Leave  getPanelWidthHeight panelProperty = "+panelProperty.toString());
            return panelProperty;
        }
        return null;
    }

    /**
     * 设置画质效果对比模式
     *
     * @param demoMode
     * @return
     */
    public int setPQDemoMode(int demoMode) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPQDemoMode ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(demoMode);

        // The demo mode is stored per current source through the common setter path.
        ret = setVideoCfg("grp_video_pqdemo_mode",configValue);

        Logger.d(TAG,"Leave setPQDemoMode ret = "+ret);
        return ret;
    }

    /**
     * 画质效果对比
     *
     * @return
     */
    public int getPQDemoMode() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPQDemoMode ");

        // Reads grp_video_pqdemo_mode, the key setPQDemoMode writes.
        ConfigValue configValue = getVideoCfg("grp_video_pqdemo_mode");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPQDemoMode ret = "+ret);
        return ret;
    }

    /**
     * Fills a new ScreenPixelInfo for the given rectangle through native code. A null rectangle
     * returns null at once, with no native call and no log line. Otherwise the filled object is
     * returned and the native status is only logged.
     */
    public ScreenPixelInfo getPixelInfo(VideoWindowRect windowRect) {
        int ret = -1;
        if (windowRect != null) {
            Logger.d(TAG,"Enter  getPixelInfo ");

            ScreenPixelInfo screenPixelInfo = new ScreenPixelInfo();

            ret = getPixelInfo_native(windowRect, screenPixelInfo);

            Logger.d(TAG,"Leave  getPixelInfo ret = "+ret);

            if(screenPixelInfo!=null){
                Logger.d(TAG,"Leave  getPixelInfo screenPixelInfo = "+screenPixelInfo.toString());
                return screenPixelInfo;
            }

        }
        return null;
    }

    /**
     * 设置4K*2K模式
     * @param mode
     * @return
     */
    public boolean set4K2KMode(int mode) {
        int ret = -1;
        Logger.d(TAG,"Enter  sendMsgToDBC ");

        // The mode passes through unchanged; the native status is mapped to a boolean below.
        ret = set4K2KMode_native("",mode);

        Logger.d(TAG,"Leave  sendMsgToDBC ret = "+ret);
        // Only exactly -1 counts as failure. For example, a native return of 0 or 1 gives true,
        // and so does -2.
        return ret!=-1;
    }

    /**
     * onCommand to Dbc
     * @param msgToDBC
     * @return  成功:true 失败:false
     */
    public boolean sendMsgToDBC(int msgToDBC) {
        int ret = -1;
        Logger.d(TAG,"Enter  sendMsgToDBC ");

        // The message int goes to native unchanged.
        ret = sendMsgToDBC_native(msgToDBC);

        Logger.d(TAG,"Leave  sendMsgToDBC ret = "+ret);
        // As in set4K2KMode, only a native -1 gives false; any other code, negative or not, gives
        // true.
        return ret!=-1;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 按当前信号源设置视频配置项
     */
    private int setVideoCfg( String configType , ConfigValue configValue) {
        int ret = -1;
        Logger.d(TAG,"Enter  setVideoCfg ");
        // The source is fetched on every call, so a setting is keyed by whichever source is active
        // at that moment.
        int inputSource = TvServiceCommon.getCurInputSource();

        Logger.d(TAG,"inputSource = "+inputSource);
        Logger.d(TAG,"configType  = "+configType);
        // Nothing is stored without a valid source, which the getters would refuse too.
        if(inputSource < 0)return ret;
        // The null check guards only the log line; a null configValue still goes to both native
        // calls.
        if(null!=configValue){
            Logger.d(TAG,configValue.toString());
        }
        // This status becomes the result of every public setter that calls this method.
        ret = setVideoCfg_native ( inputSource,  configType ,  configValue);
        // Runs after the store whatever its status, with the same source, key and value. Its own
        // return is dropped, so only the store status reaches callers.
        updateVideoCfg_native (inputSource,configType,configValue);

        Logger.d(TAG,"Leave setVideoCfg ret = "+ret);
        return ret;
    }

    // getVideoCfg/setVideoCfg variants that take the input source explicitly
    private int setVideoCfg(int inputSource, String configType , ConfigValue configValue) {
        int ret = -1;
        Logger.d(TAG,"Enter  setVideoCfg ");
        Logger.d(TAG,"inputSource = "+inputSource);
        Logger.d(TAG,"configType  = "+configType);
        // A negative source returns 0 here, where the current-source variant returns -1; in both
        // cases nothing is stored.
        if(inputSource < 0)return 0;
        if(null!=configValue){
            Logger.d(TAG,configValue.toString());
        }
        // Same store-then-update order and arguments as the current-source variant.
        ret = setVideoCfg_native ( inputSource,  configType ,  configValue);
        updateVideoCfg_native (inputSource,configType,configValue);
        Logger.d(TAG,"Leave setVideoCfg ret = "+ret);
        return ret;
    }
    /**
     * Same read as the public getVideoCfg, but the caller supplies the source instead of it being
     * fetched from TvServiceCommon.
     */
    private ConfigValue getVideoCfg(int inputSource ,  String configType){
        if(inputSource < 0)return null;
        ConfigValue cfgValue = new ConfigValue();
        int ret = -1;
        // Native fills cfgValue in place. Any negative status discards it and returns null, so a
        // partly filled object is never handed out.
        ret = getVideoCfg_native ( inputSource,  configType ,  cfgValue);
        // Logged at info level rather than debug, and includes the key, the source and the native
        // status.
        Logger.i(TAG,"getVideoCfg " + configType + " w " + inputSource + " return " + ret);
        if(ret < 0)return null;
        return cfgValue;
    }

    /**
     * Public entry point for reading a picture setting of the current input source. It returns
     * null when the current input source is negative or the native read fails, so the callers'
     * null checks keep their own defaults; otherwise the filled ConfigValue.
     */
    public ConfigValue getVideoCfg(String configType){
        int inputSource = TvServiceCommon.getCurInputSource();
        if(inputSource < 0)return null;
        ConfigValue cfgValue = new ConfigValue();
        int ret = -1;
        // Example: with key grp_video_hue and a native return of 0, the filled ConfigValue is
        // returned. A return of -1 gives null, which every int getter here turns into -1 and every
        // bool getter into false.
        ret = getVideoCfg_native ( inputSource,  configType ,  cfgValue);
        Logger.i(TAG,"getVideoCfg " + configType + " w " + inputSource + " return " + ret);
        if(ret < 0)return null;
        return cfgValue;
    }

    /**
     * 设置降噪
     * @param noiseReductionMode
     * @return
     */
    public int setPictureNoiseReduction(int noiseReductionMode) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureNoiseReduction ");
        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(noiseReductionMode);

        // Noise reduction uses a camel-case key, unlike the snake-case keys earlier, and
        // getPictureNoiseReduction must spell it exactly the same way.
        ret = setVideoCfg("grp_video_noiseReductionMode",configValue);

        Logger.d(TAG,"Leave setPictureNoiseReduction ret = "+ret);
        return ret;
    }

    /**
     * 获取降噪
     *
     * @return
     */
    public int getPictureNoiseReduction() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureNoiseReduction ");
        // Same camel-case key as the setter; -1 when it cannot be read.
        ConfigValue configValue = getVideoCfg("grp_video_noiseReductionMode");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getPictureNoiseReduction ret = "+ret);
        return ret;
    }

    /**
     * 设置MPEG降噪
     * @param mpegNRMode
     * @return
     */
    public int setPictureMpegNR(int mpegNRMode) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureMpegNR ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(mpegNRMode);

        // MPEG noise reduction has its own key, separate from grp_video_noiseReductionMode.
        ret = setVideoCfg("grp_video_mpegNRMode",configValue);

        Logger.d(TAG,"Leave setPictureMpegNR ret = "+ret);
        return ret;
    }

    /**
     * 获取MPEG降噪
     * @return
     */
    public int getPictureMpegNR() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureMpegNR ");

        // Reads grp_video_mpegNRMode for the current source.
        ConfigValue configValue = getVideoCfg("grp_video_mpegNRMode");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPictureMpegNR ret = "+ret);
        return ret;
    }

    /**设置 RGB MODE
     *
     * @param rgbMode
     * @return
     */
    public int setPictureRGBMode(int rgbMode) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureRGBMode ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(rgbMode);

        // The RGB mode is stored as an int under grp_video_rgbMode for the current source.
        ret = setVideoCfg("grp_video_rgbMode",configValue);

        Logger.d(TAG,"Leave setPictureRGBMode ret = "+ret);
        return ret;
    }

    /**
     *  获取 RGB MODE
     *
     * @return
     */
    public int getPictureRGBMode() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureRGBMode ");

        // Returns the stored RGB mode, or -1 when getVideoCfg returns null.
        ConfigValue configValue = getVideoCfg("grp_video_rgbMode");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }

        Logger.d(TAG,"Leave  getPictureRGBMode ret = "+ret);
        return ret;
    }

    /**
     *  设置肤色
     *
     * @param value
     * @return
     */
    public int setPictureFleshTone(boolean value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureFleshTone ");

        ConfigValue configValue  = new ConfigValue();
        // Flesh tone is a boolean setting, so the bool slot is used, and getPictureFleshTone reads
        // it with getBoolValue.
        configValue.setBoolValue(value);

        ret = setVideoCfg("grp_video_fleshTone",configValue);

        Logger.d(TAG,"Leave setPictureFleshTone ret = "+ret);
        return ret;
    }

    /**
     *  获取肤色
     *
     * @return
     */
    public boolean getPictureFleshTone() {
        boolean ret = false;
        Logger.d(TAG,"Enter  getPictureFleshTone ");

        // false for both an off setting and a failed read.
        ConfigValue configValue = getVideoCfg("grp_video_fleshTone");
        if(configValue!=null){
            ret = configValue.getBoolValue();
        }

        Logger.d(TAG,"Leave  getPictureFleshTone ret = "+ret);
        return ret;
    }

    /**
     *  设置MovieFunction
     *
     * @param value
     * @return
     */
    public int setPictureFilmModeEnable(boolean value) {
        int ret = -1;

        Logger.d(TAG,"Enter  setPictureFilmModeEnable ");

        ConfigValue configValue  = new ConfigValue();
        // Film mode on/off goes in the bool slot under grp_video_filmModeEnable.
        configValue.setBoolValue(value);

        ret = setVideoCfg("grp_video_filmModeEnable",configValue);

        Logger.d(TAG,"Leave setPictureFilmModeEnable ret = "+ret);
        return ret;
    }

    /**
     *  获取MovieFunction
     *
     * @return
     */
    public boolean getPictureFilmModeEnable() {
        boolean ret = false;
        Logger.d(TAG,"Enter  getPictureFilmModeEnable ");

        // Reads the bool slot; a null result from getVideoCfg leaves false.
        ConfigValue configValue = getVideoCfg("grp_video_filmModeEnable");
        if(configValue!=null){
            ret = configValue.getBoolValue();
        }

        Logger.d(TAG,"Leave  getPictureFilmModeEnable ret = "+ret);
        return ret;
    }

    /**
     *  设置游戏模式
     *
     * @param value
     * @return
     */
    public int setPictureGameMode(boolean value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureGameMode ");

        ConfigValue configValue  = new ConfigValue();
        // Game mode uses the bool slot, and getPictureGameMode returns false if the read fails.
        configValue.setBoolValue(value);

        ret = setVideoCfg("grp_video_gameMode",configValue);

        Logger.d(TAG,"Leave setPictureGameMode ret = "+ret);
        return ret;
    }

    /**
     *  获取游戏模式
     *
     * @return
     */
    public boolean getPictureGameMode() {
        boolean ret = false;
        Logger.d(TAG,"Enter  getPictureGameMode ");

        ConfigValue configValue = getVideoCfg("grp_video_gameMode");
        // Reads grp_video_gameMode for the current source.
        if(configValue!=null){
            ret = configValue.getBoolValue();
        }

        Logger.d(TAG,"Leave  getPictureGameMode ret = "+ret);
        return ret;
    }

    /**
     * Stores value under grp_video_whiteBalanceR for the current source and returns the status.
     * The R, G and B setters and their Offset variants differ only in key, and each key matches
     * the getter of the same name.
     */
    public int setPictureWhiteBalanceR(int value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureWhiteBalanceR ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(value);

        ret = setVideoCfg("grp_video_whiteBalanceR",configValue);

        Logger.d(TAG,"Leave setPictureWhiteBalanceR ret = "+ret);
        return ret;
    }

    /**
     * Same flow as the R setter, with key grp_video_whiteBalanceG.
     */
    public int setPictureWhiteBalanceG( int value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureWhiteBalanceG ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(value);

        ret = setVideoCfg("grp_video_whiteBalanceG",configValue);

        Logger.d(TAG,"Leave setPictureWhiteBalanceG ret = "+ret);
        return ret;
    }

    /**
     * Same flow as the R setter, with key grp_video_whiteBalanceB.
     */
    public int setPictureWhiteBalanceB(int value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureWhiteBalanceB ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(value);

        ret = setVideoCfg("grp_video_whiteBalanceB",configValue);

        Logger.d(TAG,"Leave setPictureWhiteBalanceB ret = "+ret);
        return ret;
    }

    /**
     * Offset keys put the channel letter before Offset, as in grp_video_whiteBalanceROffset,
     * unlike the method name; the getter uses the same spelling.
     */
    public int setPictureWhiteBalanceOffsetR(int value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureWhiteBalanceOffsetR ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(value);

        ret = setVideoCfg("grp_video_whiteBalanceROffset",configValue);

        Logger.d(TAG,"Leave setPictureWhiteBalanceOffsetR ret = "+ret);
        return ret;
    }

    /**
     * Same flow, with key grp_video_whiteBalanceGOffset.
     */
    public int setPictureWhiteBalanceOffsetG(int value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureWhiteBalanceOffsetG ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(value);

        ret = setVideoCfg("grp_video_whiteBalanceGOffset",configValue);

        Logger.d(TAG,"Leave setPictureWhiteBalanceOffsetG ret = "+ret);
        return ret;
    }

    /**
     * Same flow, with key grp_video_whiteBalanceBOffset.
     */
    public int setPictureWhiteBalanceOffsetB(int value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureWhiteBalanceOffsetB ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(value);

        ret = setVideoCfg("grp_video_whiteBalanceBOffset",configValue);

        Logger.d(TAG,"Leave setPictureWhiteBalanceOffsetB ret = "+ret);
        return ret;
    }

    /**
     * Reads grp_video_whiteBalanceR. The -1 for no source or a failed read is not distinguished
     * from a stored -1.
     */
    public int getPictureWhiteBalanceR() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureWhiteBalanceR ");

        ConfigValue configValue = getVideoCfg("grp_video_whiteBalanceR");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getPictureWhiteBalanceR ret = "+ret);
        return ret;
    }

    /**
     * Reads grp_video_whiteBalanceG, with the same -1 fallback.
     */
    public int getPictureWhiteBalanceG() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureWhiteBalanceG ");

        ConfigValue configValue = getVideoCfg("grp_video_whiteBalanceG");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getPictureWhiteBalanceG ret = "+ret);
        return ret;
    }

    /**
     * Reads grp_video_whiteBalanceB, with the same -1 fallback.
     */
    public int getPictureWhiteBalanceB() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureWhiteBalanceB ");

        ConfigValue configValue = getVideoCfg("grp_video_whiteBalanceB");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getPictureWhiteBalanceB ret = "+ret);
        return ret;
    }

    /**
     * Reads the R offset key, spelled as its setter writes it.
     */
    public int getPictureWhiteBalanceOffsetR() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureWhiteBalanceOffsetR ");

        ConfigValue configValue = getVideoCfg("grp_video_whiteBalanceROffset");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getPictureWhiteBalanceOffsetR ret = "+ret);
        return ret;
    }

    /**
     * Reads the G offset key, spelled as its setter writes it.
     */
    public int getPictureWhiteBalanceOffsetG() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureWhiteBalanceOffsetG ");

        ConfigValue configValue = getVideoCfg("grp_video_whiteBalanceGOffset");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getPictureWhiteBalanceOffsetG ret = "+ret);
        return ret;
    }

    /**
     * Reads the B offset key, spelled as its setter writes it.
     */
    public int getPictureWhiteBalanceOffsetB() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureWhiteBalanceOffsetB ");

        ConfigValue configValue = getVideoCfg("grp_video_whiteBalanceBOffset");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getPictureWhiteBalanceOffsetB ret = "+ret);
        return ret;
    }


    /**
     *  设置黑位拉升
     *
     * @param blackStretchMode
     * @return
     */
    public int setPictureBlackStretch(int blackStretchMode) {
        int ret = -1;

        Logger.d(TAG,"Enter  setPictureBlackStretch ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(blackStretchMode);

        // The black stretch mode is stored as an int under grp_video_blackStretchMode.
        ret = setVideoCfg("grp_video_blackStretchMode",configValue);

        Logger.d(TAG,"Leave setPictureBlackStretch ret = "+ret);
        return ret;
    }

    /**
     *  获取黑位拉升状态
     *
     * @return
     */
    public int getPictureBlackStretch() {
        int ret = -1;
        Logger.d(TAG,"Enter  getPictureBlackStretch ");

        // Returns the stored mode, or -1 when getVideoCfg returns null.
        ConfigValue configValue = getVideoCfg("grp_video_blackStretchMode");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getPictureBlackStretch ret = "+ret);
        return ret;
    }


    /**
     *  设置OverScan
     *
     * @param value
     * @return
     */
    public int setPictureOverScanEnable( boolean value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureOverScanEnable ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setBoolValue(value);

        // Overscan on/off goes in the bool slot, read back by getPictureOverScanEnable.
        ret = setVideoCfg("grp_video_overScanEnable",configValue);

        Logger.d(TAG,"Leave setPictureOverScanEnable ret = "+ret);
        return ret;
    }

    /**
     *  获取OverScan状态
     *
     * @return
     */
    public boolean getPictureOverScanEnable() {
        boolean ret = false;
        Logger.d(TAG,"Enter  getPictureOverScanEnable ");

        // false when the overscan key cannot be read.
        ConfigValue configValue = getVideoCfg("grp_video_overScanEnable");
        if(configValue!=null){
            ret = configValue.getBoolValue();
        }
        Logger.d(TAG,"Leave  getPictureOverScanEnable ret = "+ret);
        return ret;
    }

    /**
     * 设置冻屏
     *
     * @return
     */
    public int setPictureFreeze(boolean value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureFreeze ");

        // The window argument is fixed at 0. Unlike the config setters, this goes straight to
        // native, with no current-source lookup and no stored key.
        ret=freeze_native(0,value);

        Logger.d(TAG,"Leave setPictureFreeze ret = "+ret);
        return ret;
    }

    public int setPictureReset() {
        int ret = -1;
        Logger.d(TAG,"Enter  setPictureFreeze ");

        // Resets through one native call instead of writing each key through setVideoCfg, so Java
        // does no source lookup here.
        ret=pictureReset_native();

        Logger.d(TAG,"Leave setPictureFreeze ret = "+ret);
        return ret;
    }


    /**
     *  获取冻屏状态
     * get freeze state
     * @return
     */
    public boolean getPictureFreezeState() {
        int ret = 0;
        Logger.d(TAG,"Enter  getPictureFreezeState ");

        ret = getFreezeState_native();

        Logger.d(TAG,"Leave  getPictureFreezeState ret = "+ret);
        // Only a native 1 means frozen; 0, -1 or any other value gives false.
        return ret == 1? true : false;
    }

    /**设置ENERGY SAVING
     *
     * @param energySavingLevel
     * @return
     */
    public int setEnergySaving(int energySavingLevel) {
        int ret = -1;
        Logger.d(TAG,"Enter  setEnergySaving ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(energySavingLevel);

        // The energy saving level is stored under grp_video_energySaving for the current source.
        ret = setVideoCfg("grp_video_energySaving",configValue);

        Logger.d(TAG,"Leave setEnergySaving ret = "+ret);
        return ret;
    }

    /**
     *  获取 ENERGY SAVING
     * @return
     */
    public int getEnergySaving() {
        int ret = -1;
        Logger.d(TAG,"Enter  getEnergySaving ");

        // Returns the stored level, or -1 when getVideoCfg returns null.
        ConfigValue configValue = getVideoCfg("grp_video_energySaving");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getEnergySaving ret = "+ret);
        return ret;
    }

    /**设置 BLURLEVEL
     *
     * @param level
     * @return
     */
    public int setBlurLevel(int level) {
        int ret = -1;
        Logger.d(TAG,"Enter  setBlurLevel ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(level);

        // Blur level and judder level have separate keys, and both go through the common setter
        // path.
        ret = setVideoCfg("grp_video_blurLevel",configValue);

        Logger.d(TAG,"Leave setBlurLevel ret = "+ret);
        return ret;
    }

    /**
     *  获取 BLURLEVEL
     *
     * @return
     */
    public int getBlurLevel() {
        int ret = -1;
        Logger.d(TAG,"Enter  getBlurLevel ");

        // Reads grp_video_blurLevel for the current source.
        ConfigValue configValue = getVideoCfg("grp_video_blurLevel");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getBlurLevel ret = "+ret);
        return ret;
    }

    /**设置 JUDDERLEVEL
     *
     * @param level
     * @return
     */
    public int setJudderLevel(int level) {
        int ret = -1;
        Logger.d(TAG,"Enter  setJudderLevel ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setIntValue(level);

        // Key grp_video_judderLevel, read back by getJudderLevel.
        ret = setVideoCfg("grp_video_judderLevel",configValue);

        Logger.d(TAG,"Leave setJudderLevel ret = "+ret);
        return ret;
    }

    /**
     *  获取 JUDDERLEVEL
     *
     * @return
     */
    public int getJudderLevel() {
        int ret = -1;
        Logger.d(TAG,"Enter  getJudderLevel ");

        // Returns the stored judder level, or -1 on a failed read.
        ConfigValue configValue = getVideoCfg("grp_video_judderLevel");
        if(configValue!=null){
            ret = configValue.getIntValue();
        }
        Logger.d(TAG,"Leave  getJudderLevel ret = "+ret);
        return ret;
    }

    /**设置 COLORENHANCE
     *
     * @param value
     * @return
     */
    public int setColorEnhance( boolean value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setColorEnhance ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setBoolValue(value);

        // Color enhance goes in the bool slot; getColorEnhance falls back to false on a failed
        // read.
        ret = setVideoCfg("grp_video_colorEnhance",configValue);

        Logger.d(TAG,"Leave setColorEnhance ret = "+ret);
        return ret;
    }

    /**
     *  获取 COLORENHANCE
     *
     * @return
     */
    public boolean getColorEnhance() {
        boolean ret = false;
        Logger.d(TAG,"Enter  getColorEnhance ");

        // Reads grp_video_colorEnhance with getBoolValue.
        ConfigValue configValue = getVideoCfg("grp_video_colorEnhance");
        if(configValue!=null){
            ret = configValue.getBoolValue();
        }
        Logger.d(TAG,"Leave  getColorEnhance ret = "+ret);
        return ret;
    }

    /**设置 AUTOVIDEOFORMAT
     *
     * @param value
     * @return
     */
    public int setAutoVideoFormat( boolean value) {
        int ret = -1;
        Logger.d(TAG,"Enter  setAutoVideoFormat ");

        ConfigValue configValue  = new ConfigValue();
        configValue.setBoolValue(value);

        // Auto video format on/off goes in the bool slot under grp_video_autoVideoFormat.
        ret = setVideoCfg("grp_video_autoVideoFormat",configValue);

        Logger.d(TAG,"Leave setAutoVideoFormat ret = "+ret);
        return ret;
    }

    /**
     *  获取AUTOVIDEOFORMAT
     *
     * @return
     */
    public boolean getAutoVideoFormat() {
        boolean ret = false;
        Logger.d(TAG,"Enter  getAutoVideoFormat ");

        // false when the key cannot be read for the current source.
        ConfigValue configValue = getVideoCfg("grp_video_autoVideoFormat");
        if(configValue!=null){
            ret = configValue.getBoolValue();
        }
        Logger.d(TAG,"Leave  getAutoVideoFormat ret = "+ret);
        return ret;
    }

    /**
     *  获取视频窗口状态
     *
     * @return
     */
    public int getVideoWindowState() {
        int ret = -1;
        Logger.d(TAG,"Enter  getVideoWindowState ");

        // The window state comes from native as a raw int, with no mapping in Java.
        ret=getVideoWindowState_native();
        Logger.d(TAG,"Leave  getVideoWindowState ret = "+ret);
        return ret;
    }

    /**
     *  设置调节图像参数
     * @return
     */
    public int setAndUpdatePictureSetting(int mode, int value, boolean flag) {
        int ret = -1;
        // The native method takes the flag as an int, so true becomes 1 and false becomes 0.
        int state = flag? 1 : 0;
        // mode and value are sent without a key string or source lookup, bypassing setVideoCfg,
        // and this method writes no log lines.
        ret = setAndUpdatePictureSetting_native(mode, value, state);
        return ret;
    }

    /**获取panel刷新率
     * @return
     */
    public int getPanelRefreshRate(){
        int ret = -1;
        // The refresh rate is returned as native reports it; the -1 default is replaced before
        // return.
        ret = getPanelRefreshRate_native();
        return ret;
    }

    public int getPanelBacklightMode(){
        int ret = 0;
        // The native backlight mode is returned unchanged; the 0 default is replaced before
        // return.
        ret = getPanelBacklightMode_native();
        return ret;
    }

    public boolean setColorParamter(int index){

        boolean ret = false;
        // The native method already returns a boolean, which passes through unchanged.
        ret = setColorParamter_native(index);
        return ret;
    }

    public int getColorParamter() {
        int ret = -1;
        ret = getColorParamter_native();
        return ret;
    }

    /*
     * judge Whether support xvYCC
     */
    public int checkxvYCCFlag(){
        int ret = -1;
        // Returns the native flag unchanged; Java gives no meaning to its values.
        ret = checkxvYCCFlag_native();
        return ret;
    }
    public int getMixedDimmingMode(){
        int mode = 2;
        Logger.d(TAG,"Enter  getMixedDimmingMode ");
        // Whatever native reports replaces the initial 2 and is returned.
        mode = getMixedDimmingMode_native();
        Logger.d(TAG,"Leave  getMixedDimmingMode ret = "+mode);
        return mode;
    }

    public boolean setMixedDimmingMode(int mode, int act) {
        boolean ret = false;
        Logger.d(TAG,"Enter  setMixedDimmingMode ");

        // mode and act go to native unchanged, and its boolean result is logged and returned.
        ret = setMixedDimmingMode_native(mode, act);
        Logger.d(TAG,"Leave  setMixedDimmingMode ret = "+ret);
        return ret;
    }

    //android=>framework
    private static native int getPixelInfo_native(VideoWindowRect windowRect, ScreenPixelInfo screenPixelInfo);
    /**
     * Every native entry point here is static, so its result cannot depend on which TvVideoApi
     * instance calls it; the wrappers above add only logging and small mappings.
     */
    private static native int getPanelWidthHeight_native( PanelProperty panelProperty);
    /**
     * setPictureFreeze passes 0 as the window.
     */
    private static native int freeze_native(int window, boolean freeze);
    private static native int setVideoMute_native();
    /**
     * Used by scaleVideoWindow with the caller's window and rectangle.
     */
    private static native int setDisplayWindow_native(int window,VideoWindowRect windowRect);
    private static native int setSourceAndDisplayWindow_native(int src, VideoWindowRect windowRect);

    /**
     * @param inputSource 信号源
     * @param configType 设置类型
     * @param configValue 配置属性
     * @return
     */
    private static native int vgaAdjust_native(int inputSource,String configType,ConfigValue configValue);
    /**
     * Fills the passed ConfigValue; both getVideoCfg overloads treat a negative return as failure
     * and discard the object.
     */
    private static native int getVideoCfg_native( int inputSource ,String configType, ConfigValue configValue);
    /**
     * Both setVideoCfg overloads call this first and return its status.
     */
    private static native int setVideoCfg_native(int inputSource,  String configType,ConfigValue configValue);
    /**
     * Both setVideoCfg overloads call this right after the store with identical arguments.
     */
    private static native int updateVideoCfg_native(int inputSource,  String configType,ConfigValue configValue);

    /**
     * pc 模式
     */
    private static native int vgaAdjust_native();

    /**
     * set4K2KMode maps only a -1 return to false.
     */
    private static native int set4K2KMode_native(String tag, int mode);

    /**
     * sendMsgToDBC maps only a -1 return to false.
     */
    private static native int sendMsgToDBC_native(int msgToDBC);

    /**
     * 是否支持memc
     * @return
     */
    private static native int isMemcSupport_native();

    /**
     * 状态
     */
    private static native int getVideoWindowState_native();

    /**
     * flag arrives as 1 or 0, converted from a boolean by setAndUpdatePictureSetting.
     */
    private static native int setAndUpdatePictureSetting_native(int mode, int value, int flag);

    /*
     * 重置图像设置
     */
    private static native int pictureReset_native();

    /**
     * getPictureFreezeState treats only a return of 1 as frozen.
     */
    private static native int getFreezeState_native();
    private static native int getPanelRefreshRate_native();
    private static native int getPanelBacklightMode_native();
    /**
     * Returns a boolean directly, which setColorParamter passes through.
     */
    private static native boolean setColorParamter_native(int index);
    private static native int getColorParamter_native();
    /*
     * judge Whether support xvYCC
     */
    private static native int checkxvYCCFlag_native();
    /**
     * setMixedDimmingMode passes its arguments and this result through unchanged.
     */
    private static native boolean setMixedDimmingMode_native(int mode, int act);
    /**
     * getMixedDimmingMode returns this value unchanged.
     */
    private static native int getMixedDimmingMode_native();
}
