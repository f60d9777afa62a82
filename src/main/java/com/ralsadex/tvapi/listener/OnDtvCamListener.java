/*
 * A single-method callback that takes one int CI type value.
 */
package com.ralsadex.tvapi.listener;

public interface OnDtvCamListener {
    void onCamMMIObjectNotify(int dtvCiType);
}
