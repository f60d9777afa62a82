package com.ralsadex.device;

import com.ralsadex.app.screenshot.TvScreenRecordApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvScreenRecordApi.
 */
@Implements(TvScreenRecordApi.class)
public class ShadowTvScreenRecordApi {
}
