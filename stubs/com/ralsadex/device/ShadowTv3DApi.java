package com.ralsadex.device;

import com.ralsadex.tvapi.atv.Tv3DApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind Tv3DApi.
 */
@Implements(Tv3DApi.class)
public class ShadowTv3DApi {
}
