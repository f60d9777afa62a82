package com.ralsadex.tvmanager;

interface ITvCecListener {
    void onCecNotify(int what, int arg1, int arg2);
}
