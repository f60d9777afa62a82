/*
 * Keeps one static listener slot per kind of TV event and routes incoming events to them. A caller
 * passes onEventNotify an int code and an event object. The method casts the object to the model
 * type for that code, sometimes unpacks it into ints, and calls the listener in the matching slot
 * while holding the class lock. The register methods fill the volatile slots and the unregister
 * methods clear them. Events that arrive while a slot is empty are dropped silently, so a listener
 * has to be registered before the events it needs are sent.
 */
package com.ralsadex.tvapi.listener;

import android.util.Log;

import com.ralsadex.tvapi.model.AtvScanEvent;
import com.ralsadex.tvapi.model.BookingRemindEvent;
import com.ralsadex.tvapi.model.ChannelUpdateEvent;
import com.ralsadex.tvapi.model.DtvCiResult;
import com.ralsadex.tvapi.model.DtvEpgUpdateEvent;
import com.ralsadex.tvapi.model.DtvPvrEvent;
import com.ralsadex.tvapi.model.DtvScanResult;
import com.ralsadex.tvapi.model.FunctionEvent;
import com.ralsadex.tvapi.model.InputSignalEvent;
import com.ralsadex.tvapi.model.LightSensorEvent;
import com.ralsadex.tvapi.model.ObjectEvent;
import com.ralsadex.tvapi.model.OutputSignalEvent;
import com.ralsadex.tvapi.model.SourceSwitchEvent;
import com.ralsadex.tvapi.model.SvcTxtEvent;
import com.ralsadex.tvapi.model.TvCecEvent;
import com.ralsadex.tvservice.proxy.DtvCiProxy;
import com.ralsadex.tvservice.proxy.DtvEpgProxy;
import com.ralsadex.tvservice.proxy.Logger;
import com.ralsadex.tvservice.proxy.TvChannelProxy;
import com.ralsadex.tvservice.proxy.TvPlayerProxy;
import com.ralsadex.tvservice.proxy.TvScanProxy;
import com.ralsadex.tvservice.proxy.TvVideoProxy;

import java.util.HashMap;

public class EventNotify {
    /**
     * Codes that onEventNotify accepts as msg run from 1 to 19. Any other value, such as 0 or 20,
     * reaches the default branch and throws.
     */
    private static final int ATV_SCAN_EVENT_AUTO = 1;
    private static final int ATV_SCAN_EVENT_MANUAL = 2;
    private static final int DTV_SCAN_EVENT = 3;
    private static final int DTV_EPG_UPDATE_EVENT = 4;
    private static final int DTV_CI_EVENT = 5;
    private static final int DTV_CHANNEL_UPDATE_EVENT = 6;
    private static final int DTV_SVCTXT_EVENT = 7;
    private static final int INPUT_SOURCE_CHANGED_EVENT = 8;
    private static final int OUTPUT_SIGANL_STATUS_EVENT = 9;
    private static final int SOURCE_SWITCH_EVENT = 10;
    private static final int LIGHT_SENSOR_EVENT = 11;
    private static final int DTV_PVR_EVENT = 12;
    /**
     * Code 13 goes to the same onAtvAutoScanEvent callback as code 1, so a listener cannot tell
     * the two apart by the method called.
     */
    private static final int ATV_SCAN_EVENT_UPDATE = 13;
    private static final int BOOKING_REMIND_EVENT = 14;
    private static final int TV_CEC_EVENT = 15;
    private static final int FUNCTION_EVENT = 16;
    private static final int DTV_TOT_UPDATE = 17;
    private static final int AUDIO_LANG_UPDATE = 18;
    private static final int COLOR_XVYCC_CHANGED_EVENT = 19;
    private static final String TAG = "EventNotify";
    HashMap<String, Object> client;
    Object obj;
    int msg;

    /**
     * Each slot holds at most one listener, so a second registration replaces the first. Dispatch
     * only reads these slots; the register and unregister methods are the only writers.
     */
    private static volatile TvScanProxy.AtvScanEventListener atvScanEventListener;
    private static volatile TvScanProxy.DtvScanEventListener dtvScanEventListener;
    /**
     * This listener never sees the DtvCiResult itself; dispatch passes it only the int returned by
     * getdtvCitype().
     */
    private static volatile DtvCiProxy.DtvCiEventListener dtvCiEventListener;
    private static volatile DtvEpgProxy.DtvEpgUpdateListener dtvEpgUpdateListener;
    /**
     * One listener serves three codes: 6 (channel update), 7 (two svctx callbacks) and 14 (booking
     * reminder).
     */
    private static volatile OnDtvChannelListener dtvChannelListener;
    /**
     * One listener serves both code 8 (input signal change) and code 9 (output signal status).
     */
    private static volatile OnAtvPlayerEventListener atvPlayerEventListener;
    private static volatile OnInputSourceSwitchListener sourceSwitchListener;
    private static volatile OnLightSensorListener lightSensorListener;
    private static volatile OnDtvPvrListener dtvPvrListener;
    private static volatile OnTvCecListener tvCecListener;
    private static volatile OnTvFunctionListener tvFunctionListener;
    private static volatile OnTOTUpdateListener mTOTUpdateListener;
    private static volatile OnAudioLanguageListener audioLangListener;
    private static volatile OnColorxvYCCChangedListener colorxvYCCChangedListener;

    // Dispatches an event message to the listener registered for it.
    public static int onEventNotify(int msg, Object object) {
        // Every case follows the same order: log, take the class lock, null-check the slot, then
        // cast the object and call the listener. The listener runs on the caller's thread with the
        // lock held, so concurrent dispatches run one at a time and a slow listener delays every
        // other event.
        switch (msg) {
            case ATV_SCAN_EVENT_AUTO:
                Log.d(TAG, "onEventNotify, received ATV_SCAN_EVENT_AUTO");
                // The cast inside the null check means a wrong object type only throws
                // ClassCastException when a listener is present. With an empty slot, the event is
                // dropped and the method still returns 0.
                synchronized (EventNotify.class) {
                    if (atvScanEventListener != null) {
                        atvScanEventListener.onAtvAutoScanEvent((AtvScanEvent) object);
                    }
                    // The break leaves the synchronized block first, which releases the lock, and
                    // then exits the switch. Every case ends this way, so no case falls through
                    // into the next.
                    break;
                }

            case ATV_SCAN_EVENT_MANUAL:
                Log.d(TAG, "onEventNotify, received ATV_SCAN_EVENT_MANUAL");
                synchronized (EventNotify.class) {
                    if (atvScanEventListener != null) {
                        atvScanEventListener.onAtvManualScanEvent((AtvScanEvent) object);
                    }
                    break;
                }

            case DTV_SCAN_EVENT:
                Log.d(TAG, "onEventNotify, received DTV_SCAN_EVENT");
                synchronized (EventNotify.class) {
                    if (dtvScanEventListener != null) {
                        dtvScanEventListener.onDtvScanResult((DtvScanResult) object);
                    }
                    break;
                }

            case DTV_EPG_UPDATE_EVENT:
                Log.d(TAG, "onEventNotify, received DTV_EPG_UPDATE_EVENT");
                synchronized (EventNotify.class) {
                    if (dtvEpgUpdateListener != null) {
                        dtvEpgUpdateListener.onEpgUpdate((DtvEpgUpdateEvent) object);
                    }
                    break;
                }

            case DTV_CI_EVENT:
                Log.d(TAG, "onEventNotify, received DTV_CI_EVENT");
                synchronized (EventNotify.class) {
                    if (dtvCiEventListener != null) {
                        // The listener is given only the int type. For example, a DtvCiResult
                        // whose getdtvCitype() returns 2 arrives as onCamMMIObjectNotify(2).
                        dtvCiEventListener.onCamMMIObjectNotify(((DtvCiResult) object).getdtvCitype());
                    }
                    break;
                }

            case DTV_CHANNEL_UPDATE_EVENT:
                Log.d(TAG, "onEventNotify, received DTV_CHANNEL_UPDATE_EVENT");
                synchronized (EventNotify.class) {
                    if (dtvChannelListener != null) {
                        dtvChannelListener.notifyChannelUpdated((ChannelUpdateEvent) object);
                    }
                    break;
                }

            case DTV_SVCTXT_EVENT:
                Log.d(TAG, "onEventNotify, received DTV_SVCTXT_EVENT");
                synchronized (EventNotify.class) {
                    if (dtvChannelListener != null) {
                        // Both callbacks get the same SvcTxtEvent instance, always message first
                        // and block second. If the first throws, the second is not called.
                        dtvChannelListener.nfySvctxMsgCB((SvcTxtEvent) object);
                        dtvChannelListener.nfyChannelBlock((SvcTxtEvent) object);
                    }
                    break;
                }

            case INPUT_SOURCE_CHANGED_EVENT:
                Log.d(TAG, "onEventNotify, received INPUT_SOURCE_CHANGED_EVENT");
                synchronized (EventNotify.class) {
                    if (atvPlayerEventListener != null) {
                        atvPlayerEventListener.onInputSignalChanged((InputSignalEvent) object);
                    }
                    break;
                }

            case OUTPUT_SIGANL_STATUS_EVENT:
                Log.d(TAG, "onEventNotify, received OUTPUT_SIGANL_STATUS_EVENT");
                synchronized (EventNotify.class) {
                    if (atvPlayerEventListener != null) {
                        atvPlayerEventListener.onSignalStatusChanged((OutputSignalEvent) object);
                    }
                    break;
                }

            case SOURCE_SWITCH_EVENT:
                Log.d(TAG, "onEventNotify, received SOURCE_SWITCH_EVENT");
                synchronized (EventNotify.class) {
                    if (sourceSwitchListener != null) {
                        sourceSwitchListener.onSwitch((SourceSwitchEvent) object);
                    }
                    break;
                }

            case LIGHT_SENSOR_EVENT:
                Log.d(TAG, "onEventNotify, received LIGHT_SENSOR_EVENT");
                synchronized (EventNotify.class) {
                    if (lightSensorListener != null) {
                        lightSensorListener.onProcess((LightSensorEvent) object);
                    }
                    break;
                }

            case DTV_PVR_EVENT:
                Log.d(TAG, "onEventNotify, received DTV_PVR_EVENT");
                synchronized (EventNotify.class) {
                    if (dtvPvrListener != null) {
                        // PVR events are flattened into three ints, what, arg1 and arg2, which are
                        // read from the event and passed in that order. Codes 15 and 16 use the
                        // same unpacking.
                        int what = ((DtvPvrEvent) object).getWhat();
                        int arg1 = ((DtvPvrEvent) object).getArg1();
                        int arg2 = ((DtvPvrEvent) object).getArg2();
                        dtvPvrListener.onPvrNotify(what, arg1, arg2);
                    }
                    break;
                }

            // This routes code 13 to the auto-scan callback, not the manual one.
            case ATV_SCAN_EVENT_UPDATE:
                Log.d(TAG, "onEventNotify, received ATV_SCAN_EVENT_UPDATE");
                synchronized (EventNotify.class) {
                    if (atvScanEventListener != null) {
                        atvScanEventListener.onAtvAutoScanEvent((AtvScanEvent) object);
                    }
                    break;
                }

            case BOOKING_REMIND_EVENT:
                Log.d(TAG, "onEventNotify, received BOOKING_REMIND_EVENT");
                synchronized (EventNotify.class) {
                    if (dtvChannelListener != null) {
                        dtvChannelListener.onBookingRemindNotify((BookingRemindEvent) object);
                    }
                    break;
                }

            case TV_CEC_EVENT:
                Log.d(TAG, "onEventNotify, received TV_CEC_EVENT");
                synchronized (EventNotify.class) {
                    if (tvCecListener != null) {
                        int what = ((TvCecEvent) object).getWhat();
                        int arg1 = ((TvCecEvent) object).getArg1();
                        int arg2 = ((TvCecEvent) object).getArg2();
                        tvCecListener.onCecNotify(what, arg1, arg2);
                    }
                    break;
                }

            case FUNCTION_EVENT:
                Log.d(TAG, "onEventNotify, received FUNCTION_EVENT");
                synchronized (EventNotify.class) {
                    if (tvFunctionListener != null) {
                        int what = ((FunctionEvent) object).getWhat();
                        int arg1 = ((FunctionEvent) object).getArg1();
                        int arg2 = ((FunctionEvent) object).getArg2();
                        tvFunctionListener.onFunctionNotify(what, arg1, arg2);
                    }
                    break;
                }

            case DTV_TOT_UPDATE:
                Log.d(TAG, "onEventNotify,received DTV_TOT_UPDATE");
                synchronized (EventNotify.class) {
                    if (mTOTUpdateListener != null) {
                        // Codes 17 and 18 never touch the object argument, so a caller may pass
                        // null for them without error.
                        mTOTUpdateListener.OnToTUpdate();
                    }
                    break;
                }
            case AUDIO_LANG_UPDATE:
                Log.d(TAG, "onEventNotify,received AUDIO_LANG_UPDATE");
                synchronized (EventNotify.class) {
                    if (audioLangListener != null) {
                        audioLangListener.onAudioLangUpdate();
                    }
                    break;
                }
            case COLOR_XVYCC_CHANGED_EVENT:
                // The log line casts and reads getData1() before the listener check. Code 19
                // therefore needs a non-null ObjectEvent even when no listener is registered: null
                // throws NullPointerException and any other type throws ClassCastException.
                Log.d(TAG, "onEventNotify,received COLOR_XVYCC_CHANGED_EVENT flag = " + ((ObjectEvent) object).getData1());
                synchronized (EventNotify.class) {
                    if (colorxvYCCChangedListener != null) {
                        int data1 = ((ObjectEvent) object).getData1();
                        // The listener gets the raw int from getData1(). For example, an
                        // ObjectEvent carrying 1 results in onColorxvYCCChanged(1).
                        colorxvYCCChangedListener.onColorxvYCCChanged(data1);
                        Log.d(TAG, "onEventNotify,send COLOR_XVYCC_CHANGED_EVENT data1 = " + data1);
                    }
                    break;
                }
            default:
                // Unknown codes fail loudly instead of being ignored, so a caller sending a new
                // code must add a case here first.
                throw new IllegalStateException("unhandled message: " + msg);
        }

        // The method returns 0 on every path that completes, whether or not a listener was called.
        // Problems surface only as exceptions, never as a different return value.
        return 0;
    }

    /**
     * Registration writes the slot without taking the class lock that dispatch holds; the slots
     * are volatile, so dispatch on another thread sees the newest listener.
     */
    public static void registerTOTUpdateListener(OnTOTUpdateListener registrant) {
        // A null registrant is ignored and the current listener stays in place. Passing null
        // therefore cannot clear this slot, and this class offers no method that does.
        Logger.d(TAG, "registerTOTUpdateListener:" + registrant);
        if (registrant != null) {
            mTOTUpdateListener = registrant;
        }
    }

    /**
     * The listener stored here receives codes 1, 2 and 13.
     */
    public static void registerAtvScanEventListener(TvScanProxy.AtvScanEventListener registrant) {
        Logger.d(TAG, "registerAtvScanEventListener:" + registrant);
        if (registrant != null) {
            atvScanEventListener = registrant;
        }
    }

    /**
     * The slot is cleared for any non-null argument, even one that was never registered. For
     * example, after register(A) a call to unregister(B) sets the slot to null and A stops
     * receiving events. A null argument leaves the slot unchanged.
     */
    public static void unregisterAtvScanEventListener(TvScanProxy.AtvScanEventListener registrant) {
        Logger.d(TAG, "unregisterAtvScanEventListener:" + registrant);
        if (registrant != null) {
            atvScanEventListener = null;
        }
    }

    /**
     * The listener stored here receives code 3 with the DtvScanResult passed through unchanged.
     */
    public static void registerDtvScanEventListener(TvScanProxy.DtvScanEventListener registrant) {
        Logger.d(TAG, "registerDtvScanEventListener:" + registrant);
        if (registrant != null) {
            dtvScanEventListener = registrant;
        }
    }

    /**
     * This clears the slot whichever non-null listener is passed, not only the one registered.
     */
    public static void unregisterDtvScanEventListener(TvScanProxy.DtvScanEventListener registrant) {
        Logger.d(TAG, "unregisterDtvScanEventListener:" + registrant);
        if (registrant != null) {
            dtvScanEventListener = null;
        }
    }

    /**
     * The listener stored here receives code 5, reduced to the int CI type.
     */
    public static void registerDtvCiEventListener(DtvCiProxy.DtvCiEventListener registrant) {
        Logger.d(TAG, "registerDtvCiEventListener:" + registrant);
        if (registrant != null) {
            dtvCiEventListener = registrant;
        }
    }

    /**
     * This clears the slot whichever non-null listener is passed, not only the one registered.
     */
    public static void unregisterDtvCiEventListener(DtvCiProxy.DtvCiEventListener registrant) {
        Logger.d(TAG, "unregisterDtvCiEventListener:" + registrant);
        if (registrant != null) {
            dtvCiEventListener = null;
        }
    }

    /**
     * The listener stored here receives code 4 with the DtvEpgUpdateEvent.
     */
    public static void registerDtvEpgUpdateListener(DtvEpgProxy.DtvEpgUpdateListener registrant) {
        Logger.d(TAG, "registerDtvEpgUpdateListener:" + registrant);
        if (registrant != null) {
            dtvEpgUpdateListener = registrant;
        }
    }

    /**
     * This clears the slot whichever non-null listener is passed, not only the one registered.
     */
    public static void unregisterDtvEpgUpdateListener(DtvEpgProxy.DtvEpgUpdateListener registrant) {
        Logger.d(TAG, "unregisterDtvEpgUpdateListener:" + registrant);
        if (registrant != null) {
            dtvEpgUpdateListener = null;
        }
    }

    /**
     * The listener stored here receives codes 6, 7 and 14. No method in this class clears it; it
     * can only be replaced.
     */
    public static void registerDtvChannelListener(TvChannelProxy.DtvChannelListener registrant) {
        Logger.d(TAG, "registerDtvChannelListener:" + registrant);
        if (registrant != null) {
            dtvChannelListener = registrant;
        }
    }

    /**
     * The listener stored here receives codes 8 and 9. It can only be replaced, not cleared, by
     * methods in this class.
     */
    public static void registerAtvPlayerListener(TvPlayerProxy.AtvPlayerEventListener registrant) {
        Logger.d(TAG, "registerAtvPlayerListener:" + registrant);
        if (registrant != null) {
            atvPlayerEventListener = registrant;
        }
    }

    /**
     * The listener stored here receives code 10 with the SourceSwitchEvent.
     */
    public static void registerSourceSwitchListener(TvPlayerProxy.InputSourceSwitchListener registrant) {
        Logger.d(TAG, "registerSourceSwitchListener:" + registrant);
        if (registrant != null) {
            sourceSwitchListener = registrant;
        }
    }

    /**
     * The listener stored here receives code 16 as three ints unpacked from a FunctionEvent.
     */
    public static void registerFunctionListener(TvPlayerProxy.TvFunctionListener registrant) {
        Logger.d(TAG, "registerFunctionListener:" + registrant);
        if (registrant != null) {
            tvFunctionListener = registrant;
        }
    }

    /**
     * The listener stored here receives code 11 with the LightSensorEvent.
     */
    public static void registerLightSensorListener(TvVideoProxy.LightSensorListener registrant) {
        Logger.d(TAG, "registerLightSensorListener:" + registrant);
        if (registrant != null) {
            lightSensorListener = registrant;
        }
    }

    /**
     * The listener stored here receives code 12 as what, arg1 and arg2 read from a DtvPvrEvent.
     */
    public static void registerDtvPvrListener(OnDtvPvrListener registrant) {
        Logger.d(TAG, "registerDtvPvrListener:" + registrant);
        if (registrant != null) {
            dtvPvrListener = registrant;
        }
    }

    /**
     * The listener stored here receives code 15 as three ints read from a TvCecEvent.
     */
    public static void registerTvCecListener(OnTvCecListener registrant) {
        Logger.d(TAG, "registerTvCecListener:" + registrant);
        if (registrant != null) {
            tvCecListener = registrant;
        }
    }

    /**
     * The listener stored here is called with no arguments for code 18.
     */
    public static void registerAudioLangListener(OnAudioLanguageListener registrant) {
        Logger.d(TAG, "registerAudioLangListener:" + registrant);
        if (registrant != null) {
            audioLangListener = registrant;
        }
    }

    /**
     * The listener stored here receives code 19 as the int from ObjectEvent.getData1().
     */
    public static void registerColorxvYCCChangedListener(OnColorxvYCCChangedListener registrant) {
        Logger.d(TAG, "registerColorxvYCCChangedListener:" + registrant);
        if (registrant != null) {
            colorxvYCCChangedListener = registrant;
        }
    }

    /**
     * This clears the slot whichever non-null listener is passed, not only the one registered.
     */
    public static void unregisterColorxvYCCChangedListener(OnColorxvYCCChangedListener registrant) {
        Logger.d(TAG, "unregisterColorxvYCCChangedListener:" + registrant);
        if (registrant != null) {
            colorxvYCCChangedListener = null;
        }
    }
}
