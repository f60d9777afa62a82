/*
 * Exposes TV channel operations to other processes as a Binder stub: tuning, channel lists,
 * per-channel attributes, booking reminders and power-on settings. Most calls go to the singleton
 * channel, ATV and DTV models fetched in the constructor, and return a fixed default when the
 * needed model is null. Integer codes from the backend become client enums by ordinal index, and
 * enums go back the same way. An inner listener, registered with EventNotify when the single
 * instance is built, receives DTV events. It fans them out to the remote callbacks in a static
 * RemoteCallbackList, each broadcast under the class lock, and remembers the last service message
 * so repeated scramble states are not sent again.
 */
package com.ralsadex.tvservice.proxy;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.ralsadex.config.Config;
import com.ralsadex.tvapi.atv.AtvChannelModel;
import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.common.TVCommon;
import com.ralsadex.tvapi.common.TvChannelApi;
import com.ralsadex.tvapi.dtv.DtvChannelModel;
import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.listener.OnDtvChannelListener;
import com.ralsadex.tvapi.model.BookingRemindEvent;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.ChannelUpdateEvent;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvapi.model.ScheduleRemindInfo;
import com.ralsadex.tvapi.model.SvcTxtEvent;
import com.ralsadex.tvmanager.ITVChannelCallBack;
import com.ralsadex.tvmanager.aidl.ITvChannelProxy;
import com.ralsadex.tvmanager.vo.DvbMuxInfo;
import com.ralsadex.tvmanager.vo.ENTCLChannelSelectMode;
import com.ralsadex.tvmanager.vo.EnTCLAudioStandard;
import com.ralsadex.tvmanager.vo.EnTCLBookingMode;
import com.ralsadex.tvmanager.vo.EnTCLBookingRepeatMode;
import com.ralsadex.tvmanager.vo.EnTCLChanelListType;
import com.ralsadex.tvmanager.vo.EnTCLCountry;
import com.ralsadex.tvmanager.vo.EnTCLDtvSSMode;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.EnTCLMemberServiceType;
import com.ralsadex.tvmanager.vo.EnTCLProgramAtrribute;
import com.ralsadex.tvmanager.vo.EnTCLVideoStandard;
import com.ralsadex.tvmanager.vo.ProgramInfo;
import com.ralsadex.tvmanager.vo.ScheduleInfo;
import com.ralsadex.tvservice.BroadcastProxy;
import com.ralsadex.tvservice.ITvCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached only through getInstance, so there is one instance and one listener registration per
 * process; every method runs on Binder threads as well as the caller's thread.
 */
public class TvChannelProxy extends ITvChannelProxy.Stub {

    private static final String TAG = "TvChannelProxy";
    /**
     * Main backend for channel, list, booking and power-on calls; nearly every public method
     * checks it for null and returns its default instead of throwing.
     */
    private TvChannelApi channelModel;
    /**
     * Backend for the analog-only settings (video and audio standard, AFT, analog frequency,
     * saving an analog program), each keyed by the current channel number.
     */
    private AtvChannelModel atvChannelModel;
    /**
     * Fetched once in the constructor; the shown methods do not call it.
     */
    private DtvChannelModel dtvChannelModel;
    /**
     * Kept so the booking-reminder handler can get the BroadcastProxy instance for the system
     * broadcast.
     */
    private Context mContext;
    /**
     * Held as a field so the registered listener stays reachable from this object for its whole
     * life.
     */
    private DtvChannelListener dtvChannelListener;
    /**
     * Used for selectProgram and for refreshing channels after a channel-update event, so program
     * selection does not go through channelModel.
     */
    private ITvCommon tvCommon;
    /**
     * Last data value seen by nfySvctxMsgCB. It starts at 0, so a first message whose data is 0
     * produces no scramble broadcast.
     */
    private int previousSvctxMsg;
    private int prevEventIndx = -1;
    private int currIndx = -1;
    private int prevIndx;
    /**
     * Static, so it outlives any instance and is shared by every caller. RemoteCallbackList drops
     * a callback when its client process dies, and each beginBroadcast must be closed by
     * finishBroadcast before the next one starts.
     */
    private static final RemoteCallbackList<ITVChannelCallBack> clientChannelCallbacks = new RemoteCallbackList<ITVChannelCallBack>();

    /**
     * Reads the process-wide input source held in TVCommon; setProgramAttribute passes it to the
     * backend as the source id outside the AU area.
     */
    public int getCurInputSource() {
        return TVCommon.curInputSource;
    }

    private static TvChannelProxy sInstance;

    /**
     * Double-checked creation under the class lock. The arguments matter only on the first call,
     * and later calls return the existing instance and ignore them. The listener methods use the
     * same lock for their broadcasts.
     */
    public static TvChannelProxy getInstance(ITvCommon tvcommon, Context context) {
        if (sInstance == null) {

            synchronized (TvChannelProxy.class)
            {
                if (sInstance == null) {
                    sInstance = new TvChannelProxy(tvcommon, context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Grabs the three model singletons before registering the listener, so an event that arrives
     * right after registration finds the models set. A second construction would register a second
     * listener and double every client notification, which is why creation goes through
     * getInstance.
     */
    TvChannelProxy(ITvCommon tvcommon, Context context) {
        mContext = context;
        tvCommon = tvcommon;
        channelModel = TvChannelApi.getInstance();
        atvChannelModel = AtvChannelModel.getInstance();
        dtvChannelModel = DtvChannelModel.getInstance();
        Log.d(TAG, "curInputSource==" + getCurInputSource());
        dtvChannelListener = new DtvChannelListener();
        EventNotify.registerDtvChannelListener(dtvChannelListener);
    }

    /**
     * Stores the enum's ordinal as the backend video-standard code for the channel number returned
     * by getCurrentChannelNumber. This depends on the enum order matching the backend codes, and
     * atvVideoStandard must not be null.
     */
    @Override
    public void setVideoStandard(EnTCLVideoStandard atvVideoStandard)
            throws RemoteException {
        int playProgNum = getCurrentChannelNumber();
        int videoStandard = atvVideoStandard.ordinal();
        if (atvChannelModel != null) {
            atvChannelModel.setVideoStandard(playProgNum, videoStandard);
        }
    }

    /**
     * Returns 0 when there is no ATV model, so callers cannot tell that case from a real zero
     * frequency.
     */
    @Override
    public int atvGetCurrentFrequency() throws RemoteException {
        if (atvChannelModel != null) {
            return atvChannelModel.getAtvFrequcy();
        }
        return 0;
    }

    /**
     * Passes through the backend's reminder lead time in seconds; 0 when channelModel is null.
     */
    @Override
    public int getBookingAheadSecond() throws RemoteException {
        int ret = 0;
        if (channelModel != null) {
            ret = channelModel.getBookingAheadSecond();
        }
        return ret;
    }

    /**
     * Reads the code for the current channel and turns it into an enum by index. For example, a
     * backend value of -1, or any value at or above the number of constants, gives the PAL_BGHI
     * default. With no ATV model the code stays 0 and the first constant comes back.
     */
    @Override
    public EnTCLVideoStandard getVideoStandard() throws RemoteException {
        int playProgNum = getCurrentChannelNumber();
        int videoStandard = 0;
        if (atvChannelModel != null) {
            videoStandard = atvChannelModel.getVideoStandard(playProgNum);
        }
        if (videoStandard > -1 && videoStandard < EnTCLVideoStandard.values().length) {
            return EnTCLVideoStandard.values()[videoStandard];
        } else {
            return EnTCLVideoStandard.EN_TCL_PAL_BGHI;
        }
    }

    /**
     * Same path as setVideoStandard: the audio enum's ordinal is stored for the current channel
     * number.
     */
    public void setAudioStandard(EnTCLAudioStandard atvAudioStandard)
            throws RemoteException {
        int playProgNum = getCurrentChannelNumber();
        int audioStandard = atvAudioStandard.ordinal();
        if (atvChannelModel != null) {
            atvChannelModel.setAudioStandard(playProgNum, audioStandard);
        }
    }

    /**
     * Range-checked conversion like getVideoStandard; codes outside 0..length-1 give the BG
     * constant, and a missing ATV model gives the first constant.
     */
    @Override
    public EnTCLAudioStandard getAudioStandard() throws RemoteException {
        int playProgNum = getCurrentChannelNumber();
        int audioStandard = 0;
        if (atvChannelModel != null) {
            audioStandard = atvChannelModel.getAudioStandard(playProgNum);
        }
        if (audioStandard > -1 && audioStandard < EnTCLAudioStandard.values().length) {
            return EnTCLAudioStandard.values()[audioStandard];
        } else {
            return EnTCLAudioStandard.EN_TCL_BG;
        }
    }

    /**
     * The backend signals failure with -1, so every other return value, 0 included, is reported as
     * success; a missing ATV model also gives false.
     */
    @Override
    public boolean saveAtvProgram(int number) throws RemoteException {
        int ret = -1;
        if (atvChannelModel != null) {
            ret = atvChannelModel.saveAtvProgram(number);
        } else {
            return false;
        }
        return ret != -1;
    }

    @Override
    public void setChannelChangeFreezeMode(boolean isFreeze)
            throws RemoteException {

    }

    /**
     * Looks up AFT for the current channel number; false when the ATV model is missing.
     */
    @Override
    public boolean isAftEnabled() throws RemoteException {
        boolean isAft = false;
        if (atvChannelModel != null) {
            int num = getCurrentChannelNumber();
            isAft = atvChannelModel.getAftEnabled(num);
        }
        return isAft;
    }

    /**
     * Falls back to 1 when channelModel is null. Several ATV getters and setters key on this
     * number, so in that case they act on channel 1.
     */
    @Override
    public int getCurrentChannelNumber() throws RemoteException {
        int number = 1;
        if (channelModel != null) {
            number = channelModel.getCurrentChannelNumber();
        }
        Log.d(TAG, "getCurrentChannelNumber:" + number);
        return number;
    }

    /**
     * Asks channelModel for the tuned frequency, not the DTV model; 0 when it is missing.
     */
    @Override
    public int dtvGetCurrentFrequency() throws RemoteException {
        if (channelModel != null) {
            return channelModel.getCurrentFrequency();
        }
        return 0;
    }

    /**
     * Gives the client no result, unlike programDown, which reports the backend's -1 as false.
     */
    @Override
    public void programUp() throws RemoteException {
        if (channelModel != null) {
            channelModel.programUp();
        }
        Log.d(TAG, "programUp");
    }

    /**
     * Returns true for any backend result other than -1, and false when channelModel is null.
     */
    @Override
    public boolean programDown() throws RemoteException {
        int ret = -1;
        Log.d(TAG, "programDown");
        if (channelModel != null) {
            ret = channelModel.programDown();
        }
        return ret != -1;
    }

    @Override
    public void programReturn() throws RemoteException {
        if (channelModel != null) {
            channelModel.programReturn();
        }
        Log.d(TAG, "programReturn");
    }

    /**
     * Routes through tvCommon so selection follows the shared common path; nothing happens when
     * tvCommon is null.
     */
    @Override
    public void selectProgram(int progno, EnTCLMemberServiceType serviceType)
            throws RemoteException {
        if (tvCommon != null) {
            tvCommon.selectProgram(progno, serviceType);
        }
        Log.d(TAG, "selectProgram.");
    }

    /**
     * Builds a ProgramInfo for the playing channel from the backend record and its current index.
     * When channelModel is null, the empty ChannelInfo created here is converted instead, and only
     * a null record from the backend leaves pInfo at its defaults.
     */
    @Override
    public ProgramInfo getCurrentProgramInfo() throws RemoteException {
        ProgramInfo pInfo = new ProgramInfo();
        ChannelInfo chInfo = new ChannelInfo();
        int index = 0;
        if (channelModel != null) {
            chInfo = channelModel.getCurrentProgramInfo();
            index = channelModel.getCurIndex();
        }
        if (chInfo != null) {
            pInfo.number = chInfo.getChannelNumber();
            Logger.i(TAG, "getCurrentProgramInfo channel number is " + pInfo.number);
            // Each flag is one bit test on the option mask. For instance, with a mask of 0x5 and a
            // flag bit of 0x4, mask & 0x4 is 4, which is above 0, so the flag is true.
            int optionMask = chInfo.getOptionMask();
            // Hide and skip both read the SKIP bit, so they are always equal here.
            pInfo.isHide = (optionMask & ChannelCommon.SB_VNET_SKIP) > 0;
            Logger.i(TAG, " Hide Atrribute is " + pInfo.isHide);
            pInfo.isFavorite = (optionMask & ChannelCommon.SB_VNET_FAVORITE) > 0;
            Logger.i(TAG, " Favorite Atrribute is " + pInfo.isFavorite);
            pInfo.isLock = (optionMask & ChannelCommon.SB_VNET_LOCKED) > 0;
            Logger.i(TAG, " Lock Atrribute is " + pInfo.isLock);
            pInfo.isScramble = (optionMask & ChannelCommon.SB_VNET_SCRAMBLED) > 0;
            Logger.i(TAG, " Scramble Atrribute is " + pInfo.isScramble);
            pInfo.isSkip = (optionMask & ChannelCommon.SB_VNET_SKIP) > 0;
            Logger.i(TAG, " Skip Atrribute is " + pInfo.isSkip);
            pInfo.isDelete = (optionMask & ChannelCommon.SB_VNET_DELETE) > 0;
            Logger.i(TAG, " Delete Atrribute is " + pInfo.isDelete);
            pInfo.index = index;
            Logger.i(TAG, " program index is " + pInfo.index);
            pInfo.programName = chInfo.getServiceName();
            Logger.i(TAG, " program Name is " + pInfo.programName);

            pInfo.freq = chInfo.getFrequency();
            // The backend service-type code is used directly as an enum index, so it must lie
            // within the service-type enum's range or the lookup throws
            // ArrayIndexOutOfBoundsException.
            pInfo.serviceType = EnTCLMemberServiceType.values()[chInfo.getServiceType()];
            Logger.i(TAG, " serviceType Atrribute is " + pInfo.serviceType);
            pInfo.isUnlocked = (optionMask & ChannelCommon.SB_VNET_UNLOCKED) > 0;

            // Only service types other than the enum's first constant carry DVB identifiers. If
            // the record is not a DvbChannelInfo, those fields stay at their defaults and pInfo is
            // still returned. The original network id is not filled in here.
            if (pInfo.serviceType.ordinal() != 0) {
                DvbChannelInfo dvbChannelInfo = null;
                if (chInfo instanceof DvbChannelInfo) {
                    dvbChannelInfo = (DvbChannelInfo) chInfo;
                }
                if (dvbChannelInfo != null) {
                    pInfo.antennaType = dvbChannelInfo.getAntennaType();
                    Logger.i(TAG, " program antennaType is " + pInfo.antennaType);

                    pInfo.serviceID = dvbChannelInfo.getServiceID();
                    Logger.i(TAG, " program serviceID is " + pInfo.serviceID);

                    pInfo.transportStreamID = dvbChannelInfo.getTransportStreamId();
                    Logger.i(TAG, " program transportStreamID is " + pInfo.transportStreamID);
                }

            }

        }
        Logger.d(
                TAG,
                "getCurrentProgramInfo. index:" + pInfo.index + ", Num:" + pInfo.number
                        + ",serviceType:" + pInfo.serviceType + "Name:" + pInfo.programName);
        return pInfo;
    }

    /**
     * Maps the source string to the backend source code: "atv" to 1 and "dtv" to 2. Any other
     * string skips the lookup and converts an empty ChannelInfo, and a null string throws
     * NullPointerException. The index is copied into the result unchanged.
     */
    @Override
    public ProgramInfo getProgramInfoByIndex(int index, String inputsourcetype)
            throws RemoteException {
        ProgramInfo pInfo = new ProgramInfo();
        ChannelInfo chInfo = new ChannelInfo();
        if (channelModel != null) {
            if (inputsourcetype.equals("atv")) {
                chInfo = channelModel.getProgramInfoByIndex(index, 1);
            } else if (inputsourcetype.equals("dtv")) {
                chInfo = channelModel.getProgramInfoByIndex(index, 2);
            }
        }
        if (chInfo != null) {
            pInfo.number = chInfo.getChannelNumber();
            Logger.i(TAG, "getProgramInfoByIndex channel number is " + pInfo.number);
            int optionMask = chInfo.getOptionMask();
            // atv and dtv hide just refs dtv-SKIP, may have bug in dtv
            pInfo.isHide = (optionMask & ChannelCommon.SB_VNET_SKIP) > 0;
            Logger.i(TAG, " Hide Atrribute is " + pInfo.isHide);
            pInfo.isFavorite = (optionMask & ChannelCommon.SB_VNET_FAVORITE) > 0;
            Logger.i(TAG, " Favorite Atrribute is " + pInfo.isFavorite);
            pInfo.isLock = (optionMask & ChannelCommon.SB_VNET_LOCKED) > 0;
            Logger.i(TAG, " Lock Atrribute is " + pInfo.isLock);
            pInfo.isScramble = (optionMask & ChannelCommon.SB_VNET_SCRAMBLED) > 0;
            Logger.i(TAG, " Scramble Atrribute is " + pInfo.isScramble);
            pInfo.isSkip = (optionMask & ChannelCommon.SB_VNET_SKIP) > 0;
            Logger.i(TAG, " Skip Atrribute is " + pInfo.isSkip);
            pInfo.isDelete = (optionMask & ChannelCommon.SB_VNET_DELETE) > 0;
            Logger.i(TAG, " Delete Atrribute is " + pInfo.isDelete);
            pInfo.index = index;
            Logger.i(TAG, " program index is " + pInfo.index);
            pInfo.programName = chInfo.getServiceName();
            Logger.i(TAG, " program Name is " + pInfo.programName);
            pInfo.freq = chInfo.getFrequency();
            pInfo.serviceType = EnTCLMemberServiceType.values()[chInfo.getServiceType()];
            Logger.i(TAG, " serviceType Atrribute is " + pInfo.serviceType);
            pInfo.isUnlocked = (optionMask & ChannelCommon.SB_VNET_UNLOCKED) > 0;

            // A non-first service type whose record is not a DvbChannelInfo makes the whole call
            // return null, so callers such as getChannelList can receive null.
            if (pInfo.serviceType.ordinal() != 0) {
                DvbChannelInfo dvbChannelInfo = null;
                if (chInfo instanceof DvbChannelInfo) {
                    dvbChannelInfo = (DvbChannelInfo) chInfo;
                }
                if (dvbChannelInfo == null) {
                    return null;
                }
                pInfo.antennaType = dvbChannelInfo.getAntennaType();
                Logger.i(TAG, " program antennaType is " + pInfo.antennaType);

                pInfo.serviceID = dvbChannelInfo.getServiceID();
                Logger.i(TAG, " program serviceID is " + pInfo.serviceID);

                pInfo.transportStreamID = dvbChannelInfo.getTransportStreamId();
                Logger.i(TAG, " program transportStreamID is " + pInfo.transportStreamID);

                pInfo.onID = dvbChannelInfo.getOriginalNetworkId();
                Logger.i(TAG, " program originalNetworkId is " + pInfo.onID);
            }
        }

        return pInfo;
    }

    /**
     * Walks indices 0..count-1 through getProgramInfoByIndex. For DTV the count sums the DTV, data
     * and radio counts, which assumes the DTV index space covers all three. For example, 10 TV, 2
     * data and 3 radio services give indices 0 to 14. Any input source other than ATV and DTV
     * returns an empty list, and null entries from getProgramInfoByIndex are added as they are.
     */
    @Override
    public List<ProgramInfo> getChannelList(EnTCLInputSource inputSource)
            throws RemoteException {
        List<ProgramInfo> programList = new ArrayList<ProgramInfo>();
        if (inputSource == EnTCLInputSource.EN_TCL_ATV) {
            programList.clear();
            int count = getProgramCount(EnTCLMemberServiceType.EN_TCL_ATV);
            for (int k = 0; k < count; k++) {
                programList.add(getProgramInfoByIndex(k, "atv"));
            }
        } else if (inputSource == EnTCLInputSource.EN_TCL_DTV) {
            programList.clear();
            int count = getProgramCount(EnTCLMemberServiceType.EN_TCL_DTV)
                    + getProgramCount(EnTCLMemberServiceType.EN_TCL_DATA)
                    + getProgramCount(EnTCLMemberServiceType.EN_TCL_RADIO);
            for (int k = 0; k < count; k++) {
                programList.add(getProgramInfoByIndex(k, "dtv"));
            }
        }
        Log.d(TAG, "getChannelList...............:" + programList.size());
        return programList;
    }

    /**
     * Translates the client enum to the ChannelCommon service-type constant before asking the
     * backend. Any constant not named in the switch leaves svcType at 0, and a null serviceType
     * throws in the switch.
     */
    @Override
    public int getProgramCount(EnTCLMemberServiceType serviceType)
            throws RemoteException {
        int count = 0;
        int svcType = 0;
        switch (serviceType) {
            case EN_TCL_ATV:
                svcType = ChannelCommon.SERVICE_TYPE_ATV;
                break;
            case EN_TCL_DTV:
                svcType = ChannelCommon.SERVICE_TYPE_DTV;
                break;
            case EN_TCL_RADIO:
                svcType = ChannelCommon.SERVICE_TYPE_RADIO;
                break;
            case EN_TCL_DATA:
                svcType = ChannelCommon.SERVICE_TYPE_DATA;
                break;
            case EN_TCL_INVALID:
                svcType = ChannelCommon.SERVICE_TYPE_INVALID;
                break;
            default:
                break;
        }
        if (channelModel != null) {
            count = channelModel.getProgramCount(svcType);
        }
        return count;
    }

    /**
     * Finds the record and sets or clears one flag. In the AU area, favorites are looked up in the
     * current list type and the other attributes in the complete list. Elsewhere, the index is
     * looked up against the current input source id. Not declared to throw RemoteException, unlike
     * most other methods.
     */
    @Override
    public void setProgramAttribute(EnTCLProgramAtrribute attribute, int index,
            boolean isSet) {
        int mask;
        int svcType;
        int amask;
        int sourceId = getCurInputSource();
        ChannelInfo chInfo = new ChannelInfo();
        if (Config.getConfigArea() == Config.Area.EN_TCL_AU)
        {
            if (attribute == EnTCLProgramAtrribute.EN_TCL_FAVORITE)
            {
                if (null != channelModel)
                {
                    Log.d("devlog******", "channelModel.getChannelListType()=" + channelModel.getChannelListType());
                    chInfo = channelModel.getProgramInfoByIndexAndType(index, channelModel.getChannelListType());
                }
            } else
            {
                if (null != channelModel)
                {
                    chInfo = channelModel.getProgramInfoByIndexAndType(index, ChannelCommon.TYPE_CHANNEL_ALL_COMPLETE);
                }
            }
        } else
        {
            chInfo = channelModel.getProgramInfoByIndex(index, sourceId);
        }

        // No record means nothing to update; the call just logs and returns.
        if (chInfo == null) {
            Logger.d(TAG, "setProgramAttribute chInfo is null!!");
            return;
        }
        // Starts from the stored mask so the other flag bits are kept. The service type for the
        // write comes from the record, not from the caller.
        mask = chInfo.getOptionMask();
        amask = 0;

        Log.d(TAG, "setProgramAttribute:" + mask);
        svcType = chInfo.getServiceType();
        // Each case flips one bit in a copy of the mask, then calls the backend twice: first with
        // the attribute bit and isSet, then with the full new mask plus the bit that changed. For
        // example, with a mask of 0x5 and a flag bit of 0x4, clearing gives 0x1 and setting leaves
        // 0x5. Attributes not listed here change nothing.
        switch (attribute) {
            case EN_TCL_FAVORITE:
                if (isSet) {
                    mask |= ChannelCommon.SB_VNET_FAVORITE;
                } else {
                    mask &= ~ChannelCommon.SB_VNET_FAVORITE;
                }
                amask = ChannelCommon.SB_VNET_FAVORITE;
                if (channelModel != null) {
                    channelModel.setProgramAttribute(svcType, index, amask, isSet);
                    channelModel.setOptionMask(svcType, index, mask, amask);
                }

                break;
            // Hide and skip share one case and write the same SKIP bit, matching the way the
            // getters read them back.
            case EN_TCL_HIDE:
            case EN_TCL_SKIP:
                if (isSet) {
                    mask |= ChannelCommon.SB_VNET_SKIP;
                } else {
                    mask &= ~ChannelCommon.SB_VNET_SKIP;
                }
                amask = ChannelCommon.SB_VNET_SKIP;
                if (channelModel != null) {
                    channelModel.setProgramAttribute(svcType, index, amask, isSet);
                    channelModel.setOptionMask(svcType, index, mask, amask);
                }
                break;
            case EN_TCL_DELETE:
                if (isSet) {
                    mask |= ChannelCommon.SB_VNET_DELETE;
                } else {
                    mask &= ~ChannelCommon.SB_VNET_DELETE;
                }
                amask = ChannelCommon.SB_VNET_DELETE;
                if (channelModel != null) {
                    channelModel.setProgramAttribute(svcType, index, amask, isSet);
                    channelModel.setOptionMask(svcType, index, mask, amask);
                }
                break;
            case EN_TCL_LOCK:
                if (isSet) {
                    mask |= ChannelCommon.SB_VNET_LOCKED;
                } else {
                    mask &= ~ChannelCommon.SB_VNET_LOCKED;
                }
                amask = ChannelCommon.SB_VNET_LOCKED;
                if (channelModel != null) {
                    channelModel.setProgramAttribute(svcType, index, amask, isSet);
                    channelModel.setOptionMask(svcType, index, mask, amask);
                }
                break;
            case EN_TCL_SCRAMBLE:
                if (isSet) {
                    mask |= ChannelCommon.SB_VNET_SCRAMBLED;
                } else {
                    mask &= ~ChannelCommon.SB_VNET_SCRAMBLED;
                }
                amask = ChannelCommon.SB_VNET_SCRAMBLED;
                if (channelModel != null) {
                    channelModel.setProgramAttribute(svcType, index, amask, isSet);
                    channelModel.setOptionMask(svcType, index, mask, amask);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updatePrograms() throws RemoteException {
        if (channelModel != null) {
            channelModel.updatePrograms();
        }
    }

    /**
     * Passes the enum ordinal as the service type, unlike getProgramCount, which maps to
     * ChannelCommon constants; the two paths agree only if those codes match the ordinals.
     */
    @Override
    public void setProgramName(EnTCLMemberServiceType serviceType, int index,
                               String name) throws RemoteException {
        int svcType = serviceType.ordinal();
        if (channelModel != null) {
            channelModel.setProgramName(svcType, index, name);
        }
    }

    @Override
    public void moveProgram(int progSourceIndex, int progTargetIndex)
            throws RemoteException {
        if (channelModel != null) {
            channelModel.moveProgram(progSourceIndex, progTargetIndex);
        }
    }

    @Override
    public void swapProgram(int progSourceIndex, int progTargetIndex)
            throws RemoteException {
        if (channelModel != null) {
            channelModel.moveProgram(progSourceIndex, progTargetIndex);
        }
    }

    /**
     * Has three outcomes. A DVB current channel with a known mux copies every mux field. A null
     * current record or a null channelModel fills only frequency, modulation and symbol rate with
     * the fixed values below. A non-DVB record or an unknown mux id returns a DvbMuxInfo with
     * every field at its default.
     */
    @Override
    public DvbMuxInfo getCurrentMuxInfo() throws RemoteException {
        DvbMuxInfo dvbMuxInfo = new DvbMuxInfo();
        ChannelInfo chInfo = new ChannelInfo();

        if (channelModel != null) {
            chInfo = channelModel.getCurrentProgramInfo();
            if (chInfo != null) {
                if (chInfo instanceof DvbChannelInfo) {
                    DvbChannelInfo dvbChannelInfo = (DvbChannelInfo) chInfo;
                    int muxInfoId = dvbChannelInfo.getMuxInfoId();

                    // Fully qualified because the imported DvbMuxInfo is the client-side value
                    // type with the same simple name.
                    com.ralsadex.tvapi.model.DvbMuxInfo muxInfo = channelModel.getDvbMuxInfo(muxInfoId);
                    if (muxInfo != null) {
                        dvbMuxInfo.freq = muxInfo.getFrequency();
                        dvbMuxInfo.mod = muxInfo.getMod();
                        dvbMuxInfo.symRate = muxInfo.getSymRate();
                        dvbMuxInfo.networkName = muxInfo.getNetworkName();
                        dvbMuxInfo.networkId = muxInfo.getNetworkId();
                        dvbMuxInfo.originalNetworkId = muxInfo.getOriginalNetworkId();
                        dvbMuxInfo.transportStreamId = muxInfo.getTransportStreamId();
                        dvbMuxInfo.bandWidth = muxInfo.getBandWidth();
                        dvbMuxInfo.antennaType = muxInfo.getAntennaType();
                        Logger.d(TAG,
                                "getCurrentMuxInfo:" + dvbMuxInfo.networkName + ", "
                                        + dvbMuxInfo.networkId);
                    }
                }
            } else {
                Logger.d(TAG, " getCurrentMuxInfo chInfo cast error..");
                // Fixed fallback values; 64 fits in a byte, so the cast keeps it unchanged.
                int defaultFreq = 259000, defaultMod = 64;
                int symRate = 6875;
                dvbMuxInfo.freq = defaultFreq;
                dvbMuxInfo.mod = (byte) defaultMod;
                dvbMuxInfo.symRate = symRate;
            }
        } else {
            Logger.d(TAG, " getCurrentMuxInfo chInfo is null..");
            int defaultFreq = 259000, defaultMod = 64;
            int symRate = 6875;
            dvbMuxInfo.freq = defaultFreq;
            dvbMuxInfo.mod = (byte) defaultMod;
            dvbMuxInfo.symRate = symRate;
        }
        return dvbMuxInfo;
    }

    @Override
    public void changeToFirstService() throws RemoteException {
        // Plays the first entry of the full list, which becomes the current index 0.
        if (channelModel != null) {
            channelModel.setCurIndex(0);
            channelModel.play(6);
        }
    }

    /**
     * Null callbacks are ignored. RemoteCallbackList ties each registration to the callback's
     * binder, so registering the same binder twice keeps one entry.
     */
    public void registerTvChannelListener(ITVChannelCallBack cb) {
        Log.d(TAG, "registerChannelCallBack:" + cb);
        if (cb != null) {
            clientChannelCallbacks.register(cb);
        }
    }

    /**
     * Removal matches on the callback's binder, so a client can unregister with any proxy of the
     * same object; null is ignored.
     */
    public void unregisterTvChannelListener(ITVChannelCallBack cb) {
        Log.d(TAG, "unregisterChannelCallBack:" + cb);
        if (cb != null) {
            clientChannelCallbacks.unregister(cb);
        }
    }

    /**
     * Written only at the end of nfySvctxMsgCB, after that call's broadcast decision.
     */
    private void setLastestSvctxMsg(int data) {
        previousSvctxMsg = data;
    }

    private int getLastestSvctxMsg() {
        return previousSvctxMsg;

    }

    /**
     * Inner class, so its handlers reach the models, tvCommon and the last service message of the
     * enclosing singleton. It is registered once with EventNotify in the constructor.
     */
    public class DtvChannelListener implements OnDtvChannelListener {

        public DtvChannelListener() {
        }

        @Override
        public void notifyChannelUpdated(ChannelUpdateEvent event) {
            Log.d(TAG, "notifyChannelUpdated--condition->" + event.getCondition() + " ; reason->"
                    + event.getReason() + " ; data->" + event.getData());
            if (tvCommon != null) {
                tvCommon.updateChannel(5);
            }
            if (event.getCondition() == 0) {
                return;
            }
            else
            {
                Logger.d(TAG, "Nit version changed !!");
                // The class lock serializes all broadcasts on the shared list. RemoteCallbackList
                // throws IllegalStateException if beginBroadcast is called while another broadcast
                // is still open.
                synchronized (TvChannelProxy.class) {
                    final int N = clientChannelCallbacks.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        try {
                            clientChannelCallbacks.getBroadcastItem(i).notifyChannelUpdated(
                                    event.getCondition(), event.getReason(), event.getData());
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    clientChannelCallbacks.finishBroadcast();
                }
            }
        }

        @Override
        public void nfySvctxMsgCB(SvcTxtEvent event) {

            int data = event.getData();
            String key = event.getKey();
            Log.d(TAG, "nfySvctxMsgCB");
            Log.d(TAG, "key" + key + ";data =" + data);
            final int COMMON_VIDEO = 7;
            final int SCRAMBLED_PROGRAM = 2;
            boolean isScramble = false;
            // Read before taking the lock and written back after releasing it, so the comparison
            // uses the value stored by the previous message.
            int prevSvctxMsg = getLastestSvctxMsg();
            if (data == SCRAMBLED_PROGRAM) {
                isScramble = true;
            } else if (data == COMMON_VIDEO) {
                isScramble = false;

            }
            if (channelModel != null) {
                channelModel.setScreenModeStatus(data);
            }
            synchronized (TvChannelProxy.class) {
                Log.d(TAG, "enter synchronized nfySvctvMsgCB,prevSvctvMsg=" + prevSvctxMsg
                        + "data=" + data);
                if (prevSvctxMsg != data) {

                    final int N = clientChannelCallbacks.beginBroadcast();
                    Log.d(TAG, "enter prevSvctMsg!=data");
                    for (int i = 0; i < N; i++) {
                        try {
                            clientChannelCallbacks.getBroadcastItem(i).onChScrambleChange(
                                    isScramble, key);
                        } catch (RemoteException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    clientChannelCallbacks.finishBroadcast();
                }
            }
            setLastestSvctxMsg(data);

        }

        /**
         * Sends the reminder to registered clients first, then as a system broadcast. A failure in
         * the broadcast is logged and swallowed, so client delivery is not undone and the event
         * source sees no exception.
         */
        @Override
        public void onBookingRemindNotify(BookingRemindEvent event) {
            // notify registered client callbacks
            synchronized (TvChannelProxy.class) {
                final int N = clientChannelCallbacks.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    try {
                        clientChannelCallbacks.getBroadcastItem(i).onBookingRemindNotify(
                                event.getWhat(), event.getChannelNumber(), event.getServiceType(),
                                event.getScheduleId(), event.getTunerMode());
                    } catch (RemoteException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                clientChannelCallbacks.finishBroadcast();
            }

            // also send a system broadcast for the booking reminder
            try {
                BroadcastProxy.getInstance(mContext).sendBroadcastForBookingRemind(event.getWhat(),
                        event.getChannelNumber(), event.getServiceType(), event.getScheduleId(),
                        event.getTunerMode());
            } catch (Exception e) {
                Logger.d(TAG, "A Error occured when sendBroadcast for bookingRemindEvent");
            }

        }

        @Override
        public void nfyChannelBlock(SvcTxtEvent event) {
            String key = event.getKey();
            int data = event.getData();
            if ("ParentalBlock".equals(key) || "InputBlock".equals(key) || "CHBlock".equals(key)
                    || "ChannelPlayEnd".equals(key)) {
                if ("ParentalBlock".equals(key)) {
                    if (channelModel != null) {

                    }
                }
                if (clientChannelCallbacks != null) {

                    synchronized (TvChannelProxy.class) {
                        final int N = clientChannelCallbacks.beginBroadcast();
                        for (int i = 0; i < N; i++) {
                            try {
                                clientChannelCallbacks.getBroadcastItem(i).onChannelBlockNotify(
                                        key, data);
                            } catch (RemoteException | RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                        clientChannelCallbacks.finishBroadcast();
                    }
                }
            }

        }
    }

    /**
     * Converts each backend reminder into the client type, turning byte codes into enums by index,
     * so each code must be a valid ordinal. An empty backend list, or a null channelModel, returns
     * null instead of an empty list, and callers must check for it.
     */
    @Override
    public List<ScheduleInfo> getScheduleList() throws RemoteException {
        List<ScheduleInfo> scheduleList = new ArrayList<ScheduleInfo>();
        List<ScheduleRemindInfo> scheduleRemindEvents = new ArrayList<ScheduleRemindInfo>();
        if (channelModel != null) {
            scheduleRemindEvents = channelModel.getScheduleList();
        }
        if (scheduleRemindEvents.size() > 0) {
            int len = scheduleRemindEvents.size();
            for (int i = 0; i < len; i++) {
                ScheduleInfo scheduleRemindEvent = new ScheduleInfo();
                scheduleRemindEvent.bookingMode = EnTCLBookingMode.values()[scheduleRemindEvents
                        .get(i).getBookingMode()];
                scheduleRemindEvent.bookingRepeatMode = EnTCLBookingRepeatMode.values()[scheduleRemindEvents
                        .get(i).getBookingRepeatMode()];
                scheduleRemindEvent.channelName = scheduleRemindEvents.get(i).getChannelName();
                scheduleRemindEvent.channelNum = scheduleRemindEvents.get(i).getChannelNum();
                scheduleRemindEvent.duration = scheduleRemindEvents.get(i).getDuration();
                scheduleRemindEvent.programTitle = scheduleRemindEvents.get(i).getProgramTitle();
                scheduleRemindEvent.scheduleId = scheduleRemindEvents.get(i).getScheduleId();
                scheduleRemindEvent.serviceType = EnTCLMemberServiceType.values()[scheduleRemindEvents
                        .get(i).getServiceType()];
                scheduleRemindEvent.startTimeYear = scheduleRemindEvents.get(i).getStartTimeYear();
                scheduleRemindEvent.startTimeMonth = scheduleRemindEvents.get(i)
                        .getStartTimeMonth();
                scheduleRemindEvent.startTimeDay = scheduleRemindEvents.get(i).getStartTimeDay();
                scheduleRemindEvent.startTimeHour = scheduleRemindEvents.get(i).getStartTimeHour();
                scheduleRemindEvent.startTimeMinute = scheduleRemindEvents.get(i)
                        .getStartTimeMinute();
                scheduleRemindEvent.startTimeSecond = scheduleRemindEvents.get(i)
                        .getStartTimeSecond();
                scheduleRemindEvent.weekday = scheduleRemindEvents.get(i).getWeekDay();
                scheduleRemindEvent.tunerMode = EnTCLDtvType.values()[scheduleRemindEvents.get(i)
                        .getTunerMode()];
                scheduleRemindEvent.channelIndex = scheduleRemindEvents.get(i).getChannelIndex();
                scheduleList.add(scheduleRemindEvent);
            }
        } else {
            Logger.d(TAG, "==getBookingRemindEvents() fail=======");
            return null;
        }
        return scheduleList;
    }

    /**
     * Converts enums to byte ordinals and copies every reminder field into the backend type. The
     * return is the backend's result, or -1 when channelModel is null. The four enum fields of
     * mScheduleInfo must be non-null.
     */
    @Override
    public int addBookingRemindItem(ScheduleInfo mScheduleInfo)
            throws RemoteException {
        ScheduleRemindInfo bookingRemindInfo = new ScheduleRemindInfo();
        bookingRemindInfo.setBookingMode((byte) mScheduleInfo.bookingMode.ordinal());
        bookingRemindInfo.setBookingRepeatMode((byte) mScheduleInfo.bookingRepeatMode.ordinal());
        bookingRemindInfo.setChannelName(mScheduleInfo.channelName);
        bookingRemindInfo.setChannelNum(mScheduleInfo.channelNum);
        bookingRemindInfo.setDuration(mScheduleInfo.duration);
        bookingRemindInfo.setProgramTitle(mScheduleInfo.programTitle);
        bookingRemindInfo.setScheduleId(mScheduleInfo.scheduleId);
        bookingRemindInfo.setServiceType((byte) mScheduleInfo.serviceType.ordinal());
        bookingRemindInfo.setStartTimeDay(mScheduleInfo.startTimeDay);
        bookingRemindInfo.setStartTimeHour(mScheduleInfo.startTimeHour);
        bookingRemindInfo.setStartTimeMinute(mScheduleInfo.startTimeMinute);
        bookingRemindInfo.setStartTimeMonth(mScheduleInfo.startTimeMonth);
        bookingRemindInfo.setStartTimeSecond(mScheduleInfo.startTimeSecond);
        bookingRemindInfo.setWeekDay(mScheduleInfo.weekday);
        bookingRemindInfo.setStartTimeYear(mScheduleInfo.startTimeYear);
        bookingRemindInfo.setTunerMOde((byte) mScheduleInfo.tunerMode.ordinal());
        bookingRemindInfo.setChannelIndex(mScheduleInfo.channelIndex);
        if (channelModel != null) {
            return channelModel.addBookingRemindItem(bookingRemindInfo);
        } else Log.d(TAG, "addBookingRemindItem fail!  channelModel is null");
        return -1;
    }

    /**
     * Builds the backend record exactly as addBookingRemindItem does and hands it to the backend's
     * replace call; -1 when channelModel is null.
     */
    @Override
    public int replaceBookingRemindItem(ScheduleInfo info)
            throws RemoteException {
        ScheduleRemindInfo bookingRemindInfo = new ScheduleRemindInfo();
        bookingRemindInfo.setBookingMode((byte) info.bookingMode.ordinal());
        bookingRemindInfo.setBookingRepeatMode((byte) info.bookingRepeatMode.ordinal());
        bookingRemindInfo.setChannelName(info.channelName);
        bookingRemindInfo.setChannelNum(info.channelNum);
        bookingRemindInfo.setDuration(info.duration);
        bookingRemindInfo.setProgramTitle(info.programTitle);
        bookingRemindInfo.setScheduleId(info.scheduleId);
        bookingRemindInfo.setServiceType((byte) info.serviceType.ordinal());
        bookingRemindInfo.setStartTimeDay(info.startTimeDay);
        bookingRemindInfo.setStartTimeHour(info.startTimeHour);
        bookingRemindInfo.setStartTimeMinute(info.startTimeMinute);
        bookingRemindInfo.setStartTimeMonth(info.startTimeMonth);
        bookingRemindInfo.setStartTimeSecond(info.startTimeSecond);
        bookingRemindInfo.setWeekDay(info.weekday);
        bookingRemindInfo.setStartTimeYear(info.startTimeYear);
        bookingRemindInfo.setTunerMOde((byte) info.tunerMode.ordinal());
        bookingRemindInfo.setChannelIndex(info.channelIndex);

        if (channelModel != null) {
            return channelModel.replaceBookingRemindItem(bookingRemindInfo);
        } else Log.d(TAG, "replaceBookingRemindItem fail!  channelModel is null");
        return -1;
    }

    /**
     * Returns an empty ScheduleInfo when channelModel is null. Otherwise every field comes from
     * the backend record, with its enum codes used as indices, so the record must be non-null with
     * in-range codes.
     */
    @Override
    public ScheduleInfo getBookedItemBySchedule(int scheduleId)
            throws RemoteException {
        ScheduleInfo Info = new ScheduleInfo();
        ScheduleRemindInfo bookingRemindInfo = new ScheduleRemindInfo();
        if (channelModel != null) {
            bookingRemindInfo = channelModel.getBookedItemBySchedule(scheduleId);
            Info.bookingMode = EnTCLBookingMode.values()[bookingRemindInfo.getBookingMode()];
            // booking remind repeat mode
            Info.bookingRepeatMode = EnTCLBookingRepeatMode.values()[bookingRemindInfo
                    .getBookingRepeatMode()];
            // channel name
            Info.channelName = bookingRemindInfo.getChannelName();
            // channel number
            Info.channelNum = bookingRemindInfo.getChannelNum();
            // duration
            Info.duration = bookingRemindInfo.getDuration();
            // program title
            Info.programTitle = bookingRemindInfo.getProgramTitle();
            Info.scheduleId = bookingRemindInfo.getScheduleId();
            Info.serviceType = EnTCLMemberServiceType.values()[bookingRemindInfo.getServiceType()];
            // start time
            Info.startTimeDay = bookingRemindInfo.getStartTimeDay();
            Info.startTimeHour = bookingRemindInfo.getStartTimeHour();
            Info.startTimeMinute = bookingRemindInfo.getStartTimeMinute();
            Info.startTimeMonth = bookingRemindInfo.getStartTimeMonth();
            Info.startTimeSecond = bookingRemindInfo.getStartTimeSecond();
            Info.startTimeYear = bookingRemindInfo.getStartTimeYear();
            Info.weekday = bookingRemindInfo.getWeekDay();
            Info.tunerMode = EnTCLDtvType.values()[bookingRemindInfo.getTunerMode()];
            Info.channelIndex = bookingRemindInfo.getChannelIndex();
        } else {
            Log.d(TAG, "getBookedItemBySchedule fail!  channelModel is null");
        }
        return Info;
    }

    @Override
    public boolean deleteBookingRemindItem(int scheduleId)
            throws RemoteException {
        if (channelModel != null) {
            return channelModel.deleteBookingRemindItem(scheduleId);
        }
        return false;
    }

    /**
     * Copies only channel number, service type, start time, weekday, duration and channel index.
     * Title, name, schedule id and the mode fields stay at their defaults, so only the copied
     * fields can affect the backend's match.
     */
    @Override
    public boolean isItemBookingReminded(ScheduleInfo info)
            throws RemoteException {
        ScheduleRemindInfo bookingRemindInfo = new ScheduleRemindInfo();
        bookingRemindInfo.setChannelNum(info.channelNum);
        bookingRemindInfo.setServiceType((byte) info.serviceType.ordinal());
        bookingRemindInfo.setStartTimeDay(info.startTimeDay);
        bookingRemindInfo.setStartTimeHour(info.startTimeHour);
        bookingRemindInfo.setStartTimeMinute(info.startTimeMinute);
        bookingRemindInfo.setStartTimeMonth(info.startTimeMonth);
        bookingRemindInfo.setStartTimeSecond(info.startTimeSecond);
        bookingRemindInfo.setStartTimeYear(info.startTimeYear);
        bookingRemindInfo.setWeekDay(info.weekday);
        bookingRemindInfo.setDuration(info.duration);
        bookingRemindInfo.setChannelIndex(info.channelIndex);
        if (channelModel != null) {
            return channelModel.isItemBookingReminded(bookingRemindInfo);
        } else Log.d(TAG, "isItemBookingReminded fail!  channelModel is null");
        return false;
    }

    @Override
    public boolean clearAllChannelList() throws RemoteException {
        if (channelModel != null) {
            return channelModel.clearAllChannelList();
        }
        return false;
    }

    /**
     * Converts the backend list for the given type and filters it. Deleted entries are always
     * dropped, as are null conversions from DVB-typed entries without DVB data. Skipped entries
     * are kept only for the complete list type. Each entry keeps its position in the backend list
     * as its index. For example, [A, B skipped, C] on a non-complete type gives A at 0 and C at 2.
     */
    @Override
    public List<ProgramInfo> getChannelListByType(EnTCLChanelListType type)
            throws RemoteException {
        List<ProgramInfo> programList = new ArrayList<ProgramInfo>();
        List<ChannelInfo> chList = channelModel.getChannelListByType(type.ordinal());
        if (chList != null && chList.size() > 0) {
            for (int i = 0; i < chList.size(); i++) {
                ProgramInfo proInfo = getProgramInfo(chList.get(i), i);
                if (proInfo != null && !proInfo.isDelete) {
                    if (type == EnTCLChanelListType.EN_CHANNEL_ALL_COMPLETE) {
                        programList.add(proInfo);
                    } else if (!proInfo.isSkip) {
                        programList.add(proInfo);
                    }
                }
            }
        }
        Log.d(TAG, "getChannelListByType, size:" + programList.size() + ", type:" + type);
        return programList;
    }

    /**
     * Same flag and DVB mapping as getProgramInfoByIndex, but for a record already in hand. It
     * returns null for a DVB-typed entry that is not a DvbChannelInfo, and a ProgramInfo with
     * default values when chInfo is null.
     */
    private ProgramInfo getProgramInfo(ChannelInfo chInfo, int index) {
        ProgramInfo pInfo = new ProgramInfo();
        if (chInfo != null) {
            pInfo.number = chInfo.getChannelNumber();
            Logger.i(TAG, "getProgramInfoByIndex channel number is " + pInfo.number);
            int optionMask = chInfo.getOptionMask();

            pInfo.isHide = (optionMask & ChannelCommon.SB_VNET_SKIP) > 0;
            Logger.i(TAG, " Hide Atrribute is " + pInfo.isHide);
            pInfo.isFavorite = (optionMask & ChannelCommon.SB_VNET_FAVORITE) > 0;
            Logger.i(TAG, " Favorite Atrribute is " + pInfo.isFavorite);
            pInfo.isLock = (optionMask & ChannelCommon.SB_VNET_LOCKED) > 0;
            Logger.i(TAG, " Lock Atrribute is " + pInfo.isLock);
            pInfo.isScramble = (optionMask & ChannelCommon.SB_VNET_SCRAMBLED) > 0;
            Logger.i(TAG, " Scramble Atrribute is " + pInfo.isScramble);
            pInfo.isSkip = (optionMask & ChannelCommon.SB_VNET_SKIP) > 0;
            Logger.i(TAG, " Skip Atrribute is " + pInfo.isSkip);
            pInfo.isDelete = (optionMask & ChannelCommon.SB_VNET_DELETE) > 0;
            Logger.i(TAG, " Delete Atrribute is " + pInfo.isDelete);
            pInfo.index = index;
            Logger.i(TAG, " program index is " + pInfo.index);
            pInfo.programName = chInfo.getServiceName();
            Logger.i(TAG, " program Name is " + pInfo.programName);

            pInfo.freq = chInfo.getFrequency();
            pInfo.serviceType = EnTCLMemberServiceType.values()[chInfo.getServiceType()];
            Logger.i(TAG, " serviceType Atrribute is " + pInfo.serviceType);

            pInfo.isUnlocked = (optionMask & ChannelCommon.SB_VNET_UNLOCKED) > 0;

            if (pInfo.serviceType.ordinal() != 0) {
                DvbChannelInfo dvbChannelInfo = null;
                if (chInfo instanceof DvbChannelInfo) {
                    dvbChannelInfo = (DvbChannelInfo) chInfo;

                }
                if (dvbChannelInfo == null) {
                    return null;
                }
                pInfo.antennaType = dvbChannelInfo.getAntennaType();
                Logger.i(TAG, " program antennaType is " + pInfo.antennaType);
                pInfo.serviceID = dvbChannelInfo.getServiceID();
                Logger.i(TAG, " program serviceID is " + pInfo.serviceID);
                pInfo.transportStreamID = dvbChannelInfo.getTransportStreamId();
                Logger.i(TAG, " program transportStreamID is " + pInfo.transportStreamID);
                pInfo.onID = dvbChannelInfo.getOriginalNetworkId();
                Logger.d(TAG, " program originalNetworkId is " + pInfo.onID);
            }
        }
        return pInfo;
    }

    /**
     * Any exception from the backend is swallowed and reported as version 0.
     */
    @Override
    public int getChannelListVersion() {
        int version = 0;
        try {
            if (channelModel != null) {
                version = channelModel.getChannelListVersion();
            }
        } catch (Exception e) {

        }
        return version;
    }

    @Override
    public void setPowerOnChannel(int channelIndex) throws RemoteException {

        if (channelModel != null) {
            channelModel.setPowerOnChannel(channelIndex);
            Log.d("devlog", "TvchannelProxy setPowerOnChannel success ,channelIndex=" + channelIndex);
        }

    }

    /**
     * Valid backend codes are 0 up to, but not including, the MAX constant's ordinal. Anything
     * else, or a null channelModel, gives the last-status mode.
     */
    @Override
    public ENTCLChannelSelectMode getPowerOnOhannelSelectMode()
            throws RemoteException {
        ENTCLChannelSelectMode mode = ENTCLChannelSelectMode.E_TCL_LAST_STATUS;
        if (channelModel != null) {
            int modeId = channelModel.getPowerOnOhannelSelectMode();
            if (modeId >= 0 && modeId < ENTCLChannelSelectMode.E_TCL_MAX.ordinal()) {
                mode = ENTCLChannelSelectMode.values()[modeId];
            }
        }
        return mode;

    }

    @Override
    public void setPowerOnOhannelSelectMode(ENTCLChannelSelectMode mode)
            throws RemoteException {
        if (channelModel != null) {
            channelModel.setPowerOnOhannelSelectMode(mode.ordinal());
            Log.d(TAG, "getPowerOnOhannelSelectMode success");
        }
    }

    /**
     * Sends the list type's ordinal and passes the caller's update flag through unchanged.
     */
    @Override
    public void setChannelListType(EnTCLChanelListType type, boolean updateChlist)
            throws RemoteException {
        if (channelModel != null) {
            channelModel.setChannelListType(type.ordinal(), updateChlist);
        }
    }

    /**
     * Defaults to the plain all-channels type when channelModel is null; otherwise the backend
     * code is used directly as an enum index.
     */
    @Override
    public EnTCLChanelListType getChannelListType() throws RemoteException {
        EnTCLChanelListType type = EnTCLChanelListType.EN_CHANNEL_ALL;
        if (channelModel != null) {
            type = EnTCLChanelListType.values()[channelModel.getChannelListType()];
        }
        return type;
    }

    /**
     * Accepts backend codes from 0 up to, but not including, the country-count constant's ordinal;
     * others, or a missing model, give the ARAB default.
     */
    @Override
    public EnTCLCountry getSystemCountry() throws RemoteException {
        EnTCLCountry country = EnTCLCountry.EN_TCL_ARAB;
        if (channelModel != null) {
            int countryId = channelModel.getSystemCountry();
            if (countryId >= 0 && countryId < EnTCLCountry.EN_TCL_COUNTRY_NUM.ordinal()) {
                country = EnTCLCountry.values()[countryId];
            }
        }
        return country;
    }

    @Override
    public void setSystemCountry(EnTCLCountry country) throws RemoteException {
        if (channelModel != null) {
            channelModel.setSystemCountry(country.ordinal());
        }
    }

    /**
     * Returns 0 when channelModel is null.
     */
    @Override
    public int getPowerOnChannel() throws RemoteException {
        int value = 0;
        if (channelModel != null) {
            value = channelModel.getPowerOnChannel();
        }
        return value;
    }

    /**
     * Returns 0 when channelModel is null.
     */
    @Override
    public int getPowerOnChannelNumber() throws RemoteException {
        int value = 0;
        if (channelModel != null) {
            value = channelModel.getPowerOnChannelNumber();
        }
        return value;
    }

    /**
     * The lower check is strictly above 0, so a reported 0, a value at or beyond the MAX ordinal,
     * a null model or an exception all give the common-video default.
     */
    @Override
    public EnTCLDtvSSMode getDtvScreenSaverMode() {
        EnTCLDtvSSMode ssMode = EnTCLDtvSSMode.EN_TCL_SS_COMMON_VIDEO;
        try {
            if (channelModel != null) {
                int mode = channelModel.getDtvScreenSaverMode();
                if (mode > 0 && mode < EnTCLDtvSSMode.EN_TCL_SS_MAX.ordinal()) {
                    ssMode = EnTCLDtvSSMode.values()[mode];
                }
            }
        } catch (Exception e) {

        }
        return ssMode;

    }

    /**
     * Exceptions from the backend are swallowed, so the caller gets no sign of a failure.
     */
    @Override
    public void bookingStart(boolean start) {
        try {
            if (channelModel != null) {
                channelModel.bookingStart(start);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Like bookingStart, it does nothing when channelModel is null and swallows backend
     * exceptions.
     */
    @Override
    public void playLockProgram() {
        try {
            if (channelModel != null) {
                channelModel.playLockProgram();
            }
        } catch (Exception e) {

        }
    }
}
