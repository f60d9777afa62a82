package com.ralsadex.tvmanager.aidl;

interface IPropertyProxy {
    boolean set(String key, String value);
    String get(String key, String defValue);
    boolean remove(String key);
    boolean reset();
}
