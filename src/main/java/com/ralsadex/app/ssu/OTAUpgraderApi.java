/*
 * Wraps the native software-upgrade functions under the single name "DVB-SSU" and carries native
 * events back into Java. OTAUpgraderProxy creates it and passes itself in, and the static onEvent
 * uses that proxy to broadcast to remote listeners. The monitor toggle, scan start and stop, and
 * download start and stop map directly to native calls. getProperty takes only the target version
 * from native code and gives the caller's default for the other known keys.
 */
package com.ralsadex.app.ssu;

import android.util.Log;

public class OTAUpgraderApi {

	private static final String TAG = "SitaOTAUpgrade";
	private static OTAUpgraderApi mSelf;
	/**
	 * Static so that the static onEvent can reach it. It is set only when the first instance is
	 * built.
	 */
	private static OTAUpgraderProxy mProxyMgr = null;

	/**
	 * Unsynchronized. After the first call the manager argument is ignored and the first instance
	 * is returned.
	 */
	public static OTAUpgraderApi getInstance(OTAUpgraderProxy manager) {
		if (mSelf == null) {
			mSelf = new OTAUpgraderApi(manager);
		}
		return mSelf;
	}

	private OTAUpgraderApi(OTAUpgraderProxy manager) {
		Log.d(TAG, "SitaOTAUpgrade create");
		mProxyMgr = manager;
	}

	// Forwards an upgrade event to the proxy's registered listeners
	public static int onEvent(int name, int type, int param1, int param2) {
		// Events that arrive before any proxy has created this object are dropped; 0 is returned
		// in every case.
		if (mProxyMgr != null) {
			mProxyMgr.DispatchEvent(name, type, param1, param2);
		}
		return 0;
	}

	public String getName() {
		return DVB_SSU_STR;
	}

	private static final String DVB_SSU_STR = "DVB-SSU";

	/**
	 * The native toggles return nothing, so this always reports true.
	 */
	public boolean enableAutoCheck(boolean enabled) {
		boolean bRet = true;
		Log.d(TAG, "enableAutoCheck is called:" + enabled);
		if (enabled == true) {
			enableMonitor_native();
		} else {
			disableMonitor_native();
		}
		return bRet;
	}

	public boolean isAutoCheckEnable() {
		Log.d(TAG, "isAutoCheckEnable is called");
		return getMonitorFlag_native();
	}

	public boolean startManualCheck() {
		Log.d(TAG, "startManualCheck is called");
		return startOTAScan_native();
	}

	public boolean stopManualCheck() {
		Log.d(TAG, "stopManualCheck is called");
		return stopOTAScan_native();
	}

	/**
	 * The native call is void, so true is returned whatever happens in the download.
	 */
	public boolean startDownload(String routerPath) {
		boolean bRet = true;
		Log.d(TAG, "startDownload is called");
		startDownload_native(routerPath);
		return bRet;
	}

	public boolean stopDownload() {
		boolean bRet = true;
		Log.d(TAG, "stopDownload is called");
		stopDownload_native();
		return bRet;
	}

	/**
	 * Keys are matched ignoring case, so "targetsoftwareversion" with a native version of 5 yields
	 * "5". An unlisted key returns null, not defaultValue, and a null key throws
	 * NullPointerException.
	 */
	public String getProperty(String key, String defaultValue) {
		String value = null;
		Log.d(TAG, "getProperty is called,key=" + key);
		if (key.equalsIgnoreCase("TargetSoftwareVersion")) {
			int swver = getUpdateSWVer_native();
			value = String.valueOf(swver);
		} else if (key.equalsIgnoreCase("LocalSoftwareVersion")
				|| key.equalsIgnoreCase("TargetFileSize")
				|| key.equalsIgnoreCase("DownloadPercent")
				|| key.equalsIgnoreCase("DownloadedFilePath")
				|| key.equalsIgnoreCase("UpgradeDescription")
				|| key.equalsIgnoreCase("UpgradeType")
				|| key.equalsIgnoreCase("UpgradeFileType")) {
			// known keys without a native source fall back to the default
			value = defaultValue;
		}
		return value;
	}

	public static native void startDownload_native(String path);

	public static native void stopDownload_native();

	public static native void enableMonitor_native();

	public static native void disableMonitor_native();

	public static native boolean getMonitorFlag_native();

	public static native boolean startOTAScan_native();

	public static native boolean stopOTAScan_native();

	public static native int getUpdateSWVer_native();

}
