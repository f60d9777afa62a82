package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvPlayerApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind DtvPlayerApi.
 */
@Implements(DtvPlayerApi.class)
public class ShadowDtvPlayerApi {
}
