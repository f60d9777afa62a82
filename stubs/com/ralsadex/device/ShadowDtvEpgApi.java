package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvEpgApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind DtvEpgApi.
 */
@Implements(DtvEpgApi.class)
public class ShadowDtvEpgApi {
}
