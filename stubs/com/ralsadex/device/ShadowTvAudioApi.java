package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvAudioApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind TvAudioApi.
 */
@Implements(TvAudioApi.class)
public class ShadowTvAudioApi {
}
