package com.ralsadex.tvmanager;

/**
 * Generic function notifications (power-off countdown, headphone plug, ...).
 */
interface ITvFunctionListener {
    void onFunctionNotify(int what, int arg1, int arg2);
}
