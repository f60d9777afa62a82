package com.ralsadex.device;

import com.ralsadex.utility.PropertyApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind PropertyApi.
 */
@Implements(PropertyApi.class)
public class ShadowPropertyApi {
}
