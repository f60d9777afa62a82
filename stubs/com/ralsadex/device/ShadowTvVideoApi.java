package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvVideoApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvVideoApi.
 */
@Implements(TvVideoApi.class)
public class ShadowTvVideoApi {
}
