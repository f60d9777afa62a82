package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvAlarmApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvAlarmApi.
 */
@Implements(TvAlarmApi.class)
public class ShadowTvAlarmApi {
}
