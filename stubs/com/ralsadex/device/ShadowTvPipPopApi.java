package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvPipPopApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvPipPopApi.
 */
@Implements(TvPipPopApi.class)
public class ShadowTvPipPopApi {
}
