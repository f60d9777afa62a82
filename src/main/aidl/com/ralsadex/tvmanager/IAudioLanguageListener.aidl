package com.ralsadex.tvmanager;

/**
 * DTV audio language list updates.
 */
interface IAudioLanguageListener {
    void onAudioLangUpdate();
}
