package com.ralsadex.device;

import com.ralsadex.tvapi.capture.DtvCaptureApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind DtvCaptureApi.
 */
@Implements(DtvCaptureApi.class)
public class ShadowDtvCaptureApi {
}
