package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvLockApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvLockApi.
 */
@Implements(TvLockApi.class)
public class ShadowTvLockApi {
}
