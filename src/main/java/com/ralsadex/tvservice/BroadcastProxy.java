/*
 * Turns TV events into Android broadcast Intents sent through one shared Context. Each
 * sendBroadcastFor method builds an Intent with its own action string and fixed extra keys. The
 * auto-choose event goes out through sendOrderBroadcast, and every other event goes through
 * sendBroadcast. The CEC and booking senders also turn an int message code into a string "type"
 * extra. Every send depends on the Context captured when the instance is first created, and with a
 * null Context the Intent is dropped without error.
 */
package com.ralsadex.tvservice;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BroadcastProxy {

	private static final String TAG = "BroadcastProxy";

	/**
	 * Volatile, so a thread that sees a non-null value in the unlocked check in getInstance also
	 * sees the fully built object.
	 */
	private static volatile BroadcastProxy sInstance = null;
	private Context mContext;

	public BroadcastProxy(Context context) {
		mContext = context;
	}

	/**
	 * Uses double-checked locking: the first caller creates the instance under the class lock, and
	 * later calls return it without locking. Only the first Context is kept. For example,
	 * getInstance(a) followed by getInstance(b) returns a proxy that still sends through a.
	 */
	public static BroadcastProxy getInstance(Context context) {
		if ( sInstance == null) {
			synchronized (BroadcastProxy.class) {
				if (sInstance == null) {
					sInstance = new BroadcastProxy(context);
				}
			}
		}
		return sInstance;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Sends a normal unordered broadcast. If the held Context is null, the Intent is discarded
	 * silently.
	 */
	public void sendBroadcast(Intent intent) {
		if ( getContext() != null ) {
			getContext().sendBroadcast(intent);
		}
	}

	/**
	 * Ordered delivery passes the Intent to receivers one at a time by priority, so any one of
	 * them can abort it. A null receiverPermission means receivers need no permission.
	 */
	public void sendOrderBroadcast(Intent intent, String receiverPermission) {
		if ( getContext() != null ) {
			Log.d(TAG, "sendOrderBroast--ENTER->NOT null");
			getContext().sendOrderedBroadcast(intent, receiverPermission);
		}
	}

	//arg1=PLUG_IN --> SIGNAL_In
	//arg1=PLUG_OUT --> SIGNAL_OUT
	//arg2= TVAPI_EnInputSource
	public static final String ACTION_AUTOCHOOSE_NFY = "com.ralsadex.ShortcutKey";
	public static final String NFY_TYPE_AUTOCHOOSE   = "AutoChoose";

	/**
	 * These are the codes that sendBroadcastForAutoChoose puts in arg1.
	 */
	public static final int PLUG_IN  = 275;
	public static final int PLUG_OUT = 276;

	/**
	 * arg2 carries sourceId unchanged, and arg1 encodes hasSignal. For example, (5, true) gives
	 * arg1 275 and arg2 5, while (5, false) gives arg1 276.
	 */
	public void sendBroadcastForAutoChoose(int sourceId, boolean hasSignal) throws Exception{
		Log.d(TAG, "sendBroastForAutoChoose--sourceId->"+sourceId+", hasSignal->"+hasSignal);
		Intent intent = new Intent(ACTION_AUTOCHOOSE_NFY);
		intent.putExtra("Type", NFY_TYPE_AUTOCHOOSE);
		intent.putExtra("arg2", sourceId);
		if ( hasSignal ) {
			intent.putExtra("arg1", PLUG_IN);
		} else {
			intent.putExtra("arg1", PLUG_OUT);
		}
		sendOrderBroadcast(intent, null);
	}


	//arg1 == TVAPI_EnInputSource
	private static final String ACTION_CHANNEL_UPDATE_NFY = "com.ralsadex.channelupdate";
	private static final String NFY_TYPE_CHANNEL_UPDATE   = "ChannelUpdate";
	/**
	 * Puts the source id in arg1 under a capitalised "Type" key, unlike the lowercase "type" used
	 * by the CEC and booking senders. Receivers must read the matching key.
	 */
	public void sendBroadcastForChannelUpdate(int sourceId) throws Exception{
		Log.d(TAG, "sendBroastForDtvChannelUpdate--sourceId->"+sourceId);
		Intent intent = new Intent(ACTION_CHANNEL_UPDATE_NFY);
		intent.putExtra("Type", NFY_TYPE_CHANNEL_UPDATE);
		intent.putExtra("arg1", sourceId);
		sendBroadcast(intent);
	}


	//arg1 == TVAPI_EnInputSource
	private static final String ACTION_SIGNAL_STATUS_NFY = "com.ralsadex.signalstatuschanged";
	private static final String NFY_TYPE_SIGNAL_STATUS_CHANGED = "SignalStatusChanged";
	public void sendBroadcastForSignalStatusChanged(int sourceId) throws Exception{
		Log.d(TAG, "sendBroadcastForSiganlStatusChanged--sourceId->"+sourceId);
		Intent intent = new Intent(ACTION_SIGNAL_STATUS_NFY);
		intent.putExtra("Type", NFY_TYPE_SIGNAL_STATUS_CHANGED);
		intent.putExtra("arg1", sourceId);
		sendBroadcast(intent);
	}


	//arg1 == TVAPI_EnInputSource
	private static final String ACTION_INPUT_SOURCE_NFY 	   = "com.ralsadex.inputsourcechanged";
	private static final String NFY_TYPE_INPUT_SOURCE_CHANGED  = "InputSourceChanged";
	public void sendBroadcastForInputSourceChanged(int sourceId) throws Exception{
		Log.d(TAG, "sendBroadcastForInputSourceChanged--hasSource->"+sourceId);
		Intent intent = new Intent(ACTION_INPUT_SOURCE_NFY);
		intent.putExtra("Type", NFY_TYPE_INPUT_SOURCE_CHANGED);
		intent.putExtra("arg1", sourceId);
		sendBroadcast(intent);
	}


	private static final String ACTION_POWER_OFF_TIMER_COUNT_NFY   = "com.ralsadex.PowerOffTimeCount";
	private static final String NFY_TYPE_POWER_OFF_TIMER_COUNT     = "PowerOffTimeCount";
	/**
	 * Carries the value under "Time" and adds no "Type" extra, so receivers can only filter on the
	 * action.
	 */
	public void sendBroadcastForPowerOff(int time) throws Exception{
		Log.d(TAG, "sendBroadcastForPowerOff--hasSource->");
		Intent intent = new Intent(ACTION_POWER_OFF_TIMER_COUNT_NFY);
		intent.putExtra("Time", time);
		sendBroadcast(intent);
	}
	

	private static final String ACTION_LOCATION_CHANGE_NFY = "com.ralsadex.LocationChange";
	/**
	 * Status is passed through unchecked as the "Location" extra.
	 */
	public void sendBroadcastForLocationChange(int Status) throws Exception{
		Log.d(TAG, "sendBroadcastForLocationChange->"+Status);
		Intent intent = new Intent(ACTION_LOCATION_CHANGE_NFY);
		intent.putExtra("Location", Status);
		sendBroadcast(intent);
	}

    private static final String ACTION_HP_PLUG_IN_NFY   = "com.ralsadex.HpPlugIn";
    /**
     * The Hp plug-in and plug-out Intents carry no extras, so only the action string tells them
     * apart.
     */
    public void sendBroadcastForHpPlugIn() throws Exception{
        Log.d(TAG, "sendBroadcastForHpPlugIn");
        Intent intent = new Intent(ACTION_HP_PLUG_IN_NFY);
        sendBroadcast(intent);
    }


    private static final String ACTION_HP_PLUG_OUT_NFY   = "com.ralsadex.HpPlugOut";
    public void sendBroadcastForHpPlugOut() throws Exception{
        Log.d(TAG, "sendBroadcastForHpPlugOut");
        Intent intent = new Intent(ACTION_HP_PLUG_OUT_NFY);
        sendBroadcast(intent);
    }

    private static final String ACTION_TOT_UPDATE_EVNET   = "com.ralsadex.TOTUpdate";
    public void sendBroadcastForTOTUpdate() throws Exception{
        Log.d(TAG, "devlog******"+",sendBroadcastForTOTUpdate");
        Intent intent = new Intent(ACTION_TOT_UPDATE_EVNET);
        sendBroadcast(intent);
    }
    
    
    private static final String ACTION_CEC_MESSAGE    = "com.ralsadex.CecMsg";
    private static final String NOTIFY_READY_TO_CHANGE_CEC = "ready.to.change.cec";
    private static final String NOTIFY_MEDIA_EXIT_FOR_CEC_HDMI_PLAY = "media.exit.for.cec.hdmi.play";
    private static final String NOTIFY_CEC_COMMON     = "notify.cec.common";
    private static final String NORTIFY_CEC_HDMI_DEVICE_INSERTED      = "cec.hdmi.device.inserted";
    private static final String NOTIFY_CEC_ARC_AUDIO_STATUS_CHANGE   = "cec.arc.audio.status.change";
    /**
     * These are the int codes sendBroadcastForCec accepts. Each maps to the string constant above
     * with the same suffix.
     */
    private static final int MSG_NOTIFY_READY_TO_CHANGE_CEC = 1105;
    private static final int MSG_NOTIFY_MEDIA_EXIT_FOR_CEC_HDMI_PLAY = 1132;
    private static final int MSG_NOTIFY_CEC_COMMON     = 1151;
    private static final int MSG_NORTIFY_CEC_HDMI_DEVICE_INSERTED = 1159;
    private static final int MSG_NOTIFY_CEC_ARC_AUDIO_STATUS_CHANGE = 1253;
    
    /**
     * Maps type to a string "type" extra, then always adds sourceId as arg1 and arg2 unchanged.
     * For example, type 1159 yields type "cec.hdmi.device.inserted".
     */
    public void sendBroadcastForCec(int type, int sourceId, int arg2) throws Exception{
        Log.d(TAG, "devlog******"+",sendBroadcastForCec,type="+type);
        Intent intent = new Intent(ACTION_CEC_MESSAGE);
        switch (type)
        {
            case MSG_NOTIFY_READY_TO_CHANGE_CEC:
                intent.putExtra("type", NOTIFY_READY_TO_CHANGE_CEC);
               break;
            case MSG_NOTIFY_MEDIA_EXIT_FOR_CEC_HDMI_PLAY:
            	intent.putExtra("type", NOTIFY_MEDIA_EXIT_FOR_CEC_HDMI_PLAY);
               break;
            case MSG_NOTIFY_CEC_COMMON:
            	intent.putExtra("type", NOTIFY_CEC_COMMON);
               break;
            case MSG_NORTIFY_CEC_HDMI_DEVICE_INSERTED:
            	intent.putExtra("type", NORTIFY_CEC_HDMI_DEVICE_INSERTED);
              break;
            case MSG_NOTIFY_CEC_ARC_AUDIO_STATUS_CHANGE:
            	intent.putExtra("type", NOTIFY_CEC_ARC_AUDIO_STATUS_CHANGE);
               break;
            // An unknown code is only logged. The Intent is still sent, but with no "type" extra.
            default:
               Log.d(TAG, "devlog******"+",sendBroadcastForCec type error");
		}
        intent.putExtra("arg1", sourceId);
        intent.putExtra("arg2", arg2);
        sendBroadcast(intent);
   }
    
    
    private static final String ACTION_BOOKING_REMIND_EVENT  = "com.ralsadex.BookingRemind";
    private static final String NOTIFY_BOOKING_PLAY_START    = "booking.play.start";
    private static final String NOTIFY_BOOKING_PLAY_END      = "booking.play.end";
    private static final String NOTIFY_BOOKING_RECORD_START  = "booking.record.start";
    private static final String NOTIFY_BOOKING_RECORD_END    = "booking.record.end";
    
    /**
     * These are the codes sendBroadcastForBookingRemind accepts. 1057 to 1060 map in order to play
     * start, play end, record start and record end.
     */
    private static final int UI_NOTIFY_BOOKING_PLAY_START    = 1057;
    private static final int UI_NOTIFY_BOOKING_PLAY_END      = 1058;
    private static final int UI_NOTIFY_BOOKING_RECORD_START  = 1059;
    private static final int UI_NOTIFY_BOOKING_RECORD_END    = 1060;
  
    /**
     * Turns type into the string "type" extra, then adds the four ids as int extras named after
     * their parameters. For example, type 1059 with channelNumber 12 sends type
     * "booking.record.start" and channelNumber 12.
     */
    public void sendBroadcastForBookingRemind(int type,int channelNumber,
                                              int serviceType,int scheduleId,
                                              int tunerMode) throws Exception{
        Log.d(TAG, "devlog******"+",sendBroadcastForBookingRemind,type="+type+"    cast="+ACTION_BOOKING_REMIND_EVENT);
        Intent intent = new Intent(ACTION_BOOKING_REMIND_EVENT);
        switch (type){
             case UI_NOTIFY_BOOKING_PLAY_START:
                 intent.putExtra("type", NOTIFY_BOOKING_PLAY_START);
                 break;
             case UI_NOTIFY_BOOKING_PLAY_END:
            	 intent.putExtra("type", NOTIFY_BOOKING_PLAY_END);
                 break;
             case UI_NOTIFY_BOOKING_RECORD_START:
            	 intent.putExtra("type", NOTIFY_BOOKING_RECORD_START);
                 break;
             case UI_NOTIFY_BOOKING_RECORD_END:
            	 intent.putExtra("type", NOTIFY_BOOKING_RECORD_END);
                 break;
             // As in the CEC sender, an unmatched code is logged and the Intent still goes out
             // without a "type" extra.
             default:
                 Log.d(TAG, "devlog******"+",sendBroadcastForBookingRemind type error");
        }
        intent.putExtra("channelNumber", channelNumber);
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("tunerMode", tunerMode);
        sendBroadcast(intent);
    }
    
    
	//arg1 = 0 --> XVYCC_FLAG_UNSUPPORT  1 --> XVYCC_FLAG_SUPPORT
	private static final String ACTION_xvYCC_NFY = "com.ralsadex.CheckxvYCCFlag";
	private static final String NFY_TYPE_xvYCC   = "CheckxvYCCFlag";
	private static final int xvYCC_FLAG_UNSUPPORT  = 0;
	private static final int xvYCC_FLAG_SUPPORT    = 1;
		
	/**
	 * flag is put into arg1 as given, and nothing limits it to the 0 or 1 named by the constants
	 * above.
	 */
	public void sendBroadcastForxvYCC(int flag) throws Exception{
		Log.d(TAG, "sendBroadcastForxvYCC--flag->"+flag);
		Intent intent = new Intent(ACTION_xvYCC_NFY);
		intent.putExtra("Type", NFY_TYPE_xvYCC);
		intent.putExtra("arg1", flag);
		sendBroadcast(intent);
	}
	

}
