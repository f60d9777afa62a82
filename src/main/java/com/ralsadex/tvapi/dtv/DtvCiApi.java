/*
 * Singleton that logs each common interface MMI request and forwards it to a static native
 * function, returning that function's int status unchanged. Menu, enquiry, card-state and close
 * operations each map to one native call, and no Java-side state is kept between them.
 */
package com.ralsadex.tvapi.dtv;

import android.util.Log;

import com.ralsadex.tvapi.model.MMIEnq;
import com.ralsadex.tvapi.model.MMIMenu;

public class DtvCiApi {
    private static final String TAG = "DtvCiApi";
    private static DtvCiApi sInstance;

    private DtvCiApi() {

    }

    public static DtvCiApi getInstance() {
        if (DtvCiApi.sInstance == null) {
            synchronized (DtvCiApi.class) {
                if (DtvCiApi.sInstance == null) {
                    DtvCiApi.sInstance = new DtvCiApi();
                }
            }
        }
        return DtvCiApi.sInstance;
    }

    public int answerMenu(int choice) {
        // The -1 start value is always replaced by the native result before it is returned.
        int ret = -1;
        Log.d(TAG, "Enter answerMenu");
        ret = answerMMIMenu_native(choice);
        Log.d(TAG, "Leave answerMenu");
        return ret;
    }

    public int enterMenu() {
        int ret = -1;
        Log.d(TAG, "Enter enterMenu");
        ret = enterMMI_native();
        Log.d(TAG, "Leave enterMenu");
        return ret;
    }

    /**
     * The native call always receives true as its flag, together with the caller's answer text.
     */
    public int answerEnq(String answer) {
        int ret = -1;
        Log.d(TAG, "Enter answerEnq");
        ret = answerMMIEnq_native(true, answer);
        Log.d(TAG, "Leave answerEnq");
        return ret;
    }

    /**
     * Sends choice 0 through the same native menu-answer call as answerMenu, so backMenu() behaves
     * as answerMenu(0).
     */
    public int backMenu() {
        int ret = -1;
        Log.d(TAG, "Enter backMenu");
        ret = answerMMIMenu_native(0);
        Log.d(TAG, "Leave backMenu");
        return ret;
    }

    public int getCardState() {
        int ret = -1;
        Log.d(TAG, "Enter getCardState");
        ret = isCamInsert_native();
        // Logs the native result so card-state readings appear in the trace.
        Log.d(TAG, "Leave getCardState=" + ret);
        return ret;
    }

    public int closeCIMMI() {
        int ret = -1;
        Log.d(TAG, "Enter closeCIMMI");
        ret = closeMMI_native();
        Log.d(TAG, "Leave closeCIMMI");
        return ret;
    }

    /**
     * The caller supplies the MMIMenu object and it is handed to the native layer as is; only the
     * status code comes back.
     */
    public int getMMIMenu(MMIMenu menu) {
        int ret = -1;
        Log.d(TAG, "Enter getMMIMenu");
        ret = getMMIMenu_native(menu);
        Log.d(TAG, "Leave getMMIMenu");
        return ret;
    }

    public int getMMIEnq(MMIEnq enq) {
        int ret = -1;
        Log.d(TAG, "Enter getMMIEnq");
        ret = getMMIEnq_native(enq);
        Log.d(TAG, "Leave getMMIEnq");
        return ret;
    }

    private static native int answerMMIMenu_native(int choice);

    private static native int enterMMI_native();

    private static native int answerMMIEnq_native(boolean answer, String Kb);

    private static native int isCamInsert_native();

    private static native int closeMMI_native();

    private static native int getMMIMenu_native(MMIMenu menu);

    private static native int getMMIEnq_native(MMIEnq enq);
}
