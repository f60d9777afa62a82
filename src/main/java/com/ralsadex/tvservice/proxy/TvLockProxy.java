/*
 * Forwards parental-rating, password and lock settings from binder clients to the TvLockApi
 * singleton, passing input sources as enum ordinals. Each call is wrapped so that a missing API or
 * any exception is swallowed. Setters then do nothing, and getters return 0 or false.
 */
package com.ralsadex.tvservice.proxy;

import com.ralsadex.tvapi.atv.TvLockApi;
import com.ralsadex.tvmanager.aidl.ITvLockProxy;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;

public class TvLockProxy extends ITvLockProxy.Stub {

    private static final String TAG = "TvLockProxy";

    private static TvLockProxy sInstance = null;
    /**
     * Static, and assigned only by the private constructor, which getInstance runs at most once.
     */
    private static TvLockApi tvLockApi;
	
	private TvLockProxy() {

		tvLockApi = TvLockApi.getInstance();
	}
	
	/**
	 * @description: get instance..
	 * @params :none
	 * @return : TvLockProxy
	 * @throws: none
	 */
	public static TvLockProxy getInstance() {

		if (sInstance == null) {
			synchronized (TvLockProxy.class) {
				if (sInstance == null) {
					sInstance = new TvLockProxy();
				}
			}
		}
		return sInstance;
	}	
	
	@Override
	public int getParentalControlRating() {
		// Returns 0 both for a real rating of 0 and when the API is missing or throws, so the two
		// cases cannot be told apart here. getSystemPassword behaves the same way.
		int mRet = 0;
		try {
			if (tvLockApi != null) {
				mRet = tvLockApi.getParentalControlRating();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void setParentalControlRating(int rating) {
		try {
			if (tvLockApi != null) {
				tvLockApi.setParentalControlRating(rating);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public int getSystemPassword() {
		int mRet = 0;
		try {
			if (tvLockApi != null) {
				mRet = tvLockApi.getSystemPassword();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public boolean checkSystemPassword(int password) {
		// Returns false both for a wrong password and for an unavailable or failing API.
		boolean mRet = false;

		try {
			if (tvLockApi != null) {
				mRet = tvLockApi.checkSystemPassword(password);
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void setSystemPassword(int password) {
		try {
			if (tvLockApi != null) {
				tvLockApi.setSystemPassword(password);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void setSystemLock(boolean islocked) {
		try {
			if (tvLockApi != null) {
				tvLockApi.setSystemLock(islocked);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean isSystemLock() {
		boolean mRet = false;
		try {
			if (tvLockApi != null) {
				mRet = tvLockApi.isSystemLock();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void setFrontPanelLock(boolean islocked) {
		try {
			if (tvLockApi != null) {
				tvLockApi.setFrontPanelLock(islocked);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean isFrontPanelLock() {
		boolean mRet = false;
		try {
			if (tvLockApi != null) {
				mRet = tvLockApi.isFrontPanelLock();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void setInstallationLock(boolean islocked) {
		try {
			if (tvLockApi != null) {
				tvLockApi.setInstallationLock(islocked);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean isInstallationLock() {
		boolean mRet = false;
		try {
			if (tvLockApi != null) {
				 mRet = tvLockApi.isInstallationLock();
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void setInputSourceLock(EnTCLInputSource inputSource, boolean islocked) {
		try {
			if (tvLockApi != null) {
				// The API receives the source's position in EnTCLInputSource's declaration order,
				// so reordering that enum changes which source is locked. A null source throws
				// inside the try, and nothing is locked.
				tvLockApi.setInputSourceLock(inputSource.ordinal(), islocked);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean isInputSourceLock(EnTCLInputSource inputSource) {
		boolean mRet = false;

		try {
			if (tvLockApi != null) {
				mRet = tvLockApi.isInputSourceLock(inputSource.ordinal());
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public boolean isInputSourceTempUnLock(EnTCLInputSource inputSource) {
		// Reports false on any failure, which reads the same as "not temporarily unlocked".
		boolean mRet = false;
		try {
			if (tvLockApi != null) {
				mRet = tvLockApi.isInputSourceTempUnLock(inputSource.ordinal());
			}
		} catch (Exception e) {
		}
		return mRet;
	}

	@Override
	public void cleanAllLock() {
		try {
			if (tvLockApi != null) {
				// Clears every lock in one API call. A failure is swallowed, so the caller gets no
				// sign that the clear did not happen.
				tvLockApi.cleanAllLock();
			}
		} catch (Exception e) {
		}
	}

}
