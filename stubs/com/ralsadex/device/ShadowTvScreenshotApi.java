package com.ralsadex.device;

import com.ralsadex.app.screenshot.TvScreenshotApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvScreenshotApi.
 */
@Implements(TvScreenshotApi.class)
public class ShadowTvScreenshotApi {
}
