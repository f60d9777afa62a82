/*
 * Forwards general TV settings and power requests from binder clients to the TvFunctionApi
 * singleton. Enum arguments are translated to and from their ordinal integers. Every call is
 * wrapped so that a missing API or any exception returns a fixed default rather than failing the
 * client. Ints coming back from the API are range-checked before being turned into enums.
 */
package com.ralsadex.tvservice.proxy;

import android.os.RemoteException;

import com.ralsadex.tvapi.atv.TvFunctionApi;
import com.ralsadex.tvmanager.aidl.ITvFunctionProxy;
import com.ralsadex.tvmanager.vo.EnTCLAutoStanbyMode;
import com.ralsadex.tvmanager.vo.EnTCLLanguage;

public class TvFunctionProxy extends ITvFunctionProxy.Stub {

	private static final String TAG = "TvFunctionProxy";

	private static TvFunctionProxy sInstance = null;
	private static TvFunctionApi tvFunctionApi;

	private TvFunctionProxy() {
		tvFunctionApi = TvFunctionApi.getInstance();
	}

	/**
	 * @description: get instance..
	 * @params :none
	 * @return : TvFunctionProxy
	 * @throws: none
	 */
	public static TvFunctionProxy getInstance() {

		if (sInstance == null) {
			synchronized (TvFunctionProxy.class) {
				if (sInstance == null) {
					sInstance = new TvFunctionProxy();
				}
			}
		}
		return sInstance;
	}

	@Override
	public EnTCLLanguage getMenuLanguage() {
		// The API value becomes an enum by ordinal only when 0 < lang < EN_TCL_LANGUAGE_MAX's
		// ordinal. Zero, negatives and anything at or above MAX keep English. For example, if MAX
		// had ordinal 10, lang 3 would give values()[3] and lang 10 would give English.
		EnTCLLanguage mRet = EnTCLLanguage.EN_TCL_LANGUAGE_ENGLISH;

		try {
			if (tvFunctionApi != null) {
				int lang = tvFunctionApi.getMenuLanguage();
				if (0 < lang
						&& lang < EnTCLLanguage.EN_TCL_LANGUAGE_MAX.ordinal()) {
					mRet = EnTCLLanguage.values()[lang];
				}

			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void setMenuLanguage(EnTCLLanguage language) {

		try {
			if (tvFunctionApi != null) {
				// A null language throws inside the try and is swallowed, so nothing is set.
				tvFunctionApi.setMenuLanguage(language.ordinal());
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void setAutoStandbyMode(EnTCLAutoStanbyMode mode) {

		try {
			if (tvFunctionApi != null) {
				tvFunctionApi.setAutoStandbyMode(mode.ordinal());
			}
		} catch (Exception e) {
		}

	}

	@Override
	public EnTCLAutoStanbyMode getAutoStandbyMode() {
		EnTCLAutoStanbyMode mRet = EnTCLAutoStanbyMode.EN_TCL_AUTO_STANDBY_OFF;

		try {
			if (tvFunctionApi != null) {
				int mode = tvFunctionApi.getAutoStandbyMode();

				// Follows the same bounds rule as getMenuLanguage: 0 and any value at or above
				// EN_TCL_AUTO_STANDBY_MAX's ordinal leave the result at EN_TCL_AUTO_STANDBY_OFF.
				if (0 < mode
						&& mode < EnTCLAutoStanbyMode.EN_TCL_AUTO_STANDBY_MAX
								.ordinal()) {
					mRet = EnTCLAutoStanbyMode.values()[mode];
				}
			}

		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public int powerOff() {

		// The power-off, cancel and reset calls return -1 when the API is unavailable or throws.
		// Any other value is passed through unchanged from TvFunctionApi.
		int mRet = -1;

		try {
			if (tvFunctionApi != null) {
				mRet = tvFunctionApi.powerOff();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public int cancelPowerOff() {
		int mRet = -1;

		try {
			if (tvFunctionApi != null) {
				mRet = tvFunctionApi.cancelPowerOff();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public int resetDefault() {

		int mRet = -1;

		try {
			if (tvFunctionApi != null) {
				mRet = tvFunctionApi.resetDefault();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public boolean isHbbtvOn() {

		boolean mRet = false;

		try {
			if (tvFunctionApi != null) {
				mRet = tvFunctionApi.isHbbtvOn();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void setHbbtvOn(boolean on) {

		try {
			if (tvFunctionApi != null) {
				tvFunctionApi.setHbbtvOn(on);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public String getDivxDeactivecode() {

		// Returns null when the API is unavailable or failed, so callers must handle a null code.
		String code = null;
		try {
			if (tvFunctionApi != null) {
				code = tvFunctionApi.getDivxDeactivecode();
			}
		} catch (Exception e) {
		}

		return code;
	}

	@Override
	public String getDivxRegcode() {

		String code = null;
		try {
			if (tvFunctionApi != null) {
				code = tvFunctionApi.getDivxRegcode();
			}
		} catch (Exception e) {
		}

		return code;
	}

	@Override
	public void setPowerBacklight(boolean on) {
		try {
			if (tvFunctionApi != null) {
				tvFunctionApi.setPowerBacklight(on);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean getPowerBacklightSate() {

		// Defaults to true, as getIpepgGuideSwitch does, so a failed read reports the setting as
		// on.
		boolean mRet = true;

		try {
			if (tvFunctionApi != null) {
				mRet = tvFunctionApi.getPowerBacklightSate();
			}

		} catch (Exception e) {
		}

		return mRet;
	}

	@Override
	public void setIpepgGuideSwitch(boolean on) {

		try {

			if (tvFunctionApi != null) {
				tvFunctionApi.setIpepgGuideSwitch(on);
			}

		} catch (Exception e) {

		}
	}

	@Override
	public boolean getIpepgGuideSwitch() {

		boolean mRet = true;

		try {

			if (tvFunctionApi != null) {
				mRet = tvFunctionApi.getIpepgGuideSwitch();
			}

		} catch (Exception e) {

		}

		return mRet;
	}

	@Override
	public boolean readyForReboot() {

		int ret = -1;
		try {

			if (tvFunctionApi != null) {
				ret = tvFunctionApi.readyForReboot();
			}

		} catch (Exception e) {

		}

		// Only an API result of exactly 0 counts as ready. A -1 from absence or failure, or any
		// other code, gives false.
		return (ret == 0);
	}

	@Override
	public boolean sitaTerminate() throws RemoteException {
		int ret = -1;
		try {

			if (tvFunctionApi != null) {
				ret = tvFunctionApi.sitaTerminate();
			}

		} catch (Exception e) {

		}

		// This check is looser than readyForReboot: any result other than -1, including 0 and
		// other negatives, gives true.
		return (ret == -1) ? false : true;
	}

}
