/*
 * A single-method callback receiving one DtvEpgUpdateEvent per notification.
 */
package com.ralsadex.tvapi.listener;

import com.ralsadex.tvapi.model.DtvEpgUpdateEvent;

public interface OnDtvEpgUpdateListener {
    void onEpgUpdate(DtvEpgUpdateEvent dtvEpgUpdateEvent);
}
