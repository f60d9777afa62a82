/*
 * Action controls as a ParcelableEnum: execute, save, or both.
 */
package com.ralsadex.tvmanager.vo;

public enum EnTCLActCtrl implements ParcelableEnum {
	EN_TCL_ACT_EXEC,
	EN_TCL_ACT_SAVE,
	EN_TCL_ACT_EXEC_SAVE;

	public static final Creator<EnTCLActCtrl> CREATOR = ParcelableEnum.creator(EnTCLActCtrl.class);
}
