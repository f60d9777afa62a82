package com.ralsadex.device;

import android.os.IInterface;
import android.os.ServiceManager;

import com.ralsadex.tvmanager.ITclTvService;
import com.ralsadex.tvservice.AutoRunService;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part: starts AutoRunService under Robolectric as Android does, then acts as one client
 * of "tcl_tv" and prints each proxy it hands out and the current input source.
 * Run: mvn -q -B test -Dtest=TvServiceLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class TvServiceLauncher {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		// Only onCreate runs here, because create() calls neither onStartCommand nor onBind, which
		// Android calls when a service is started or bound.
		Robolectric.buildService(AutoRunService.class).create();

		ITclTvService tv = ITclTvService.Stub.asInterface(ServiceManager.getService("tcl_tv"));
		Method[] getters = ITclTvService.class.getMethods();
		Arrays.sort(getters, Comparator.comparing(Method::getName));
		for (Method getter : getters) {
			if (getter.getName().startsWith("get") && getter.getParameterCount() == 0) {
				IInterface proxy = (IInterface) getter.invoke(tv);
				System.out.println(getter.getName() + " -> " + proxy.asBinder().getInterfaceDescriptor());
			}
		}
		System.out.println("current input source: " + tv.getTvPlayerProxy().getInputSource());
	}
}
