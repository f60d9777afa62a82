/*
 * Singleton front end for channel scanning. ATV scans go through sendCommandToAtvScan_native and
 * DTV scans through sendCommandToDvbcScan_native; each takes a ScanCommon command code and a
 * parameter object. The class holds current ATV and DTV parameter objects, created at construction
 * and replaceable through setters. cancelScan reads these stored objects to stop the scan type it
 * is given. The manual ATV save, replace, cancel and auto-update calls map a native 0 to true.
 */
package com.ralsadex.tvapi.atv;

import com.ralsadex.tvapi.common.ScanCommon;
import com.ralsadex.tvapi.model.AtvScanParams;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.DtvScanParams;
import com.ralsadex.tvservice.proxy.Logger;
import com.ralsadex.tvservice.proxy.TvScanModel;

public class TvScanApi {
	private static final String TAG = "TvScanApi";
    /**
     * Lock that serializes ATV start and stop commands to native code; the DTV commands do not
     * take it.
     */
    private Object mSync = new Object();
	private static volatile TvScanApi sInstance = null;

    private AtvScanParams mAtvScanParams;
    private DtvScanParams mDtvScanParams;
	/**
	 * Default parameter objects mean the getters return non-null values until a setter replaces
	 * them.
	 */
	private TvScanApi() {
		mDtvScanParams = new DtvScanParams();
		mAtvScanParams = new AtvScanParams();
	}
	public static TvScanApi getInstance() {
		if (sInstance == null) {
            synchronized (TvScanApi.class) {
                if (sInstance == null) {
                    sInstance = new TvScanApi();
                }
            }
        }
        return sInstance;
	}
	/**
	 * Holding mSync keeps an ATV start and stop issued from different threads from reaching native
	 * code at the same time.
	 */
	public int startAtvScan(AtvScanParams atvScanParams)
	{
		Logger.d(TAG, "Enter  startAtvScan ");
        int ret = -1;
        synchronized (mSync)
        {
        	ret = sendCommandToAtvScan_native(ScanCommon.SCAN_START, atvScanParams);

        }
		Logger.d(TAG, "Leave startAtvScan ret = " + ret);
		return ret;
	}
	public int stopAtvScan(AtvScanParams atvScanParams)
	{
		Logger.d(TAG, "Enter stopAtvAutoScan ");
	    int ret = -1;
	    synchronized (mSync)
	      {
	    	  ret = sendCommandToAtvScan_native(ScanCommon.SCAN_STOP, atvScanParams);

	      }
	     Logger.d(TAG, "Leave stopAtvAutoScan ret = " + ret);
	     return ret;
	}
	/**
	 * The channel number is set only when num > 0, otherwise the ChannelInfo keeps its default.
	 * The cast to short wraps large values, for example 70000 becomes 4464. The native result is
	 * discarded.
	 */
	public void startAtvFineTune(int num, int targetFrequency)
	{
		Logger.d(TAG, "Enter  startAtvFineTune programNumber  = " + num );
		ChannelInfo chInfo = new ChannelInfo();
		if (num > 0)
		{
			chInfo.setChannelNumber((short)num);
		}
		if(chInfo != null)
		{
			fineTune_native(chInfo, targetFrequency);
		}
		Logger.d(TAG, "Enter startAtvFineTune ");

	}
  	public DtvScanParams getDtvScanParams()  {
		return mDtvScanParams;
	}
  	public AtvScanParams getAtvScanParams()  {
		return mAtvScanParams;
	}
  	/**
  	 * Also stores the object in the static ScanCommon.dtvScanParams, so code reading that field
  	 * sees the same instance; setAtvScanParams does not do this.
  	 */
  	public void setDtvScanParams(DtvScanParams dtvScanParams)  {
  		mDtvScanParams = dtvScanParams;
    	ScanCommon.dtvScanParams = mDtvScanParams;
	}
  	public void setAtvScanParams(AtvScanParams atvScanParams)  {
  		mAtvScanParams = atvScanParams;
	}
  	/**
  	 * Unlike the ATV commands, the DTV commands run without the mSync lock.
  	 */
  	public int startDtvScan(DtvScanParams dtvScanParams) {

	    Logger.d(TAG, "Enter startDtvScan");
	    int ret = sendCommandToDvbcScan_native(ScanCommon.SCAN_START, dtvScanParams);

	    Logger.d(TAG, "Leave startDtvScan");
	    return ret;
	}

	public int stopDtvScan(DtvScanParams dtvScanParams){
		Logger.d(TAG, "Enter stopDtvScan");
	    int ret = sendCommandToDvbcScan_native(ScanCommon.SCAN_STOP, dtvScanParams);
		Logger.d(TAG, "Leave stopDtvScan");
	    return ret;

	}

	public int pauseDtvScan(DtvScanParams dtvScanParams){
		Logger.d(TAG, "Enter pauseDtvScan");
	    int ret = sendCommandToDvbcScan_native(ScanCommon.SCAN_PAUSE, dtvScanParams) ;
		Logger.d(TAG, "Leave pauseDtvScan");
	    return ret;
	}
    public int resumeDtvScan(DtvScanParams dtvScanParams)
	{
		Logger.d(TAG, "Enter resumeDtvScan");
		int ret = sendCommandToDvbcScan_native(ScanCommon.SCAN_RESUME, dtvScanParams);
		Logger.d(TAG, "Leave dtvdtvResumeScan");
		return ret;
	}
    /**
     * An unknown type leaves ret at -1 and returns false. True needs a positive stop result, so a
     * native 0 counts as failure here, unlike the ATV save methods below.
     */
    public boolean cancelScan(int scanType)
    {
    	int ret = -1;
    	switch (scanType) {
		case TvScanModel.TYPE_ATV: // ATV
			AtvScanParams atvScanParams = getAtvScanParams();
			ret = stopAtvScan(atvScanParams);
			break;
		case TvScanModel.TYPE_DTV: // DTV
			DtvScanParams dtvScanParams = getDtvScanParams();
			ret = stopDtvScan(dtvScanParams);
			break;
		default:
			break;
		}
    	return (ret > 0);
    }
  	/**
  	 * True only when native code returns exactly 0; any other value, including positive ones, is
  	 * false.
  	 */
  	public boolean atvSaveProgram()
	{
		int ret = -1;
		Logger.d(TAG, "Enter atvSaveProgram");
		 ret = setAtvManualScanSave_native(true);
		return ret==0?true:false;
	}

	public boolean atvReplaceProgram()
	{
		int ret = -1;
		Logger.d(TAG, "Enter atvReplaceProgram");
	       
	      ret = setAtvManualScanReplace_native();
	     return ret==0?true:false;
	}

	public boolean atvCancelSaveProgram()
	{
		int ret = -1;
		Logger.d(TAG, "Enter atvCancelSaveProgram");
	       
	      ret = CancelSaveAtvScanedChannel_native();
	     return ret==0?true:false;
	}

	public boolean atvAutoUpdateSan()
	{
		int ret = -1;
		Logger.d(TAG, "Enter atvAutoUpdateSan");
	       
	      ret = atvAutoUpdateSan_native();
	     return ret==0?true:false;
	}

	
	private static native int sendCommandToDvbcScan_native(int command, DtvScanParams dtvScanParams);

	private static native int sendCommandToAtvScan_native(int command, AtvScanParams atvScanParams);
	
	private static native int fineTune_native(ChannelInfo chInfo, int targetFrequency);

	private static native int setAtvManualScanSave_native(boolean saveFlag);

	private static native int atvAutoUpdateSan_native();

	private static native int setAtvManualScanReplace_native();

	private static native int CancelSaveAtvScanedChannel_native();
										   
}
