package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.Tuner;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's natives behind Tuner.
 */
@Implements(Tuner.class)
public class ShadowTuner {
}
