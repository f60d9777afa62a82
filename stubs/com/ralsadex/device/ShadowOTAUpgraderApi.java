package com.ralsadex.device;

import com.ralsadex.app.ssu.OTAUpgraderApi;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind OTAUpgraderApi.
 */
@Implements(OTAUpgraderApi.class)
public class ShadowOTAUpgraderApi {
}
