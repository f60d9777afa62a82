/*
 * Base for scan models. It holds the scan type passed to the API, plus context and API handles
 * that nothing in this class assigns. Its state is set to STATE_SCANNING by prepareScan and moved
 * on by onComplete or onCancel. Subclasses supply scan.
 */
package com.ralsadex.tvservice.proxy;

import android.content.Context;

import com.ralsadex.tvapi.atv.TvScanApi;
import com.ralsadex.tvapi.dtv.Tuner;

public abstract class TvScanModel {
	private static final String TAG = "TvScanModel";
	
	protected Context mContext;
	
	protected int type = TYPE_ATV;
	
	public static final int TYPE_ATV = 0;
	public static final int TYPE_DTV = 1;
	
	protected TvScanApi mTvScanApi;
	
	// scan state: 0 stopped, 1 running, 3 cancelled
	protected int state = TvScanProxy.STATE_COMPLETED;
	
	void onComplete(){
		finish();
		state = TvScanProxy.STATE_COMPLETED;
	}
	
	void onCancel(){
		finish();
		state = TvScanProxy.STATE_CANCEL;
	}
	
	int getState(){
		return state;
	}
	
	public boolean cancel(){
		Logger.d(TAG, "Cancel Scan ...");
		boolean ret = false;
		// The state becomes STATE_CANCEL before the API is asked, so it reads as cancelled even
		// when mTvScanApi is null and false is returned.
		onCancel();
		if(mTvScanApi != null){
			ret = mTvScanApi.cancelScan(type);
		}
		return ret;
	}

	private void finish(){
	}
	
	public void prepareScan(){
		Logger.d(TAG, "prepare Scan ...");
		
		state = TvScanProxy.STATE_SCANNING;
		
	}
	
	public abstract boolean scan();
	
	int getTunnerMode(){
		Tuner tuner = Tuner.getInstance();
		 int tunnerMode = 0;
        tunnerMode = tuner.getTuner();
        return tunnerMode;
	}
}
