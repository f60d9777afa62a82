package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvSubtitleApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind DtvSubtitleApi.
 */
@Implements(DtvSubtitleApi.class)
public class ShadowDtvSubtitleApi {
}
