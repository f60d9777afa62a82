/*
 * The four callbacks EventNotify fans out to: channel updates on code 6, both svctx callbacks in
 * order on code 7, and booking reminders on code 14.
 */
package com.ralsadex.tvapi.listener;

import com.ralsadex.tvapi.model.BookingRemindEvent;
import com.ralsadex.tvapi.model.ChannelUpdateEvent;
import com.ralsadex.tvapi.model.SvcTxtEvent;

public interface OnDtvChannelListener {
    void notifyChannelUpdated(ChannelUpdateEvent channelUpdateEvent);

    void onBookingRemindNotify(BookingRemindEvent remindEvent);

    void nfySvctxMsgCB(SvcTxtEvent event);

    void nfyChannelBlock(SvcTxtEvent event);
}
