/*
 * Keeps one shared instance whose set, get, remove and reset calls each pass their arguments to a
 * matching native method and return its result unchanged.
 */
package com.ralsadex.utility;

public class PropertyApi {
    private static final String TAG = "PropertyApi";

    private static PropertyApi sInstance;

    private PropertyApi(){

    }

    public static PropertyApi getInstance(){
        if(sInstance == null){
            synchronized (PropertyApi.class){
                // Checked again under the class lock so a thread that waited here does not build a
                // second instance.
                if(sInstance == null){
                    sInstance = new PropertyApi();
                }
            }
        }
        return sInstance;
    }

    public boolean set(String key, String value){
        boolean ret = false;
        ret = set_native(key,value);
        return ret;
    }

    public String get(String key, String defValue){
        String value = "";
        // The empty string set just above is always replaced by what get_native returns.
        value = get_native(key,defValue);
        return value;
    }

    public boolean remove(String key){
        boolean ret = false;
        ret = remove_native(key);
        return ret;
    }

    /**
     * Takes no key; what gets reset is up to reset_native.
     */
    public boolean reset(){
        boolean ret = false;
        ret = reset_native();
        return ret;
    }


    private native boolean set_native(String key, String value);
    private native String get_native(String key, String defValue);
    private native boolean remove_native(String key);
    private native boolean reset_native();
}
