package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.DtvCiApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind DtvCiApi.
 */
@Implements(DtvCiApi.class)
public class ShadowDtvCiApi {
}
