package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvScanApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvScanApi.
 */
@Implements(TvScanApi.class)
public class ShadowTvScanApi {
}
