package com.ralsadex.tvmanager;

interface IDtvCamListener {
    void camNotify(int arg0, String arg1, int objType, String arg3);
}
