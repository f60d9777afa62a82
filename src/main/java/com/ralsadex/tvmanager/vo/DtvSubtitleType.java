/*
 * Wraps the nested enum EnTCLDtvSubtitleType, whose constants pair an ordinal with a separate
 * device value so that lookups can go by value.
 */
package com.ralsadex.tvmanager.vo;

/**
 * Holder of the DTV subtitle type. The device reports a subtitle type as a value, not an ordinal;
 * getOrdinalThroughValue turns that value into an ordinal of EnTCLDtvSubtitleType.
 */
public class DtvSubtitleType {

	public enum EnTCLDtvSubtitleType {
		/** DVB subtitling type 0x10: normal, no aspect-ratio criticality. */
		EN_SUBTITLING_TYPE_NORMAL_NO(0x10),
		EN_SUBTITLING_TYPE_MAX(-1);

		private final int value;

		EnTCLDtvSubtitleType(int value) {
			this.value = value;
		}

		/** Returns the ordinal of the type with this device value, or -1 for an unknown value. */
		public static int getOrdinalThroughValue(int value) {
			for (EnTCLDtvSubtitleType type : values()) {
				// EN_SUBTITLING_TYPE_MAX is skipped, so a device value of -1 also falls through to
				// -1. For 0x10 the first constant matches and ordinal 0 is returned.
				if (type != EN_SUBTITLING_TYPE_MAX && type.value == value) {
					return type.ordinal();
				}
			}
			return -1;
		}
	}
}
