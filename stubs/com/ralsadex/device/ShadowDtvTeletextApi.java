package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvTeletextApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind DtvTeletextApi.
 */
@Implements(DtvTeletextApi.class)
public class ShadowDtvTeletextApi {
}
