package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvPvrApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind DtvPvrApi.
 */
@Implements(DtvPvrApi.class)
public class ShadowDtvPvrApi {
}
