package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvPvrPlayerApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind DtvPvrPlayerApi.
 */
@Implements(DtvPvrPlayerApi.class)
public class ShadowDtvPvrPlayerApi {
}
