/*
 * Starts the TV service when this Android Service is created. onCreate clears
 * TclTvService.systemInit, builds the service, registers it with ServiceManager as "tcl_tv" and
 * then calls SystemReady.
 */
package com.ralsadex.tvservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

public class AutoRunService extends Service {
	String TAG = "AutoRunService";

	TclTvService tclTvService = null;

	@Override
	public void onCreate() {
		super.onCreate();
		autoRunTCLTvService();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so binding to this Service yields no interface.
		return null;
	}

	public void autoRunTCLTvService() {
		Log.d(TAG, "autoRunTCLTvService");
		TclTvService.systemInit = false;
		try {
			Log.i(TAG, "Tcl TvService");
			if (tclTvService == null) {
				tclTvService = new TclTvService(this);
				Log.i(TAG, "Tcl TvService  new TclTvService(this) sucess");
				ServiceManager.addService("tcl_tv", tclTvService);
				Log.i(TAG, "Tcl TvService addService sucess");
				tclTvService.SystemReady();
				Log.i(TAG, "Tcl TvService SystemReady sucess");
			}
		} catch (Throwable e) {
			Log.e(TAG, "failuer to start Tcl TvService", e);
		}
	}
}
