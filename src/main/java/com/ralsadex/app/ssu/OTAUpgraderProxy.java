/*
 * Binder service for software upgrades: clients register IRemoteSSUListener callbacks and call
 * control methods that name an upgrader. Each control call goes ahead only when the name equals
 * "DVB-SSU" ignoring case, and then it delegates to OTAUpgraderApi; otherwise it returns false, or
 * null for getProperty. The constructor links the two objects: it creates the api with itself as
 * manager, so native events reaching OTAUpgraderApi.onEvent come back through DispatchEvent to
 * every registered listener.
 */
package com.ralsadex.app.ssu;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.ralsadex.ssu.aidl.IRemoteSSUListener;
import com.ralsadex.ssu.aidl.IRemoteSSUProxy;

public class OTAUpgraderProxy extends IRemoteSSUProxy.Stub {
    private static final String TAG = "SSUManagerProxy";
	/**
	 * Lazily created without locking.
	 */
	private static OTAUpgraderProxy sInstance=null;

	private OTAUpgraderApi mUpgraderApi=null;
	/**
	 * RemoteCallbackList drops a listener whose process dies and lets a broadcast walk a snapshot
	 * of the registered callbacks.
	 */
	private RemoteCallbackList<IRemoteSSUListener> remoteListnerList = null;
	private IRemoteSSUListener RemoteListenerProxy=null;

	public static OTAUpgraderProxy getInstance(){
		if(sInstance == null){
			sInstance = new OTAUpgraderProxy();
		}
		return sInstance;
	}

    private OTAUpgraderProxy(){
        Log.i(TAG,"SSUManagerProxy is called");
        remoteListnerList = new RemoteCallbackList<IRemoteSSUListener>();
		// The listener list is created first because once the api holds this proxy, onEvent may
		// call DispatchEvent, which uses the list.
		mUpgraderApi = OTAUpgraderApi.getInstance(this);
    }
	public  void  DispatchEvent(  int name, int type, int param1, int param2){
		Log.i(TAG, "DispatchEvent, type="+ type);
		int i;
		// beginBroadcast returns the snapshot size and must be paired with the finishBroadcast
		// below, otherwise no later broadcast on this list can begin.
		int n = remoteListnerList.beginBroadcast();

		for (i=0; i<n; i++){
			try {
				(remoteListnerList.getBroadcastItem(i)).onEvent(name,type,param1,param2);
			} catch (RemoteException | RuntimeException e) {
				Log.e(TAG, "Exception:" + e.getLocalizedMessage());
			}
		}

		remoteListnerList.finishBroadcast();
	}

    public boolean addListener(IRemoteSSUListener listener) throws RemoteException {
		// Returns false when the listener is null or the list has been killed.
		return remoteListnerList.register(listener);
    }

    public boolean removeListener(IRemoteSSUListener listener) throws RemoteException {
		return remoteListnerList.unregister(listener);
    }
	
    public boolean enableAutoCheck(String name, boolean enable){
		Log.i(TAG,"enableAutoCheck is called");
		// A null name throws NullPointerException. Any case of the name matches, so "dvb-ssu"
		// works the same as "DVB-SSU".
		if ((mUpgraderApi != null) && name.equalsIgnoreCase(mUpgraderApi.getName())){
			return mUpgraderApi.enableAutoCheck(enable);		
		}
        return false;
    }

    public boolean isAutoCheckEnable(String name){
		Log.i(TAG,"isAutoCheckEnable is called");
        boolean bRet =false;
		if ((mUpgraderApi != null) && name.equalsIgnoreCase(mUpgraderApi.getName())){
			bRet = mUpgraderApi.isAutoCheckEnable();
		}
        return bRet;
    }

    public boolean startManualCheck(String name){
				Log.i(TAG,"startManualCheck is called");
        boolean bRet =false;
		if ((mUpgraderApi != null) && name.equalsIgnoreCase(mUpgraderApi.getName())){
			bRet = mUpgraderApi.startManualCheck();
		}
        return bRet;
    }

    public boolean stopManualCheck(String name){
		Log.i(TAG,"stopManualCheck is called");
        boolean bRet =false;
		if ((mUpgraderApi != null) && name.equalsIgnoreCase(mUpgraderApi.getName())){
			bRet = mUpgraderApi.stopManualCheck();
		}
        return bRet;
    }

    public boolean startDownload(String name,String routerPath){
		Log.i(TAG,"startDownload is called");
        boolean bRet =false;
		if ((mUpgraderApi != null) && name.equalsIgnoreCase(mUpgraderApi.getName())){
			bRet = mUpgraderApi.startDownload(routerPath);
		}
        return bRet;
    }

    public boolean stopDownload(String name){
		Log.i(TAG,"stopDownload is called");
        boolean bRet =false;
		if ((mUpgraderApi != null) && name.equalsIgnoreCase(mUpgraderApi.getName())){
			bRet = mUpgraderApi.stopDownload();
		}
        return bRet;
    }

	/**
	 * Null comes back both when the name does not match and when the api does not know the key.
	 */
	public String getProperty(String name,String key,String defaultValue){
		Log.i(TAG,"getProperty is called,key="+key);
        String bRetStr =null;
		if ((mUpgraderApi != null) && name.equalsIgnoreCase(mUpgraderApi.getName())){
			bRetStr = mUpgraderApi.getProperty(key,defaultValue);
		}
		return bRetStr;
	}

}
