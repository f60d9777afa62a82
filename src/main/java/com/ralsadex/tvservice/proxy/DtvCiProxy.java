/*
 * Binder service for the CI CAM's MMI dialogs, built on DtvCiApi. The constructor registers an
 * inner event listener. On each CAM MMI notification the listener fetches a menu (types 4 and 5)
 * or an enquiry (type 3) into cached static objects, records whether they hold any content, and
 * then broadcasts the notification to remote listeners. Callers then read the dialog through the
 * getters, which serve only the cached objects, while the action methods forward straight to
 * DtvCiApi. All state is static, so every instance shares it.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.ralsadex.tvapi.dtv.DtvCiApi;
import com.ralsadex.tvapi.listener.EventNotify;
import com.ralsadex.tvapi.listener.OnDtvCamListener;
import com.ralsadex.tvapi.model.MMIEnq;
import com.ralsadex.tvapi.model.MMIMenu;
import com.ralsadex.tvmanager.IDtvCamListener;
import com.ralsadex.tvmanager.aidl.ITvCiProxy;
import com.ralsadex.tvmanager.vo.EnTCLCamNtyType;
import com.ralsadex.tvmanager.vo.EnTCLMmiType;

public class DtvCiProxy extends ITvCiProxy.Stub {
    private static final String TAG = "DtvCiProxy";

    /**
     * Every field is static, so any instance and the inner listener read and write the same cache.
     */
    private static DtvCiProxy sInstance;
    private static MMIEnq mMMIEnq;
    private static MMIMenu mMMIMenu;
    private static EnTCLMmiType enMmiType;
    private static EnTCLCamNtyType enCamNtyType;
    private static DtvCiApi tvCiApi;
    private static boolean isDataExist;
    /**
     * RemoteCallbackList drops callbacks whose remote process has died, so registered listeners
     * need no manual cleanup.
     */
    private static final RemoteCallbackList<IDtvCamListener> mDtvCiListener =
            new RemoteCallbackList<IDtvCamListener>();

    /**
     * Each construction replaces the cached menu and enquiry objects, clears the data flag and
     * registers one more event listener. getInstance creates it only once.
     */
    public DtvCiProxy() {
        mMMIEnq = new MMIEnq();
        mMMIMenu = new MMIMenu();
        isDataExist = false;
        tvCiApi = DtvCiApi.getInstance();
        DtvCiEventListener dtvCiEventListener = new DtvCiEventListener();
        EventNotify.registerDtvCiEventListener(dtvCiEventListener);
    }

    public static DtvCiProxy getInstance() {
        if (null == sInstance) {
            synchronized (DtvCiProxy.class) {
                if (null == sInstance) {
                    sInstance = new DtvCiProxy();
                }
            }
        }
        return sInstance;
    }

    /**
     * The API result is only logged and not returned; it stays -1 when no API is available.
     */
    public void answerMenu(int answerId) throws RemoteException {
        int ret = -1;
        if (tvCiApi != null)
            ret = tvCiApi.answerMenu(answerId);
        log("answerMenu: " + answerId + ", ret: " + ret);
    }

    public void enterMenu() throws RemoteException {
        int ret = -1;
        if (tvCiApi != null)
            ret = tvCiApi.enterMenu();
        log("enterMenu: ret: " + ret);
    }

    /**
     * Reflects the enquiry most recently fetched by the event listener or set through setMMIEnq.
     */
    public boolean isBlindAns() {
        if (mMMIEnq != null) {
            log("isBlindAns: " + mMMIEnq.isBlindAns());
            return mMMIEnq.isBlindAns();
        }
        
        return false;
        
    }

    public boolean isDataExisted() {
        log("enter  " + "isDataExisted=" + isDataExist);
        return isDataExist;
    }

    /**
     * Any positive result marks data as present; zero or a negative value clears it, as the
     * listener does with -1 on a failed fetch.
     */
    public void setDataExisted(int result) {
        log("setDataExisted=" + result);
        if (result > 0) {
            isDataExist = true;
        } else {
            isDataExist = false;
        }
    }

    public EnTCLMmiType getMmiType() {
        return enMmiType;
    }

    public void setMmiType(EnTCLMmiType enumMmiType) {
        enMmiType = enumMmiType;
    }

    public void setCamNtyType(EnTCLCamNtyType enumCamNtyType) {
        enCamNtyType = enumCamNtyType;
    }

    public EnTCLCamNtyType getCamNtyType() {
        return enCamNtyType;
    }

    public void backMenu() throws RemoteException {
        int ret = -1;
        if (tvCiApi != null)
            ret = tvCiApi.backMenu();
        log("backMenu: ret: " + ret);
    }

    /**
     * Only a card state of exactly 1 counts as inserted; -1 without an API gives false.
     */
    public boolean isCAMInserted() throws RemoteException {
        int ret = -1;
        if (tvCiApi != null)
            ret = tvCiApi.getCardState();
        log("isCAMInserted: ret: " + ret);
        return (ret == 1);
    }

    public void close() throws RemoteException {
        int ret = -1;
        if (tvCiApi != null)
            ret = tvCiApi.closeCIMMI();
        log("close: ret: " + ret);
    }

    public boolean answerEnq(String answer) throws RemoteException {
        int ret = -1;
        if (tvCiApi != null)
            ret = tvCiApi.answerEnq(answer);
        // the answer may be a PIN, so it is not logged
        log("answerEnq: ret: " + ret);
        // Any value other than -1 counts as success, so 0 or -2 both return true.
        return (ret != -1);
    }

    public int getEnqAnsLength() {
        if (mMMIEnq != null) {
            log("getEnqAnsLength: " + mMMIEnq.getAnsTextLen());
            return mMMIEnq.getAnsTextLen();
        }
        return 0;
    }

    public String getEnqString() {
        if (mMMIEnq != null) {
            log("getEnqString: " + mMMIEnq.getText());
            return mMMIEnq.getText();
        }
        return "";
    }

    public byte getMenuChoiceNumber() {
        if (mMMIMenu != null) {
            log("getMenuchoiceNum: " + mMMIMenu.getItemNum());
            return mMMIMenu.getItemNum();
        }
        return 0;
    }

    public String getMenuTitleString() {
        if (mMMIMenu != null) {
            log("getMenuTitle: " + mMMIMenu.getTitle());
            return mMMIMenu.getTitle();
        }
        return "";
    }

    /**
     * Returns -1 when no menu object exists, as distinct from 0 for an empty title; the listener
     * relies on the 0 case to detect an empty menu.
     */
    public int getMenuTitleLength() {
        if (mMMIMenu != null) {
            log("getMenuTitleLength: " + mMMIMenu.getTitle().length());
            return mMMIMenu.getTitle().length();
        }
        return -1;
    }

    public String getMenuSubtitleString() {
        if (mMMIMenu != null) {
            log("getMenuSubTitle: " + mMMIMenu.getSubtitle());
            return mMMIMenu.getSubtitle();
        }
        return "";
    }

    public int getMenuSubtitleLength() {
        if (mMMIMenu != null) {
            log("getMenuSubtitleLength: " + mMMIMenu.getSubtitle().length());
            return mMMIMenu.getSubtitle().length();
        }
        return -1;
    }

    public String getMenuBottomString() {
        if (mMMIMenu != null) {
            log("getMenuBottom: " + mMMIMenu.getBottom());
            return mMMIMenu.getBottom();
        }
        return "";
    }

    public int getMenuBottomLength() {
        if (mMMIMenu != null) {
            log("getMenuBottomLength: " + mMMIMenu.getBottom().length());
            return mMMIMenu.getBottom().length();
        }
        return -1;
    }

    /**
     * choice is zero-based. With three items, choice 3 or -1 returns null, as does a missing item
     * list.
     */
    public String getMenuSelectionString(int choice) {
        String listString = null;
        if (mMMIMenu != null) {
            String[] itemList = mMMIMenu.getItemList();
            if (itemList != null && choice >= 0 && choice < itemList.length) {
                listString = itemList[choice];
            }
            log("getMenuList: " + " listString: " + listString);
            return listString;
        }
        return listString;
    }

    /**
     * Updates the cached object in place, so a reference already returned by getMMIEnq sees the
     * new values.
     */
    public void setMMIEnq(byte ansTextLen, byte blindAns, String text) {
        if(mMMIEnq != null){
            mMMIEnq.setMMIEnq(ansTextLen, blindAns, text);
            log("setMMIEnq: " + "ansTextLen: " + ansTextLen + " blindAns: " + blindAns
             + ", text: " + text);
        }
    }

    public MMIEnq getMMIEnq() {
        return mMMIEnq;
    }

    public void setMMIMenu(byte itemNum, String title, String subtitle, String bottom,
            String[] itemList) {
        if(mMMIMenu!=null){
            mMMIMenu.setMMIMenu(itemNum, title, subtitle, bottom, itemList);
            log("setMMIMenu: "+mMMIMenu.toString());
        }
    }

    /**
     * Null callbacks are ignored; registering the same binder twice keeps a single entry in
     * RemoteCallbackList.
     */
    @Override
    public void registerDtvCamListener(IDtvCamListener cb) {
        Logger.d(TAG,"registerDtvCamListener:"+cb);
        if (cb != null) {
            mDtvCiListener.register(cb);
        }
    }

    @Override
    public void unregisterDtvCamListener(IDtvCamListener cb) {
        Logger.d(TAG,"unregisterDtvCamListener:"+cb);
        if (cb != null) {
            mDtvCiListener.unregister(cb);
        }
    }

    /**
     * Registered with EventNotify by the constructor; it fills the shared caches before telling
     * remote listeners.
     */
    public class DtvCiEventListener implements OnDtvCamListener {
        @Override
        public void onCamMMIObjectNotify(int objType) {
            int result = -1;
            // objType is used as an enum ordinal, so it must be a valid index or the lookup throws
            // before any fetch or broadcast.
            setCamNtyType(EnTCLCamNtyType.values()[objType]);
            switch (objType) {
                case 4:
                case 5:
                    // menu or list object
                    result = tvCiApi.getMMIMenu(mMMIMenu);
                    setMmiType(EnTCLMmiType.EN_TCL_MENU);
                    log("EnTCLMmiType---->" + EnTCLMmiType.EN_TCL_MENU);
                    if (result == -1) {
                        log("getMMIMenu failed");
                        setDataExisted(result);
                    } else {
                        // A fetched menu counts as empty only when all four parts are empty. For
                        // example, a menu with no items but a title of length 5 still marks data
                        // as present.
                        if ((mMMIMenu.getItemList().length == 0)
                                && (getMenuBottomLength() == 0)
                                && (getMenuSubtitleLength() == 0)
                                && (getMenuTitleLength() == 0)) {
                            setDataExisted(-1);
                        } else {
                            setDataExisted(1);
                        }
                        log("getMMIMenu success");
                    }
                    break;
                case 3:
                    // enquiry object
                    result = tvCiApi.getMMIEnq(mMMIEnq);
                    setMmiType(EnTCLMmiType.EN_TCL_ENQ);
                    log("EnTCLMmiType---->" + EnTCLMmiType.EN_TCL_ENQ);
                    if (result == -1) {
                        log("getMMIEnq failed");
                        setDataExisted(result);
                    } else {
                        // An enquiry is empty only when it has no text and an answer length of 0.
                        if ((mMMIEnq.getText().length() == 0)
                                && (mMMIEnq.getAnsTextLen() == 0)) {
                            setDataExisted(-1);
                        } else {
                            setDataExisted(1);
                        }
                        log("getMMIEnq success");
                    }
                    break;
                // Other object types update only the notify type and are still broadcast; the data
                // flag keeps its previous value.
                default:
                    break;
            }

            // RemoteCallbackList forbids a nested beginBroadcast, so the class lock serialises
            // notifications that arrive at the same time.
            synchronized (DtvCiProxy.class){
                int N = mDtvCiListener.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    try {
                        // Only objType is passed; listeners read the menu or enquiry back through
                        // this proxy's getters. Each call is caught separately, so one failing
                        // listener does not stop the rest.
                        mDtvCiListener.getBroadcastItem(i).camNotify(0,"",objType,null);
                    } catch (RemoteException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                // Must pair with beginBroadcast, or the next broadcast fails.
                mDtvCiListener.finishBroadcast();
            }
        }
    }

    private static void log(String log) {
        Logger.d(TAG, log);
    }

}
