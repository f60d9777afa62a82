package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvFunctionApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvFunctionApi.
 */
@Implements(TvFunctionApi.class)
public class ShadowTvFunctionApi {
}
