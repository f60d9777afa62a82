package com.ralsadex.tvmanager;

interface IDtvPvrListener {
    void onPvrNotify(int what, int arg1, int arg2);
}
