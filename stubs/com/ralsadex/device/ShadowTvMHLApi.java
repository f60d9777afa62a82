package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvMHLApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvMHLApi.
 */
@Implements(TvMHLApi.class)
public class ShadowTvMHLApi {
}
