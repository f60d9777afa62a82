package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvCecApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvCecApi.
 */
@Implements(TvCecApi.class)
public class ShadowTvCecApi {
}
