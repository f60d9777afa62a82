package com.ralsadex.device;

import com.ralsadex.tvapi.capture.HDMICaptureApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind HDMICaptureApi.
 */
@Implements(HDMICaptureApi.class)
public class ShadowHDMICaptureApi {
}
