/*
 * A single-method callback that receives one int value per notification.
 */
package com.ralsadex.tvapi.listener;

public interface OnVgaAutoAdjustListener {
    void onAdjust(int value);
}
