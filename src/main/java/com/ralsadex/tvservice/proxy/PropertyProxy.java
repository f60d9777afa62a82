/*
 * Exposes PropertyApi's key-value store to binder clients through a singleton IPropertyProxy stub,
 * forwarding set, get, remove and reset and logging each call with its arguments and result.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteException;

import com.ralsadex.tvmanager.aidl.IPropertyProxy;
import com.ralsadex.utility.PropertyApi;

public class PropertyProxy extends IPropertyProxy.Stub {

    public static final String TAG = "PropertyProxy";
    private static PropertyProxy sInstance = null;
    private static PropertyApi propertyApi;
    
    private PropertyProxy() {
        propertyApi = PropertyApi.getInstance();
    }

    public static PropertyProxy getInstance() {
        if (sInstance == null) {
            synchronized (PropertyProxy.class) {
                if (sInstance == null) {
                    sInstance = new PropertyProxy();
                }
            }
        }
        return sInstance;
    }
    
    /**
     * Unlike the DTV proxies, nothing here catches exceptions from PropertyApi, so they reach the
     * binder caller; a missing API yields false.
     */
    public boolean set(String key, String value) throws RemoteException {
        boolean ret = false;
        if (propertyApi != null) {
            ret = propertyApi.set(key, value);
        }
        Logger.d(TAG, "set:key:" + key + ",value:" + value + ",ret:" + ret);
        return ret;
    }

    public String get(String key, String defValue) throws RemoteException {
        // Without an API the method returns this initial value, not defValue.
        String value = "";
        if (propertyApi != null) {
            value = propertyApi.get(key, defValue);
        }
        Logger.d(TAG, "get key:" + key + ", defValue:" + defValue + ", value:" + value);
        return value;
    }
    
    public boolean remove(String key) throws RemoteException {
        boolean ret = false;
        if (propertyApi != null) {
            ret = propertyApi.remove(key);
        }
        Logger.d(TAG, "remove  key:" + key + ", ret:" + ret);
        return ret;
    }
    
    /**
     * Returns false when no API is present, otherwise the API's own result, logged before
     * returning.
     */
    public boolean reset() throws RemoteException {
        boolean ret = false;
        if (propertyApi != null) {
            ret = propertyApi.reset();
        }
        Logger.d(TAG, "reset ret:" + ret);
        return ret;
    }

}
