/*
 * Singleton model that turns the active digital tuner into a channel database id and queries the
 * inherited channel methods with it. getDtvChannelList records the tuner. getDtvCurProgramIndex
 * reuses that stored tuner, so the last list call decides which database the index comes from.
 * Before any call, the tuner defaults to DTMB.
 */
package com.ralsadex.tvapi.dtv;

import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.model.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class DtvChannelModel extends DtvChannelApi {

    private static DtvChannelModel sInstance;
    private static String TAG = DtvChannelModel.class.getSimpleName();
    private List<ChannelInfo> channelList;
    private int curIndex;
    private int tuner = Tuner.TUNER_DTMB;

    public DtvChannelModel() {
        log("DtvChannelModel.......");
        channelList = new ArrayList<ChannelInfo>();
    }

    public static DtvChannelModel getInstance() {
        if (DtvChannelModel.sInstance == null) {
            synchronized (DtvChannelModel.class) {
                if (DtvChannelModel.sInstance == null) {
                    DtvChannelModel.sInstance = new DtvChannelModel();
                }
            }
        }
        return DtvChannelModel.sInstance;
    }

    // Maps the current tuner type to its channel database id.
    private int getDbId() {
        // Any tuner value not matched below keeps this id of 1.
        int dbId = 1;

        if (tuner == Tuner.TUNER_DVBC) {
            dbId = ChannelCommon.DB_ID_DTV_DVBC;
        } else if (tuner == Tuner.TUNER_DTMB) {
            dbId = ChannelCommon.DB_ID_DTV_DTMB;
        } else if (tuner == Tuner.TUNER_DVBT) {
            dbId = ChannelCommon.DB_ID_DTV_DVBT;
        } else if (tuner == Tuner.TUNER_DVBT2) {
            dbId = ChannelCommon.DB_ID_DTV_DVBT2;
        } else if (tuner == Tuner.TUNER_ATSC) {
            dbId = ChannelCommon.DB_ID_DTV_ATSC;
        }
        return dbId;
    }

    /**
     * Stores the tuner for later calls, then passes the one list created in the constructor, so
     * every call returns the same List object.
     */
    public List<ChannelInfo> getDtvChannelList(int tuner) {
        this.tuner = tuner;
        int dbId = getDbId();
        getChannelList(dbId, channelList);
        return channelList;
    }

    public int getDtvCurProgramIndex() {
        int dbId = getDbId();
        curIndex = getCurProgramIndex(dbId);
        return curIndex;
    }
}
