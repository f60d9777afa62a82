package com.ralsadex.device;

import com.ralsadex.tvapi.atv.AtvChannelApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind AtvChannelApi.
 */
@Implements(AtvChannelApi.class)
public class ShadowAtvChannelApi {
}
