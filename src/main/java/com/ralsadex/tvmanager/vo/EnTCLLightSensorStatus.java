/*
 * Light sensor statuses as a ParcelableEnum. The reserved constant gives ordinal 1 an entry in
 * values(), which LightSensorEvent indexes.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLLightSensorStatus implements ParcelableEnum {
	EN_TCL_START,
	EN_TCL_LIGHT_SENSOR_STATUS_RESERVED_1;

	public static final Creator<EnTCLLightSensorStatus> CREATOR = ParcelableEnum.creator(EnTCLLightSensorStatus.class);
}
