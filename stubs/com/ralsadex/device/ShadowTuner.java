package com.ralsadex.device;

import com.ralsadex.tvapi.dtv.Tuner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's tuner selection behind Tuner: keeps the tuner id (0 DVB-C, 1 DTMB,
 * 2 DVB-T, 3 ATSC, 4 DVB-T2; DVB-C until one is set) and refuses any other id.
 */
@Implements(Tuner.class)
public class ShadowTuner {
	@Implementation
	protected static int setTuner_native(int tuner) {
		if (tuner < Tuner.TUNER_DVBC || tuner > Tuner.TUNER_DVBT2) {
			return -1;
		}
		DeviceStore.put("tuner.id", tuner);
		return 0;
	}

	@Implementation
	protected static int getTuner_native() {
		return DeviceStore.get("tuner.id", Tuner.TUNER_DVBC);
	}
}
