/*
 * A callback with no arguments, which EventNotify invokes when it dispatches code 18.
 */
package com.ralsadex.tvapi.listener;

public interface OnAudioLanguageListener {
    void onAudioLangUpdate();
}
