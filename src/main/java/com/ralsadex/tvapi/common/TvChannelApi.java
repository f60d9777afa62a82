/*
 * Keeps in-memory channel lists loaded through native calls, one per database (ATV and each DTV
 * tuner), and tracks the current and previous positions in an active view for channel up, down,
 * return and direct selection. update() allocates and loads every list, builds a combined list of
 * the current tuner's channels followed by the ATV channels, picks the active view, then locates
 * the playing channel from the native current-channel id. The per-database lists stay null until
 * update() allocates them, and updateChListData clears them without a null check, so update() has
 * to run before the list-based methods. When the configured area is EN_TCL_AU, views are the
 * combined list or filtered copies of it, and a saved "scene" channel can stand in for the indexed
 * entry when the played channel is absent from the view. The remaining methods are thin wrappers
 * over native calls for mux info, booking reminders, power-on channel, list type and country.
 */
package com.ralsadex.tvapi.common;

import android.util.Log;

import com.ralsadex.config.Config;
import com.ralsadex.tvapi.atv.TvPlayerApi;
import com.ralsadex.tvapi.dtv.DtvEpgApi;
import com.ralsadex.tvapi.dtv.Tuner;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.DtvScanParams;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvapi.model.DvbMuxInfo;
import com.ralsadex.tvapi.model.ScheduleRemindInfo;
import com.ralsadex.tvservice.proxy.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton reached through getInstance; every list field below holds references to
 * the same ChannelInfo objects, so changing a mask or name through one list shows up in every list
 * holding that entry.
 */
public class TvChannelApi {
	private final static String TAG = "TvChannelApi";
	private TvPlayerApi mTvPlayerApi;
	private DtvEpgApi mDtvEpgApi;
	/**
	 * Active view. It is reassigned, never copied, so it can be the same object as one
	 * per-database list, the combined list or a filtered copy; curIndex and preIndex index into
	 * it.
	 */
	private List<ChannelInfo> channelList;
	/**
	 * Per-database lists, null until update() allocates them; updateChListData refills them in
	 * place.
	 */
	private List<ChannelInfo> atvChannelList, dvbcChannelList, dtmbChannelList, dvbtChannelList,dvbt2ChannelList,atscChannelList;
	/**
	 * Combined list from getAllChannelList: the current tuner's channels first, then the ATV
	 * channels; the filtered views are built from it.
	 */
	private List<ChannelInfo> tvChannelList;
	/**
	 * When true, getCurrentChannelNumber, getCurrentProgramInfo and ChangeChannelLockByData read
	 * currentCHScene instead of the entry at curIndex; selectProgram(ChannelInfo) and
	 * getCurProgramIndex clear it.
	 */
	private boolean bSaveCurrentCHScene = false;
	private ChannelInfo currentCHScene;
	/**
	 * Both indices use -1 for "no channel"; readers bound-check them against the view size before
	 * use.
	 */
	protected int curIndex = -1;
	protected int preIndex = -1;
	/**
	 * Set from the input source in the constructor and overwritten by every selectProgram(int,
	 * int) call, even when no channel matches.
	 */
	private int serviceType = -1;
	private int screenMode = -1;
	/**
	 * Stays -1 until an EN_TCL_AU view is chosen or setChannelListType switches views.
	 */
	private int chListType = -1;
	private int maskIndex =0;
	private boolean isAtvAndDtvScan = false; // atv and dtv scan flag
	private int allListIndex = -1;
	private Tuner tuner;
	/**
	 * volatile so a thread that sees a non-null value also sees the fully built object in the
	 * double-checked getInstance.
	 */
	private static volatile TvChannelApi sInstance = null;

	/**
	 * The second null check inside the lock stops two threads that both saw null from creating two
	 * instances.
	 */
	public static TvChannelApi getInstance() {
		if (sInstance == null) {
			synchronized (TvChannelApi.class) {
				if (sInstance == null) {
					sInstance = new TvChannelApi();
				}
			}
		}
		return sInstance;
	}

	/**
	 * channelList starts as an empty non-null list because setCurChannelList(List) only replaces
	 * the view while the field is non-null.
	 */
	protected TvChannelApi() {
		channelList = new ArrayList<>();
		mTvPlayerApi = TvPlayerApi.getInstance();
		mDtvEpgApi = DtvEpgApi.getInstance();
		tuner = Tuner.getInstance();
		// Input source 1 is handled as ATV throughout this class; every other source starts as
		// DTV.
		if (getCurInputSource() == 1) {
			serviceType = ChannelCommon.SERVICE_TYPE_ATV;
		} else {
			serviceType = ChannelCommon.SERVICE_TYPE_DTV;
		}

		Log.d(TAG, "TvChannelApi.");
	}

	public synchronized void setScreenModeStatus(int data) {
		// Only caches the value; nothing is sent to the native side.
		screenMode = data;
		Logger.d(TAG, "setScreenModeStatus:" + screenMode);
	}

	public synchronized int getScreenModeStatus() {
		// Each call re-reads the native value and overwrites the cached one, so a value stored by
		// setScreenModeStatus is replaced here.
		screenMode = getScreenModeStatus_native();
		return screenMode;
	}

	private static native int getScreenModeStatus_native();

	/**
	 * Get the current channel list
	 *
	 * @return channel list
	 */
	public synchronized List<ChannelInfo> getCurChannelList() {
		// Returns the live field, not a copy; changing the returned list changes the view and
		// whichever list it aliases.
		return channelList;
	}

	/**
	 * get the index value of current channel play
	 *
	 * @return the index value of current channel
	 */
	public synchronized int getCurIndex() {
		return curIndex;
	}

	/**
	 * set the index value of current channel play
	 */
	public synchronized void setCurIndex(int index) {
		curIndex = index;
	}

	/**
	 * get the index value of pre channel play
	 *
	 * @return the index value of pre channel
	 */
	public synchronized int getPreIndex() {
		return preIndex;
	}

	/**
	 * set the index value of pre channel play
	 */
	public synchronized void setPreIndex(int index) {
		preIndex = index;
	}

	/**
	 * get the current channel number
	 *
	 * @return the channel number value of current channel
	 */
	public int getCurrentChannelNumber() {
		// Falls back to 1 when nothing valid is found. Example: curIndex 5 with a view of 3
		// entries and no saved scene gives 1.
		int num = 1;

		// A saved scene takes priority over the index, since the played channel may not be in the
		// current view.
		if (isSaveCurrentCHScene()) {
			ChannelInfo channelInfo = recCurrentCHScene();
			if (channelInfo != null) {
				return channelInfo.getChannelNumber();
			}
		}

		int curIndex = getCurIndex();

		if ((channelList != null) && (curIndex > -1) && (curIndex < getChLength())) {
			num = channelList.get(curIndex).getChannelNumber();
		}

		log("getCurrentChannelNumber:" + num);

		return num;
	}

	/**
	 * get the current channel info
	 *
	 * @return the ChannelInfo of current channel
	 */
	public ChannelInfo getCurrentProgramInfo() {
		// EN_TCL_AU asks the chip which channel is playing and matches it by channel id; other
		// areas trust curIndex. Both return null when nothing matches.
		if (Config.getConfigArea() == Config.Area.EN_TCL_AU){
			DvbChannelInfo dvbChannelInfo = new DvbChannelInfo();
			// A non-zero return means the native read failed; the method then falls through and
			// returns null.
			int ret = getCurrentChannelInfo_native(dvbChannelInfo);
			if(ret == 0){
				int optionMaskUnlocked = dvbChannelInfo.getOptionMask();
                int unlock = ((optionMaskUnlocked & ChannelCommon.SB_VNET_UNLOCKED)!=0)?1:0;
                // Copies the chip's unlocked flag into the cached mask of the current channel
                // before anything is returned, so callers see the native lock state.
                ChangeChannelLockByData(ChannelCommon.SB_VNET_UNLOCKED,unlock);

				if (isSaveCurrentCHScene()) {
					ChannelInfo channelInfo = recCurrentCHScene();
					if (channelInfo != null) {
						return channelInfo;
					}
				}
				int channelId = dvbChannelInfo.getChannelId();
				Logger.d(TAG, "tvdev******,channel channelId=" + channelId);

				int len, i;
				if (channelList != null) {
					len = channelList.size();
					
					for (i = 0; i < len; i++) {
						if (channelList.get(i).getChannelId() == channelId) {
							return channelList.get(i);
						}
					}
					// i equals len whenever the first loop ran to the end; the full list is
					// searched because the playing channel may be filtered out of the view.
					if (i >= len && tvChannelList!=null) {
						for (i = 0,len = tvChannelList.size(); i < len; i++) {
							if (tvChannelList.get(i).getChannelId() == channelId) {
								return tvChannelList.get(i);
							}
						}
					}
				}
			}
			else {
				Logger.d(TAG, "[tvdev]---getCurrentChannelInfo_native error");
			}
			
		}
		else {
			// Outside EN_TCL_AU the view entry at curIndex is returned, or null when the index is
			// out of range.
			int curIndex = getCurIndex();

			Logger.i(TAG, "getCurrentProgramInfo:" + curIndex);

			if ((curIndex > -1) && (curIndex < getChLength())) {
				return getCurChannelList().get(curIndex);
			}
		}
		return null;
	}

	/**
	 * set or clear the given lock flag in the option mask of the current channel
	 *
	 * @param lockMode the option mask flag
	 * @param data greater than 0 sets the flag, otherwise it is cleared
	 */
	  public void ChangeChannelLockByData(int lockMode, int data) {
        // Sets or clears the bit on the shared ChannelInfo object. Example: lockMode 0x4 and mask
        // 0x1 with data 1 give 0x5; with data 0, 0x5 & ~0x4 gives 0x1.
        Logger.i(TAG, "chdev ChangeChannelLockByData data" + data);
        // With a saved scene only that channel is changed and the method returns without touching
        // the view entry at curIndex.
        if (isSaveCurrentCHScene()) {
            ChannelInfo channelInfo = recCurrentCHScene();
            if (channelInfo != null) {
                int optionMask = channelInfo.getOptionMask();
                if (data > 0) {
                    optionMask |= lockMode;
                } else {
                    optionMask &= ~lockMode;
                }
                channelInfo.setOptionMask(optionMask);
                // Re-saves the same object, which keeps the scene flag set.
                saveCurrentCHScene(channelInfo);
                boolean isLock =(optionMask & lockMode)>0?true:false;
                Logger.i(TAG, "chdev ChangeChannelLockByData Lock Atrribute is " +isLock);
            }
            return;
        }
        int curIndex = getCurIndex();
        Logger.i(TAG, "chdev getCurrentProgramInfo:" + curIndex); 
        // Without a scene, an out-of-range curIndex makes the call do nothing.
        if ((curIndex > -1) && (curIndex < getChLength())) {
            ChannelInfo channelInfo = getCurChannelList().get(curIndex);
            int optionMask = channelInfo.getOptionMask();
            if (data > 0) {
                optionMask |= lockMode;
            } else {
                optionMask &= ~lockMode;
            }
            channelInfo.setOptionMask(optionMask);
            boolean isLock =(optionMask & lockMode)>0?true:false;
            Logger.i(TAG, "chdev ChangeChannelLockByData Lock  is " +isLock);
        }
    }

	/**
	 * get the current channel index value
	 *
	 * @param dbId the database id
	 * @return the index value of current channel
	 */
	public synchronized int getCurProgramIndex(int dbId) {
		// Finds where the native current channel sits in the view, then sets both indices to that
		// position, so an immediate programReturn stays on the same channel.
		int i, len;
		int channelid = -1;
		int index = -1;

		// The index now decides the current channel, so any saved scene is dropped first.
		cleanCurrentCHScene();

		channelid = getCurProgramIndex_native(dbId);
		log("getCurProgramIndex_native channelid = " + channelid);
		// Linear search by channel id; the first match wins when ids repeat.
		for (i = 0, len = channelList.size(); i < len; i++) {
			if (getCurChannelList().get(i).getChannelId() == channelid) {
				log("getChannelId =" + channelList.get(i).getChannelId() + "index = " +i);
				index = i;
				break;
			}
		}

		// Falls back to 0 even when the view is empty; later readers bound-check curIndex against
		// the view size.
		if (index == -1) {
			log("getCurProgramIndex_native error!!");
			index = 0;
		}

		log("getCurProgramIndex native:" + index);
		setCurIndex(index);
		setPreIndex(index);

		return index;
	}

	 public void setAtvChannelWhileAtvScanFinish() {
	 	// Runs only in EN_TCL_AU, and only when the shared combined-scan flag in TVCommon is off;
	 	// the field isAtvAndDtvScan is only logged here.
	 	if (Config.getConfigArea() == Config.Area.EN_TCL_AU){
	        log("[chdev] setAtvChannelWhileAtvScanFinish");
	        log("scandev====isAtvAndDtvScan==" + isAtvAndDtvScan);
	 		if(!TVCommon.isAtvAndDtvScan) {
	 			log("scandev==set==isAtvAndDtvScan==" + isAtvAndDtvScan);
	 			playAtvProgram();
	 		}
	 	}
        
    }

    /**
     * Positions on the first ATV entry of the combined list. It saves a scene and sets the indices
     * but makes no native select call itself.
     */
    private void playAtvProgram() {
        if (Config.getConfigArea() == Config.Area.EN_TCL_AU){
            int i, len;
            int index = -1;

            cleanCurrentCHScene();

            // Needs tvChannelList non-null, so update() must have run.
            for (i = 0, len = tvChannelList.size(); i < len; i++) {
                if (tvChannelList.get(i).getServiceType() == ChannelCommon.SERVICE_TYPE_ATV) {
                    index = i;
                    break;
                }   
            }

            if (index == -1) {
                log("[chdev] getCurProgramIndex_native error!!");
                return;
            }

             // The position found in the combined list is used as an index into the active view;
             // when the view is the combined list both refer to the same entry.
             if (getCurChannelList() != null && index < getCurChannelList().size()) {
                saveCurrentCHScene(getCurChannelList().get(index));
             }

            setCurIndex(index);
            setPreIndex(index);
         }
    }

	/**
	 * switch the next channel
	 *
	 * @return 0:The DTV switch fully functional success, -1 switch failed
	 */
	public int programUp() {
		// Returns 0 without switching when the index is invalid and resets it to 0; otherwise it
		// returns the native select result, or -1 when every channel is skipped.
		int ret = -1;
		int index = getCurIndex();

		log("programUp index:" + index);

		if ((channelList == null) || (index < 0) || (index > getChLength() - 1)) {
			Log.d(TAG, "programDown invalid index !!" + index);
			index = 0;
			setCurIndex(index);
			return 0;
		}

		// The previous index is recorded before moving so programReturn can come back here.
		setPreIndex(index);

		// Wraps from the last entry to the first. Example: with 4 channels, index 3 goes to 0.
		if (index < (getChLength() - 1)) {
			index++;
		} else // wrap around from the tail
		{
			index = 0;
		}

		// Moves forward past hidden, skipped and deleted entries; returns the view length when
		// every entry carries one of those flags.
		index = checkHideProgramUp(index);

		// An index equal to the length means nothing selectable, so nothing is played and -1 is
		// returned.
		if (index < getChLength()) {
			ret = selectProgram(getCurChannelList().get(index));
			setCurIndex(index);
		} else {
			log("channel invalid index:" + index);
		}
		log("programUp:" + index);
		return ret;

	}

	/**
	 * switch the previous channel
	 *
	 * @return 0:The DTV switch fully functional success, -1 switch failed
	 */
	public int programDown() {
		// Mirror of programUp: the same invalid-index reset, previous index recording and skip
		// handling, but moving backwards.
		int ret = -1;
		int indx = getCurIndex();

		log("channelDown index:" + indx);

		if ((channelList == null) || (indx < 0) || (indx > (getChLength() - 1))) {

			Log.d(TAG, "programDown invalid index !!" + indx);
			indx = 0;
			setCurIndex(indx);
			return 0;
		}

		setPreIndex(curIndex);

		// Wraps from the first entry to the last. Example: with 4 channels, index 0 goes to 3.
		if (indx > 0) {
			indx--;
		} else // wrap around from the head
		{
			indx = getChLength() - 1;
		}
		// Moves backward past hidden, skipped and deleted entries; returns the view length when
		// all are flagged.
		indx = checkHideProgramDown(indx);

		if (indx < getChLength()) {
			ret = selectProgram(getCurChannelList().get(indx));
			setCurIndex(indx);
		} else {
			log("channel invalid index:" + indx);
		}

		return ret;
	}

	/**
	 * return the previous channel
	 *
	 * @return 0:The DTV switch fully functional success, -1 switch failed
	 */
	public int programReturn() {
		// Swaps the two indices and plays the previous channel. Example: cur 2 and pre 5 play
		// index 5, then pre becomes 2 and cur becomes 5.
		int ret = -1;
		int preIndex = getPreIndex();
		int currentIndex = getCurIndex();

		log("programReturn curIndex:" + currentIndex + ", preIndex:" + preIndex);

		if (channelList == null) {
			return ret;
		}

		// With an invalid previous index nothing changes and -1 is returned. Unlike up and down,
		// no skip flags are checked.
		if ((preIndex < getCurChannelList().size()) & (preIndex > -1)) {
			setPreIndex(currentIndex);
			ret = selectProgram(getCurChannelList().get(preIndex));
			setCurIndex(preIndex);
		}

		return ret;
	}

	/**
	 * get the program information by program index
	 *
	 * @return the ChannelInfo of the specified index
	 */
	public ChannelInfo getProgramInfoByIndex(int index, int inputSrc) {
		// Out-of-range indices and input sources other than 1 and 2 yield a fresh empty
		// ChannelInfo rather than null. Only the default tuner branch can return null, when the
		// view is null.
		ChannelInfo chInfo = new ChannelInfo();

		if (inputSrc == 1) {
			// The per-database lists are read without null checks, so update() must have run
			// first.
			if ((index > -1) && (index < atvChannelList.size()))
				chInfo = atvChannelList.get(index);
		} else if (inputSrc == 2) {
			switch (getTunerId()) {
			case Tuner.TUNER_DVBC:
				if ((index > -1) && (index < dvbcChannelList.size()))
					chInfo = dvbcChannelList.get(index);
				break;
			case Tuner.TUNER_DTMB:
				if ((index > -1) && (index < dtmbChannelList.size()))
					chInfo = dtmbChannelList.get(index);
				break;
			case Tuner.TUNER_DVBT:
				if ((index > -1) && (index < dvbtChannelList.size()))
					chInfo = dvbtChannelList.get(index);
				break;
			case Tuner.TUNER_ATSC:
				if ((index > -1) && (index < atscChannelList.size()))
					chInfo = atscChannelList.get(index);
				break;
	        case Tuner.TUNER_DVBT2:
				if ((index > -1) && (index < dvbt2ChannelList.size()))
					chInfo = dvbt2ChannelList.get(index);
				break;   
			default:
	            if(channelList == null){
	                return null;
	            }
				if ((index > -1) && (index < channelList.size()))
					chInfo = channelList.get(index);
				break;
			}

		}
		
		Logger.d(TAG, "getProgramInfoByIndex: index:" + index + ", Num:" + chInfo.getChannelNumber() +
				", Name:" + chInfo.getServiceName());

		return chInfo;
	}
	
	/**
	 * get the program channel list of the given database, such as: ATV, DTMB, DVBC, DVBT
	 *
	 * @return the filled channel list
	 */
	public synchronized List<ChannelInfo> getChannelList(int dbId, List<ChannelInfo> chList) {
		// The caller's list is cleared, then filled in place by the native call; the same list
		// object is returned.
		chList.clear();
		
		getChannelList_native(dbId, chList);

		Log.d(TAG, "getChannelList,size:" + chList.size() + ", dbId:" + dbId);

		return chList;
	}
	
	protected static native int getChannelList_native(int dbId,List<ChannelInfo> chList);
	protected static native int setChannelList_native(int dbId,List<ChannelInfo> chList);

	/**
	 * set attribute of program: lock, skip, hide, favorite, del
	 *
	 * @return the native result
	 */
	public int setProgramAttribute(int svcType, int index, int attribute, boolean enable) {
		// Turns the index into a channel id and lets the native side store the attribute. Cached
		// masks are not changed here; setOptionMask updates them.
		int ret = -1;
		int id = -1;
		if (Config.getConfigArea() == Config.Area.EN_TCL_AU){
			// In EN_TCL_AU the index means a view position for the favorite flag but a position in
			// the combined list for every other attribute.
			if(attribute ==ChannelCommon.SB_VNET_FAVORITE){
				if (index > -1 && index < channelList.size()) {
					id = channelList.get(index).getChannelId();
				}
			}
			else{
				if (index > -1 && index < tvChannelList.size()) {
					id = tvChannelList.get(index).getChannelId();
				}
			}
		}
		else {
			if ((index > -1) && (index < channelList.size())) {
				id = channelList.get(index).getChannelId();
			}
		}

		// An out-of-range index still reaches the native call, with id -1.
		ret = setProgramAttribute_native(svcType, id, attribute, enable);
		maskIndex=1;
		return ret;
	}

	/**
	 * set name of program name
	 *
	 * @return the native result
	 */
	public int setProgramName(int svcType, int index, String svcName) {
		// Returns -1 without a native call when the index is outside the view.
		int ret = -1;
		int id = 1;

		if ((index > -1) && (index < channelList.size())) {
			id = channelList.get(index).getChannelId();
		} else {
			return ret;
		}

		// The cached names below are updated whatever the native call returned.
		ret = setProgramName_native(svcType, id, svcName);

		channelList.get(index).setServiceName(svcName);
		if (Config.getConfigArea() == Config.Area.EN_TCL_AU){

			ChannelInfo chInfo = channelList.get(index);

			// Entries in the combined list are matched by service type plus channel number, so
			// every entry sharing that pair gets the new name.
			if(tvChannelList != null) {
				for (int i=0; i < tvChannelList.size(); i++) {
				    ChannelInfo ch = tvChannelList.get(i);
				    if (ch != null) {
				        if((ch.getServiceType() == chInfo.getServiceType()) &&
					            (ch.getChannelNumber() == chInfo.getChannelNumber())) {
					        log("setServiceName:" + svcName);
					        ch.setServiceName(svcName);
				        }
					}
				}
			}
		}
		else {
			// Outside EN_TCL_AU the per-database list entry at the same index is renamed too;
			// there the view is that same database list, so this renames the same object again.
			if (getCurInputSource() == 1) {
				atvChannelList.get(index).setServiceName(svcName);
			} else if (getCurInputSource() == 2) {
				switch (getTunerId()) {
				case Tuner.TUNER_DVBC:
					dvbcChannelList.get(index).setServiceName(svcName);
					break;
				case Tuner.TUNER_DTMB:
					dtmbChannelList.get(index).setServiceName(svcName);
					break;
				case Tuner.TUNER_DVBT:
					dvbtChannelList.get(index).setServiceName(svcName);
					break;
				case Tuner.TUNER_ATSC:
					atscChannelList.get(index).setServiceName(svcName);
					break;
		    	case Tuner.TUNER_DVBT2:
					dvbt2ChannelList.get(index).setServiceName(svcName);
					break;
				default:
					break;
				}
			}
		}

		return ret;
	}

	/**
	 * update the cached option mask of a program: lock, skip, hide, favorite, del
	 */
	public void setOptionMask(int svcType, int index, int optionMask, int attribute) {

		// In EN_TCL_AU every combined-list entry with the same service type and channel number
		// gets the new mask.
		if (Config.getConfigArea() == Config.Area.EN_TCL_AU){
			if (attribute == ChannelCommon.SB_VNET_FAVORITE) {
				// The favorite case uses a view position, and indexes without a bounds check.
				ChannelInfo chInfo = channelList.get(index);
				chInfo.setOptionMask(optionMask);
				if(tvChannelList != null) {
					for (int i=0; i < tvChannelList.size(); i++) {
					    ChannelInfo ch = tvChannelList.get(i);
					    if(ch!=null){
							if((ch.getServiceType() == chInfo.getServiceType()) &&
								        (ch.getChannelNumber() == chInfo.getChannelNumber())) {
								ch.setOptionMask(optionMask);
								}
					        }
					}
				}
			}
			else {
				// Other attributes use a combined-list position, again without a bounds check.
				ChannelInfo chInfo = tvChannelList.get(index);
				if(tvChannelList!=null){
					for (int i=0; i < tvChannelList.size(); i++) {
						 ChannelInfo ch = tvChannelList.get(i);
						 if(ch!=null){
							if((ch.getServiceType() == chInfo.getServiceType()) &&
									(ch.getChannelNumber() == chInfo.getChannelNumber())) {
								log("setOptionMask:"+optionMask);
								ch.setOptionMask(optionMask);
							}
						 }
					}
				    // The view is rebuilt so filtered views reflect the new mask; the favorite
				    // branch leaves the view as it was built.
				    setCurChannelList(getChannelListType());
					}
				}
			}
		else {
			// Outside EN_TCL_AU the view entry and the matching database entry at the same index
			// are both updated; out-of-range indices are ignored.
			if ((index > -1) && (index < channelList.size())) {
				channelList.get(index).setOptionMask(optionMask);
			}
			if (getCurInputSource() == 1) {
				if ((index > -1) && (index < atvChannelList.size())) {
					atvChannelList.get(index).setOptionMask(optionMask);
				}
			} else if (getCurInputSource() == 2) {
				if (getTunerId() == Tuner.TUNER_DTMB) {
					if ((index > -1) && (index < dtmbChannelList.size())) {
						dtmbChannelList.get(index).setOptionMask(optionMask);
					}
				} else if (getTunerId() == Tuner.TUNER_DVBC) {
					if ((index > -1) && (index < dvbcChannelList.size())) {
						dvbcChannelList.get(index).setOptionMask(optionMask);
					}
				} else if (getTunerId() == Tuner.TUNER_ATSC) {
					if ((index > -1) && (index < atscChannelList.size())) {
	                    atscChannelList.get(index).setOptionMask(optionMask);
					}
				} else if (getTunerId() == Tuner.TUNER_DVBT) {
					if ((index > -1) && (index < dvbtChannelList.size())) {
	                    dvbtChannelList.get(index).setOptionMask(optionMask);
					}
				} 
				else if (getTunerId() == Tuner.TUNER_DVBT2) {
					if ((index > -1) && (index < dvbt2ChannelList.size())) {
	                    dvbt2ChannelList.get(index).setOptionMask(optionMask);
					}
				}
			}
		}
	}

	private static native int setProgramAttribute_native(int svcType, int channelId, int optionMask, boolean bValue);

	private static native int setProgramName_native(int svcType, int channelId, String svcName);

	/**
	 * move the program special index
	 *
	 * @return 0: on success, -1 Failed
	 */
	public int moveProgram(int progSourceIndex, int progTargetIndex) {
		// Both indices are used without bounds checks, so each must be valid in the current view
		// or get throws.
		int ret = -1;
		int srcServiceType;
		int tgtServiceType;

		Log.d(TAG, "moveProgram. progSourceIndex:" + progSourceIndex + "; progTargetIndex:" + progTargetIndex );
		Log.d(TAG, "moveProgram. channelList.get(progSourceIndex):" + channelList.get(progSourceIndex).getChannelId() +
					"; channelList.get(progTargetIndex):" + channelList.get(progTargetIndex).getChannelId() );

		srcServiceType = channelList.get(progSourceIndex).getServiceType();
		tgtServiceType = channelList.get(progTargetIndex).getServiceType();

		// The native move runs when both channels share a service type, or when both types are
		// within 1 to 3; any other pair returns -1 without a native call.
		if (srcServiceType == tgtServiceType) {
			ret = moveProgram_native(channelList.get(progSourceIndex).getChannelId(),
					channelList.get(progTargetIndex).getChannelId());
		} else if ((srcServiceType == 1
				|| srcServiceType == 2
				|| srcServiceType == 3)

				&& (tgtServiceType == 1
				|| tgtServiceType == 2
				|| tgtServiceType == 3)) {
			ret = moveProgram_native(channelList.get(progSourceIndex).getChannelId(),
					channelList.get(progTargetIndex).getChannelId());
		} else {
			ret = -1;
		}

		// Lists are reloaded and the view rebuilt even when the move was refused.
		updateChListData();
		setCurChannelList(getChannelListType());
		
        // The current position follows the channel. Example: with cur 2, moving 2 to 5 gives cur
        // 5; moving 5 to 2 also gives cur 5.
        if(curIndex == progSourceIndex) {
            curIndex = progTargetIndex;
            Log.d(TAG, "moveProgram. curIndex1:" + curIndex );
        } else if(curIndex == progTargetIndex) {
            curIndex = progSourceIndex;
            Log.d(TAG, "moveProgram. curIndex2:" + curIndex );
        }
		setCurIndex(curIndex);
		Log.d(TAG, "moveProgram. curIndex:" + curIndex );

		return ret;
	}

	/**
	 * get the total number of the program
	 *
	 * @return the program count
	 */
	public synchronized int getProgramCount(int serviceType) {
		// For ATV the whole ATV list is counted. For DTV the current tuner's list is counted by
		// exact service-type match. Example: DVBT entries of types 1, 1, 2 counted for type 1 give
		// 2.
		int i, len, count = 0;
		int svcType = serviceType;

		if (svcType == ChannelCommon.SERVICE_TYPE_ATV) {
			if (atvChannelList != null) {
				count = atvChannelList.size();
			}
		} else {
			switch (getTunerId()) {
			case Tuner.TUNER_DTMB:
				if (dtmbChannelList != null) {
					len = dtmbChannelList.size();
					for (i = 0; i < len; i++) {
						if (dtmbChannelList.get(i).getServiceType() == svcType) {
							count++;
						}
					}
				}
				break;
			case Tuner.TUNER_DVBC:
				if (dvbcChannelList != null) {
					len = dvbcChannelList.size();
					for (i = 0; i < len; i++) {
						if (dvbcChannelList.get(i).getServiceType() == svcType) {
							count++;
						}
					}
				}
				break;
			case Tuner.TUNER_DVBT:
				if (dvbtChannelList != null) {
					len = dvbtChannelList.size();
					for (i = 0; i < len; i++) {
						if (dvbtChannelList.get(i).getServiceType() == svcType) {
							count++;
						}
					}
				}
				break;
			case Tuner.TUNER_ATSC:
				if (atscChannelList != null) {
					len = atscChannelList.size();

					for (i = 0; i < len; i++) {
						if (atscChannelList.get(i).getServiceType() == svcType) {
							count++;
						}
					}
				}
				break;
	        case Tuner.TUNER_DVBT2:
				if (dvbt2ChannelList != null) {
					len = dvbt2ChannelList.size();
					for (i = 0; i < len; i++) {
						if (dvbt2ChannelList.get(i).getServiceType() == svcType) {
							count++;
						}
					}
				}
				break;
			// An unknown tuner counts matches in the active view instead.
			default:
				if ((channelList != null)) {
					len = channelList.size();
					for (i = 0; i < len; i++) {
						if (channelList.get(i).getServiceType() == svcType) {
							count++;
						}
					}
				}
				break;
			}
		}

		if (count == -1) {
			count = 0;
		}

		Logger.i(TAG, "getProgramCount. serviceType:" + serviceType + "; count:" + count);

		return count;
	}
	
	private static native int getProgramCount_native(int serviceType);
	
	/**
	 * select the program by service type and channel number
	 *
	 * @return 0: on success, -1 Failed
	 */
	public int selectProgram(int svcType, int num) {
		// Plays the first channel with this number and service type. Returns -1 when none matches
		// or the view is null.
		int len, i;
		int ret = -1, pre = -1;

		serviceType = svcType;
		Logger.d(TAG, "selectProgram: serviceType:" + serviceType + ", number:" + num);

		List<ChannelInfo> chList = channelList;
		
		// In EN_TCL_AU the indices are set after the native call, whatever it returned.
		if (Config.getConfigArea() == Config.Area.EN_TCL_AU){
			if (chList != null){
				for (i = 0, len = chList.size(); i < len; i++) {
					Logger.d(TAG, "selectProgram  getChannelNumber num is "+chList.get(i).getChannelNumber());
					if (chList.get(i).getChannelNumber() == num && serviceType == chList.get(i).getServiceType()) {
						ret = selectProgram(chList.get(i));
						setPreIndex(curIndex);
						setCurIndex(i);
						break;
					}
				}
				// A channel found only in the full list is played and kept as the saved scene, but pre
				// and current indices are left alone, because it has no index in the current view.
				if (i >= len && tvChannelList!=null){
					for (i = 0,len = tvChannelList.size(); i < len; i++) {
						Logger.d(TAG, "selectProgram  getChannelNumber num is "+tvChannelList.get(i).getChannelNumber());
						if (tvChannelList.get(i).getChannelNumber() == num && serviceType == tvChannelList.get(i).getServiceType()) {
							ret = selectProgram(tvChannelList.get(i));
							saveCurrentCHScene(tvChannelList.get(i));
							break;
						}
					}
				}
			}
		}
		else {
			// Outside EN_TCL_AU only the view is searched.
			if ((chList != null)) {
				len = chList.size();

				for (i = 0; i < len; i++) {
					Logger.d(TAG, "selectProgram  getChannelNumber num is "+chList.get(i).getChannelNumber());
					if (chList.get(i).getChannelNumber() == num) {
						ChannelInfo chInfo = chList.get(i);
						if (serviceType == chInfo.getServiceType()) {
							pre = curIndex;
							setPreIndex(curIndex);
							setCurIndex(i);
							ret = selectProgram(chList.get(i));
							// On failure only curIndex is restored; preIndex keeps the value
							// already written.
							if (ret == -1) {
								Logger.e(TAG, "selectPrgram error!");
								setCurIndex(pre);
							} 
							break;
						}
					}
				}
			}
		}

		
		
		return ret;
	}
	
	/**
	 * get the current frequency
	 *
	 * @return the current frequency
	 */
	public int getCurrentFrequency() {
		// Returns 0 when no valid current entry exists.
		int curIndex = getCurIndex();
		int freq = 0;

		if ((channelList != null) &&(curIndex > -1) && (curIndex < getChLength())) {
			freq = channelList.get(curIndex).getFrequency();
		}

		Log.d(TAG, "getCurrentFrequency:" + freq);

		return freq;
	}

	/**
	 * Always returns 0; errors from the reload are not reported.
	 */
	public int updatePrograms() {
		update();
		return 0;
	}
	
	/**
	 * update channel list
	 */
	public void update() {
		// Fresh list objects are created, so lists handed out earlier are not refreshed by this
		// reload.
		atvChannelList = new ArrayList<>();
		dvbcChannelList = new ArrayList<>();
		dtmbChannelList = new ArrayList<>();
		dvbtChannelList = new ArrayList<>();
		dvbt2ChannelList = new ArrayList<>();
		atscChannelList = new ArrayList<>();
		tvChannelList = new ArrayList<>();

		// Loading must come before choosing the view, and the view before the EPG update, because
		// each step reads the previous one's result.
		updateChListData();
		setCurChannelList(getChannelListType());
		updateEpgChList();

		// In EN_TCL_AU the playing channel is found by its native id, first in the view, where
		// both indices point at it.
		if(Config.getConfigArea() == Config.Area.EN_TCL_AU){
			if (getCurInputSource() == 1 || getCurInputSource() == 2) {
                int i=0,len=0;
				int dbId = getDBId();
                int channelid = getCurProgramIndex_native(dbId);
				for (i = 0, len = channelList.size(); i < len; i++) {
					if (channelList.get(i).getChannelId() == channelid) {
						saveCurrentCHScene(channelList.get(i));
						setCurIndex(i);
						setPreIndex(i);
						break;
					}
				}

				// If the channel is only in the combined list, it becomes the saved scene and both
				// indices fall back to 0.
				if (i >= len) {
					for (i = 0,len = tvChannelList.size(); i < len; i++) {
    				    if (tvChannelList.get(i).getChannelId() == channelid) {
    						saveCurrentCHScene(tvChannelList.get(i));
    					    setCurIndex(0);
    					    setPreIndex(0);
    					    break;
					    }
                    }
                }
            }
		}else{
			setCurrentProgram();
		}
		// Only a DTV source refreshes the cached screen mode.
		if (getCurInputSource()==2){
			screenMode = getScreenModeStatus_native();
			Logger.d(TAG,"dtv getScreenModeStatus_native:"+screenMode);
		}

	}
	
	/**
	 * update channel list by type
	 *
	 * @param type the update type
	 */
	public synchronized void update(int type) {
		// Read once so every branch of one call sees the same source.
		int sourceId = getCurInputSource();
		int indx = 0;

		Log.d(TAG, "update : " + type);

		// Types 1 and 4 re-pick the view and current channel without reloading from the chip; type 4
		// (a new DTV type) first rebuilds the full list from the loaded lists for the new tuner.
		// Type 2 reloads and resets to list 0, index 0. Type 3 follows a manual scan. Type 5 is a
		// full reload.
		switch (type) {
		case 1:
            setCurChannelList(getChannelListType());
			setCurrentProgram();
			updateEpgChList();
			break;

		// In non-EN_TCL_AU areas the list type passed here is ignored and the view still follows
		// the source and tuner.
		case 2:
			updateChListData();
			setCurChannelList(ChannelCommon.TYPE_CHANNEL_ALL);
			updateEpgChList();
			setPreIndex(0);
			setCurIndex(0);
			break;

		case 3:
			updateChListData();
			setCurChannelList(getChannelListType());
			updateEpgChList();

            // After a manual scan an ATV source re-reads the native current channel, while DTV
            // jumps to the first channel on the scanned frequency.
            if (sourceId == 1) {
                getCurProgramIndex(ChannelCommon.DB_ID_ATV);
            } else {
                indx = obtainCurIndexForManualScan();
				setPreIndex(indx);
				setCurIndex(indx);            
            }
			break;

		case 4:
			// Rebuilt from the already loaded lists, with no native reload.
			tvChannelList = getAllChannelList();
			setCurChannelList(getChannelListType());
			setCurrentProgram();
			updateEpgChList();
			break;

		case 5:
			updateChListData();
			setCurChannelList(getChannelListType());
			setCurrentProgram();
			updateEpgChList();
			break;

		default:
			break;
		}

	}

	/**
	 * play the current program, or the first program of the whole list for type 6
	 *
	 * @param type the play type
	 */
	public void play(int type) {
		// The current program is read for every type, including those that do nothing. It is
		// played again without changing the indices.
		ChannelInfo channelInfo = getCurrentProgramInfo();

		switch (type) {
		case 1:
		case 2:
		case 3:
		case 4:
			if (channelInfo == null) {
				Logger.d(TAG, "play channelInfo is null!!!!!");
				return;
			}
			selectProgram(channelInfo);
			break;

		case 6:
			ChannelInfo firstChannelInfo = null;
			// Type 6 plays the first entry of the combined list and does nothing when that list is
			// empty or null.
			if (tvChannelList != null && tvChannelList.size() > 0) {
				firstChannelInfo = tvChannelList.get(0);
			}
			if (firstChannelInfo == null) {
				Logger.d(TAG, "play firstChannelInfo is null!!!!!");
				return;
			}
			selectProgram(firstChannelInfo);
			break;

		default:
			break;
		}
	}

	/**
	 * update channel data
	 */
	private synchronized void updateChListData() {
		// Lists must already be allocated by update(). Every database is loaded whatever the
		// current tuner.
		atvChannelList.clear();
		dtmbChannelList.clear();
		dvbcChannelList.clear();
		atscChannelList.clear();
		dvbtChannelList.clear();
	    dvbt2ChannelList.clear();
	    tvChannelList.clear();

		getChannelList(ChannelCommon.DB_ID_ATV, atvChannelList);
		getChannelList(ChannelCommon.DB_ID_DTV_DTMB, dtmbChannelList);
		getChannelList(ChannelCommon.DB_ID_DTV_DVBC, dvbcChannelList);
		getChannelList(ChannelCommon.DB_ID_DTV_ATSC, atscChannelList);
		getChannelList(ChannelCommon.DB_ID_DTV_DVBT, dvbtChannelList);
	    getChannelList(ChannelCommon.DB_ID_DTV_DVBT2, dvbt2ChannelList);
		// Must run after the loads above because it copies from them; it replaces tvChannelList
		// with a new list, so the cleared one is dropped.
		tvChannelList = getAllChannelList();
		
	}

	/**
	 * set current channel list
	 */
	 private void setCurChannelList(int listType)
    {
    	// In EN_TCL_AU, sources 1 and 2 get the requested filtered view; other sources keep the
    	// current view.
    	int type = listType;
		List<ChannelInfo> chList;
    	if (Config.getConfigArea() == Config.Area.EN_TCL_AU){
			if (getCurInputSource() == 1 || getCurInputSource() == 2) {
				chList = getChannelListByType(type);
				if(chList !=null  && chList.size() >0){
					chListType = type;
					setChannelListType(chListType,false);
					setCurChannelList(chList);
				}
				else{
					chListType = ChannelCommon.TYPE_CHANNEL_ALL;
					setChannelListType(chListType,false);
					setCurChannelList(tvChannelList);
				}
			}
    	}else{
	    	// Outside EN_TCL_AU listType is unused; the view is the database list for the source
	    	// and tuner, and an unknown tuner leaves the view unchanged.
	    	if (getCurInputSource() == 1) {
	    		setCurChannelList(atvChannelList);
	    	} else if (getCurInputSource() == 2) {
	    		if (getTunerId() == Tuner.TUNER_DTMB) {
	    			setCurChannelList(dtmbChannelList);
	    		} else if (getTunerId() == Tuner.TUNER_DVBC) {
	    			setCurChannelList(dvbcChannelList);
	    		} else if (getTunerId() == Tuner.TUNER_ATSC) {
	    			setCurChannelList(atscChannelList);
	    		} else if (getTunerId() == Tuner.TUNER_DVBT) {
	    			setCurChannelList(dvbtChannelList);
	    		} else if (getTunerId() == Tuner.TUNER_DVBT2) { 
					setCurChannelList(dvbt2ChannelList);
				} 
	    	}
    	}
	}

	/**
	 * set current channel list
	 */
	private synchronized void setCurChannelList(List<ChannelInfo> chList) {
		// The view is replaced by reference, not copied. The assignment runs only while the field
		// is non-null.
		if (channelList != null) {
			channelList = chList;
			Logger.d(TAG, "setCurChannelList, size:" + channelList.size());
		}
	}

	/**
	 * clear current channel list
	 */
	private void clearCurChannelList() {
		// Clears in place, which also empties the database list or combined list the view aliases.
		channelList.clear();
	}

	/**
	 * get the total number of the current channel list
	 *
	 * @return the program channel list count
	 */
	private int getChLength() {
		if (channelList == null) {
			return 0;
		}
		Logger.d(TAG, "getChLength:" + channelList.size());
		return channelList.size();
	}

	 /**
     * check whether Current Program up is need to be skipped.
     * for example: Hide or Skipped Program
     *
     * @param index the Program index
     */
	private int checkHideProgramUp(int index) {

		// Steps forward from index, wrapping at the end, for at most len entries, and stops at the
		// first entry without the hide, skip or delete bits. An out-of-range index is returned
		// unchanged.
		boolean bo = false;
		int indx = index;
		int optionMask, i, len = channelList.size();

		if (indx >= len || indx < 0) {
			Log.d(TAG, "Invalid index in checkHideProgramUp!");
			return indx;
		}

		// Example: len 3, index 2 flagged and index 0 clear. Step one wraps 2 to 0, step two finds
		// 0 clear and returns 0.
		for (i = 0; i < len; i++) {
			optionMask = channelList.get(indx).getOptionMask();
			if ((optionMask & ChannelCommon.SB_VNET_HIDE) > 0) {
				bo = true;
			} else if ((optionMask & ChannelCommon.SB_VNET_SKIP) > 0) {
				bo = true;
			} else if ((optionMask & ChannelCommon.SB_VNET_DELETE) > 0) {
				bo = true;
			} else {
				bo = false;
				break;
			}

			if (indx < (len - 1)) {
				indx++;
			} else if (indx == len - 1) {
				indx = 0;
			}
			// On the last step the result is forced to len, which callers read as nothing
			// selectable. Example: a single flagged entry gives 1.
			if (i == len - 1) {
				indx = len;
				Log.d(TAG, "navdev----->index invalid");
			}
		}

		return indx;
	}

	/**
     * check whether Current Program down is need to be skipped.
     * for example: Hide or Skipped Program
     *
     * @param index the Program index
     */
	private int checkHideProgramDown(int index) {

		// Same walk as checkHideProgramUp but backwards, wrapping from 0 to the last entry, with
		// len as the all-flagged result.
		boolean bo = false;
		int indx = index;
		int optionMask, i, len = channelList.size();

		if (indx >= len || indx < 0) {
			log("Invalid index in checkHideProgramDown!");
			return indx;
		}

		for (i = 0; i < len; i++) {
			optionMask = channelList.get(indx).getOptionMask();

			if ((optionMask & ChannelCommon.SB_VNET_HIDE) > 0) {
				bo = true;
			} else if ((optionMask & ChannelCommon.SB_VNET_SKIP) > 0) {
				bo = true;
			} else if ((optionMask & ChannelCommon.SB_VNET_DELETE) > 0) {
				bo = true;
			} else {
				bo = false;
				break;
			}

			if (indx > 0) {
				indx--;
			} else if (indx == 0) {
				indx = channelList.size() - 1;
			}
			if (i == len - 1) {
				indx = len;
				Log.d(TAG, "navdev----->index invalid");
			}
		}

		return indx;
	}

	/**
	 * get the Current Input Source
	 *
	 * @return the Input Source
	 */
	private int getCurInputSource() {
		// Reads the shared value in TVCommon, which selectProgram(ChannelInfo) refreshes after
		// each native switch.
		return TVCommon.curInputSource;
	}

	/**
	 * select the given program
	 *
	 * @return the native result, -1 if chInfo is null
	 */
	private int selectProgram(ChannelInfo chInfo) {
		// Returns -1 for a null channel without touching state.
		int svcType;
		int ret = -1;

		if (chInfo != null) {
			svcType = chInfo.getServiceType();
			// Any non-ATV channel sets the cached screen mode to the common-video ordinal before
			// switching.
			if (svcType != ChannelCommon.SERVICE_TYPE_ATV){
				setScreenModeStatus(ChannelCommon.ScreenMode.EN_TCL_DTV_SS_COMMON_VIDEO.ordinal());
			}
			// The saved scene is dropped before playing; callers that keep a scene, like
			// selectProgram(int, int), save it afterwards.
			cleanCurrentCHScene();
			ret = selectProgram_native(svcType, chInfo);
			// The input source is re-read after the switch, because playing a channel of another
			// service type can change it.
			TVCommon.curInputSource = mTvPlayerApi.getCurrentInputSource();

			Logger.d(TAG, "selectProgram service type is:" + svcType + ", inputSource:" + TVCommon.curInputSource);
		}

		return ret;
	}

	/**
	 * get database index by input source index
	 *
	 * @return the database id
	 */
	private int getDBId() {
		// Source 1 maps to the ATV database; any other source maps by tuner, and an unknown tuner
		// falls back to the literal 1.
		int dbId = 1;

		if (getCurInputSource() == 1) {
			return ChannelCommon.DB_ID_ATV;
		} else {
			switch (getTunerId()) {
			case Tuner.TUNER_DVBC:
				dbId = ChannelCommon.DB_ID_DTV_DVBC;
				break;
			case Tuner.TUNER_DTMB:
				dbId = ChannelCommon.DB_ID_DTV_DTMB;
				break;
			case Tuner.TUNER_DVBT:
				dbId = ChannelCommon.DB_ID_DTV_DVBT;
				break;
			case Tuner.TUNER_ATSC:
				dbId = ChannelCommon.DB_ID_DTV_ATSC;
				break;
			case Tuner.TUNER_DVBT2:
				dbId = ChannelCommon.DB_ID_DTV_DVBT2;
				break;
			default:
				break;
			}
		}

		return dbId;
	}

	/**
	 * get the TV type
	 */
	private int getTunerId() {
		// Logs the old shared value, then refreshes it from the Tuner singleton. With no Tuner the
		// last cached value is returned.
		Logger.i(TAG, "getTunerId:" + TVCommon.tuner);
		
		if (tuner != null) {
			TVCommon.tuner = tuner.getTuner();
		}

		return TVCommon.tuner;
	}

	private int getCurServiceType() {
		return serviceType;
	}

	private static native int selectProgram_native(int svcType, ChannelInfo chInfo);

	/**
	 * get the current channel id
	 *
	 * @param dbId the database id
	 * @return the current channel id
	 */
	private static native int getCurProgramIndex_native(int dbId);

	/**
	 * clean data base information in special TV type
	 */
	private static native int DBClean_native(int dbId);

	private static native int moveProgram_native(int srcChannelId, int tgtChannelId);

	private void updateEpgChList() {
		// In EN_TCL_AU the EPG gets the digital and radio channels. Both come back as new lists,
		// so addAll does not change the combined list.
		if (Config.getConfigArea() == Config.Area.EN_TCL_AU){
			if (getCurInputSource() == 1 || getCurInputSource() == 2) {
			    List<ChannelInfo> chList = getChannelListByType(ChannelCommon.TYPE_CHANNEL_DIGINAL);
				List<ChannelInfo> chListRadio = getChannelListByType(ChannelCommon.TYPE_CHANNEL_RADIO);
				if(chList!=null && chListRadio!=null)
				  chList.addAll(chListRadio);
				else if(chList==null && chListRadio!=null)
				  chList = chListRadio;
				// An empty merged list is not sent, so the EPG keeps its previous list.
				if (chList != null && chList.size() > 0) {
					mDtvEpgApi.updateEpgChList(chList);
				}
			}
		}
		else {
			// Elsewhere only a DTV source pushes the active view itself.
			if (getCurInputSource() == 2) {
					mDtvEpgApi.updateEpgChList(getCurChannelList());
			}
		}
	}

	/**
	 * log switch
	 *
	 * @param message the string you wan to log
	 */
	protected void log(String message) {
		Log.d(TAG, message);
	}

	/**
	 * The object is returned even when the native call fails with -1, in which case it is left
	 * unfilled.
	 */
	public DvbMuxInfo getDvbMuxInfo(int muxInfoID) {
		DvbMuxInfo dvbMuxInfo = new DvbMuxInfo();
		int ret = getDvbMuxInfo_native(muxInfoID, dvbMuxInfo);
		if (ret == -1)
		{
			Logger.d(TAG, "getDvbMuxInfo_native error!!");
		}
		return dvbMuxInfo;

	}

	/**
	 * Returns a new list each call, filled by the native side.
	 */
	public List<ScheduleRemindInfo> getScheduleList() {
		List<ScheduleRemindInfo> scheduleRemindEvents = new ArrayList<>();
		scheduleRemindEvents.clear();
		getScheduleList_native(scheduleRemindEvents);

		Logger.d(TAG, "== getScheduleList == getBookingRemindEvents == size is "
				+ scheduleRemindEvents.size() + "===========");
		return scheduleRemindEvents;
	}

	public int addBookingRemindItem(ScheduleRemindInfo sInfo) {
		return addBookingRemindItem_native(sInfo);

	}
	public int replaceBookingRemindItem(ScheduleRemindInfo sInfo) {
		return replaceBookingRemindItem_native(sInfo);

	}

	public ScheduleRemindInfo getBookedItemBySchedule(int scheduleId) {
		return getBookedItemBySchedule_native(scheduleId);

	}
	/**
	 * Only a native result of 0 counts as deleted.
	 */
	public boolean deleteBookingRemindItem(int index) {
		int delRemind = deleteBookingRemindItem_native(index);
		if(delRemind ==0){
		   return true;
		}
		else{
			return false;
		}

	}

	/**
	 * Native 1 means booked and 0 means not booked; any other value is logged as a failure and
	 * reported as not booked.
	 */
	public boolean isItemBookingReminded(ScheduleRemindInfo sInfo) {
		int retval  = 0;
		boolean isbooked  = false;
		retval = isItemBookingReminded_native(sInfo);
		     
		if(retval ==1){
			Logger.d(TAG, "====this program is already booked=======");
			isbooked = true;
			
		}
		else if(retval ==0){
			Logger.d(TAG, "====this program is not booked yet=======");
			isbooked = false;
		}
		else{
			Logger.d(TAG, "====TVNative.isItemBookingReminded_nativ ===fail=======retval is :"+retval);
			isbooked = false;

		}	
		return isbooked;	
	}

	/**
	 * The view is emptied in place before the native clear, and that also empties whatever list it
	 * aliases. Other cached lists stay until the next update. Returns true only on 0.
	 */
	public boolean clearAllChannelList() {
		int retVal = -1;
		Logger.d(TAG, "====clearAllChannelList=======");
		clearCurChannelList();
		retVal = cleanAllChannelList_native();
		if (retVal  == 0) {
			return true;
		} else {
			return false;
		}
	}

	private static native int getDvbMuxInfo_native(int muxInfoID, DvbMuxInfo dvbMuxInfo);

	private static native int getScheduleList_native(
			List<ScheduleRemindInfo> scheduleRemindEvents);
	private static native int addBookingRemindItem_native(ScheduleRemindInfo sInfo);
	private static native int replaceBookingRemindItem_native(ScheduleRemindInfo sInfo);
	private static native ScheduleRemindInfo getBookedItemBySchedule_native(int index);
	private static native int deleteBookingRemindItem_native(int index);
	private static native int isItemBookingReminded_native(ScheduleRemindInfo sInfo);
	private static native int cleanAllChannelList_native();
	private static native int getCurrentChannelInfo_native(DvbChannelInfo dvbChannelInfo);
	
	/**
	 * get the current channel list type
	 */
	public int getCurChannelListType() {
		// The cached type, -1 until a view type has been chosen.
		return chListType;
	}

	/**
	 * Asks the native side on every call rather than using the cached chListType.
	 */
	public int getChannelListType() {

		int ret = 0;

		log("Enter getChannelListType!");
		ret = getChannelListType_native();
		log("Leave getChannelListType:"+ret);

		return ret;
	}
	/**
	 * The type is always written to the native side. With updateChlist set, the view is switched
	 * only when the new filtered list is non-empty.
	 */
	public void setChannelListType(int type,boolean updateChlist) {
		setChannelListType_native(type);
		if(updateChlist){
			List<ChannelInfo> chList = getChannelListByType(type);
			if( chList !=null &&  chList.size()>0){
				chListType = type;
				// The playing channel is kept as the saved scene, since it may be missing from the
				// new view. A null result still sets the flag, and readers then fall back to the
				// index path.
				saveCurrentCHScene(getCurrentProgramInfo());
				setCurChannelList(chList);
			}
		}
	}
	private static native int getChannelListType_native();
	private static native void setChannelListType_native(int type);
	
	/**
	 * get channel list version
	 */
	public int getChannelListVersion() {
		// Passed straight through from the native side.
		return getChannelListVersion_native();
	}

	private static native int getChannelListVersion_native();
	
	/**
	 * set the power on channel
	 */
	public void setPowerOnChannel(int channel_index){
		// A native result of -1 is only logged; callers get no result.
		int retVal = -1;
		Logger.d(TAG, "====setPowerOnChannel=======");
		retVal = setPowerOnChannel_native(channel_index);
		if (retVal == -1) {
			Logger.d(TAG, "====setPowerOnChannel_native failure");
		}
		else{
		    Logger.d("tvdev", "TvChannelApi====setPowerOnChannel_native success channel_index="+channel_index);	
		}
	}
	private static native int setPowerOnChannel_native(int channel_index);
	
	/**
	 * set the power on channel select mode
	 */
	public void setPowerOnOhannelSelectMode(int mode){
		setPowerOnOhannelSelectMode_native(mode);
	
	}
	private static native int setPowerOnOhannelSelectMode_native(int mode);
	
	/**
	 * get the power on channel select mode
	 */
	public int getPowerOnOhannelSelectMode(){
		return getPowerOnOhannelSelectMode_native();
	}
	private static native int getPowerOnOhannelSelectMode_native();
	
	/**
	 * get the power on channel
	 */
	public int getPowerOnChannel(){
		int value = getPowerOnChannel_native();
		Log.d("tvdev", "TvChannelApi,getPowerOnChannel,value= "+value);
		return value;
	}

	/**
	 * get the channel number of the power on channel
	 */
	public int getPowerOnChannelNumber(){
		int value = getPowerOnChannelNumber_native();
		Log.d("tvdev", "TvChannelApi,getPowerOnChannelNumber,value= "+value);
		return value;
	}
	
	public void setSystemCountry(int country) {
		setSystemCountry_native(country);
	}
	private static native void setSystemCountry_native(int country);

	public int getSystemCountry() {
		return getSystemCountry_native();
	}
	private static native int getSystemCountry_native();
	private static native int getPowerOnChannel_native();
	private static native int getPowerOnChannelNumber_native();
   
    /**
	 * get channel list by channel list type
	 *
	 * @param type: 0--all channel list, 1--digital channel list, 2--analog channel list,
     * 3--radio channel list, 4--free channel list, 5--favorite channel list
	 * @return the list of channel
	 */
	 public List<ChannelInfo> getChannelListByType(int type) {

        // Filtered types return new lists built from the combined list. TYPE_CHANNEL_ALL and
        // unknown types return tvChannelList itself, so changing the result changes the shared
        // list.
        if (type == ChannelCommon.TYPE_CHANNEL_ANALOGUE) {
            return getAnalogChannelList();
        } else if (type == ChannelCommon.TYPE_CHANNEL_DIGINAL) {
			return getDigitalChannelList();
		} else if (type == ChannelCommon.TYPE_CHANNEL_FAVORITES) {
			return getFavoriteChannelList();
		} else if (type == ChannelCommon.TYPE_CHANNEL_FREE) {
	        return getFreeChannelList();
		} 
        else if (type == ChannelCommon.TYPE_CHANNEL_RADIO) {
	        return getRadioChannelList();
		} 
        else if (type == ChannelCommon.TYPE_CHANNEL_ALL) {
	        return tvChannelList;
		} 
        else {
		    return tvChannelList;
		}
	}

	public int getDtvScreenSaverMode() {
		return getDtvScreenSaverMode_native();
	}

	public int getBookingAheadSecond() {
		return getBookingAheadSecond_native();
	}

	public void bookingStart(boolean bStart) {
		bookingStart_native(bStart);
	}

	public void playLockProgram() {
	 	playLockProgram_native();
	} 

	private static native int getDtvScreenSaverMode_native();
	private static native void bookingStart_native(boolean start);
	private static native int getBookingAheadSecond_native();
	private static native void playLockProgram_native();
	

	/*
	 * get program channel info by channel index and channel list type.
	 * 
	 */
	public ChannelInfo getProgramInfoByIndexAndType(int index, int channelListType) {
		// Returns a fresh empty ChannelInfo, not null, for an empty list or an out-of-range index.
		ChannelInfo chInfo = new ChannelInfo();
		
		List<ChannelInfo> list = getChannelListByType(channelListType);
		if(list != null && list.size() >0 && ((index > -1) && (index < list.size()))){
			chInfo = list.get(index);            
		}
		 
		return chInfo;
	}
	
    /*
     * swap program channel info by channel index.
     * 
     */
    protected void swapProgram(int progSourceIndex, int progTargetIndex){
        // Uses the same service-type rule and reload as moveProgram but returns no result, and
        // indexes without bounds checks.
        int srcServiceType;
        int tgtServiceType;
    
        Log.d(TAG, "swapProgram. progSourceIndex:" + progSourceIndex + "; progTargetIndex:" + progTargetIndex );
    
        srcServiceType = channelList.get(progSourceIndex).getServiceType();
        tgtServiceType = channelList.get(progTargetIndex).getServiceType();
                
        if(srcServiceType == tgtServiceType) {
            moveProgram_native(channelList.get(progSourceIndex).getChannelId(), channelList.get(progTargetIndex).getChannelId());
        } else if ((srcServiceType == 1 || srcServiceType == 2 || srcServiceType == 3) &&
                   (tgtServiceType == 1 || tgtServiceType == 2 || tgtServiceType == 3)) {
            moveProgram_native(channelList.get(progSourceIndex).getChannelId(), channelList.get(progTargetIndex).getChannelId());
        }
        
        updateChListData();
        setCurChannelList(getChannelListType());
        
        // The current position follows an insert-style shift. Example: source 1, target 4, cur 4
        // gives 3; source 6, target 2, cur 2 gives 3.
        if(curIndex == progSourceIndex) {
            curIndex = progTargetIndex;
            Log.d(TAG, "swapProgram. curIndex1:" + curIndex );
        } else if(curIndex == progTargetIndex) {
            if(progSourceIndex < progTargetIndex) {
                curIndex = progTargetIndex-1;
                Log.d(TAG, "swapProgram. curIndex2:" + curIndex );
            } else if(progSourceIndex > progTargetIndex) {
                curIndex = progTargetIndex+1;
                Log.d(TAG, "swapProgram. curIndex3:" + curIndex );
            }
        }
        setCurIndex(curIndex);
        Log.d(TAG, "swapProgram. curIndex:" + curIndex );
    }

    /**
     * find the index of the first channel on the frequency of the last manual scan
     *
     * @return the channel index, 0 if none matches
     */
    private int obtainCurIndexForManualScan() {
		// Uses the frequency of the last manual scan, or 0 when no parameters are stored.
		int i;

		DtvScanParams dtvScanParams = ScanCommon.dtvScanParams;
		int freq = 0;
		if (dtvScanParams != null) {
			freq = dtvScanParams.getFreq();
		}
		
		// The first entry in the view on that frequency wins; with no match the result is 0.
		for (i = 0; i < getChLength(); i++) {
			if (channelList.get(i).getFrequency() == freq) {
				Logger.d(TAG, "obtainCurIndexForManualScan:" + i);
				return i;
			}
		}

		return 0;

	}

	private void setCurrentProgram() {
		// Each source and tuner reads the native current channel from its own database; other
		// sources and unknown tuners leave the indices unchanged.
		if (getCurInputSource() == 1) {
			getCurProgramIndex(ChannelCommon.DB_ID_ATV);
		} else if (getCurInputSource() == 2) {

			if (getTunerId() == Tuner.TUNER_DVBC) {
				getCurProgramIndex(ChannelCommon.DB_ID_DTV_DVBC);
			} else if (getTunerId() == Tuner.TUNER_DTMB) {
				getCurProgramIndex(ChannelCommon.DB_ID_DTV_DTMB);
			} else if (getTunerId() == Tuner.TUNER_DVBT) {
				getCurProgramIndex(ChannelCommon.DB_ID_DTV_DVBT);
			}else if (getTunerId() == Tuner.TUNER_DVBT2 ) {
				getCurProgramIndex(ChannelCommon.DB_ID_DTV_DVBT2);
			} else if (getTunerId() == Tuner.TUNER_ATSC){
				getCurProgramIndex(ChannelCommon.DB_ID_DTV_ATSC);
			}
		}
	}
	
	/**
	 * get all the channel list
	 * 
	 * @return the list channels info of all type list
	 */
	private List<ChannelInfo> getAllChannelList() {
		// A new list holding the same ChannelInfo objects: the current tuner's channels first,
		// then ATV, with null entries skipped. Other DTV tuners' channels are left out.
		List<ChannelInfo> chList = new ArrayList<ChannelInfo>();
		if (getTunerId() == Tuner.TUNER_DTMB) {
			if ((dtmbChannelList != null) && (dtmbChannelList.size() > 0)) {
				for (int i = 0; i < dtmbChannelList.size(); i++) {
					ChannelInfo info = dtmbChannelList.get(i);
					if (info != null)
						chList.add(info);
				}
			}
		} else if (getTunerId() == Tuner.TUNER_DVBC) {
			if ((dvbcChannelList != null) && (dvbcChannelList.size() > 0)) {
				for (int i = 0; i < dvbcChannelList.size(); i++) {
					ChannelInfo info = dvbcChannelList.get(i);
					if (info != null)
						chList.add(info);
				}
			}
		} else if (getTunerId() == Tuner.TUNER_ATSC) {
			if ((atscChannelList != null) && (atscChannelList.size() > 0)) {
				for (int i = 0; i < atscChannelList.size(); i++) {
					ChannelInfo info = atscChannelList.get(i);
					if (info != null)
						chList.add(info);
				}
			}
		} else if (getTunerId() == Tuner.TUNER_DVBT) {
			if ((dvbtChannelList != null) && (dvbtChannelList.size() > 0)) {
				for (int i = 0; i < dvbtChannelList.size(); i++) {
					ChannelInfo info = dvbtChannelList.get(i);
					if (info != null)
						chList.add(info);
				}
			}
		}
		else if (getTunerId() == Tuner.TUNER_DVBT2) {
			if ((dvbt2ChannelList != null) && (dvbt2ChannelList.size() > 0)) {
				for (int i = 0; i < dvbt2ChannelList.size(); i++) {
					ChannelInfo info = dvbt2ChannelList.get(i);
					if (info != null)
						chList.add(info);
				}
			}
	   }

		if ((atvChannelList != null) && (atvChannelList.size() > 0)) {
			for (int i = 0; i < atvChannelList.size(); i++) {
				ChannelInfo info = atvChannelList.get(i);
				if (info != null)
					chList.add(info);
			}
		}

		return chList;
	}

	/**
     * get digital channel list
     * 
     * @return the list channels info of digital channel list
     */
    private List<ChannelInfo> getDigitalChannelList() {
        // Keeps combined-list entries whose service type is 1 or 3, in combined-list order.
        List<ChannelInfo> chList = new ArrayList<ChannelInfo>();
        
        int serviceType;

        if ((tvChannelList!=null) && (tvChannelList.size() > 0)) {
            for (int i = 0; i < tvChannelList.size(); i++) {
                ChannelInfo info = tvChannelList.get(i);
                if (info != null) {
                    serviceType = info.getServiceType();
                    if(serviceType == 1 || serviceType == 3)
                        chList.add(info);
                }               
            }
        }

        return chList;
    } 

    /**
     * get analog channel list
     * 
     * @return the list channels info of analog channel list
     */
    private List<ChannelInfo> getAnalogChannelList() {
        // Keeps only ATV entries, in combined-list order.
        List<ChannelInfo> chList = new ArrayList<ChannelInfo>();
        
        int serviceType;

        if ((tvChannelList!=null) && (tvChannelList.size() > 0)) {
            for (int i = 0; i < tvChannelList.size(); i++) {
                ChannelInfo info = tvChannelList.get(i);
                if (info != null) {
                    serviceType = info.getServiceType();
                    if(serviceType == ChannelCommon.SERVICE_TYPE_ATV)
                        chList.add(info);
                }                
            }
        }

        return chList;        
    } 

    /**
     * get favorite channel list
     * 
     * @return the list channels info of favorite channel list
     */
    private List<ChannelInfo> getFavoriteChannelList() {
        // Keeps entries whose option mask has the favorite bit set.
        List<ChannelInfo> chList = new ArrayList<ChannelInfo>();
        
		if ((tvChannelList!=null) && (tvChannelList.size() > 0)) {
			for (int i = 0; i < tvChannelList.size(); i++) {
				ChannelInfo info = tvChannelList.get(i);
				if (info != null && (info.getOptionMask() & ChannelCommon.SB_VNET_FAVORITE) > 0) {
					chList.add(info);
				}				
			}
		}

        return chList;                     
    } 

	/**
     * get Radio channel list
     * 
     * @return the list channels info of Radio channel list
     */
    private List<ChannelInfo> getRadioChannelList() {
        // Keeps only entries whose service type is SERVICE_TYPE_RADIO.
        List<ChannelInfo> chList = new ArrayList<ChannelInfo>();
        
        int serviceType;

        if ((tvChannelList!=null) && (tvChannelList.size() > 0)) {
            for (int i = 0; i < tvChannelList.size(); i++) {
                ChannelInfo info = tvChannelList.get(i);
                if (info != null) {
                    serviceType = info.getServiceType();
                    if(serviceType == ChannelCommon.SERVICE_TYPE_RADIO)
                        chList.add(info);
                }                
            }
        }

        return chList;        
    } 

	/**
     * get Freechannel list
     * 
     * @return the list channels info of Free channel list
     */
    private List<ChannelInfo> getFreeChannelList() {
        // ATV entries are always kept; other entries are kept only when the scrambled bit is clear
        // in their mask.
        List<ChannelInfo> chList = new ArrayList<ChannelInfo>();
        
        int serviceType;

        if ((tvChannelList!=null) && (tvChannelList.size() > 0)) {
            for (int i = 0; i < tvChannelList.size(); i++) {
                ChannelInfo info = tvChannelList.get(i);
                if (info != null) {
                    serviceType = info.getServiceType();
                    if(serviceType == ChannelCommon.SERVICE_TYPE_ATV){
						chList.add(info);
					}
					else if((info.getOptionMask() & ChannelCommon.SB_VNET_SCRAMBLED) <= 0){
						chList.add(info);
					}
                }                
            }
        }

        return chList;        
    } 

	/**
	 * save the current channel scene
	 */
	private void saveCurrentCHScene(ChannelInfo chInfo) {
		// Stores the reference itself, so later mask changes on that object appear in the scene.
		log("Save current channel scene!");
		bSaveCurrentCHScene = true;
		currentCHScene = chInfo;
	}

	/**
	 * recovery the current channel scene
	 */
	private ChannelInfo recCurrentCHScene() {
		log("Recovery current channel is: " + currentCHScene);
		return currentCHScene;
	}

	/**
	 * clean the current channel scene
	 */
	private void cleanCurrentCHScene() {
		// Resets the flag and the reference together, so readers fall back to curIndex.
		log("Clean current channel scene!");
		bSaveCurrentCHScene = false;
		currentCHScene = null;
	}

	/**
	 * check if the current channel scene is saved
	 */
	private boolean isSaveCurrentCHScene() {
		return bSaveCurrentCHScene;
	}

}
