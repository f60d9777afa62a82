/*
 * Creates AutoRunService under Robolectric, then checks that the binder registered as tcl_tv hands
 * out a live proxy from each of its no-argument getters.
 */
package com.ralsadex.tvservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.IInterface;
import android.os.ServiceManager;

import com.ralsadex.tvmanager.ITclTvService;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoRunServiceTest {
	@Test
	public void startedServiceHandsOutEveryProxy() throws Exception {
		Robolectric.buildService(AutoRunService.class).create();

		ITclTvService tv = ITclTvService.Stub.asInterface(ServiceManager.getService("tcl_tv"));
		assertNotNull(tv);
		int getters = 0;
		// Reflection finds every get method that has no parameters. Each result's interface
		// descriptor must equal the name of the getter's declared return type, so a getter that
		// returns the wrong proxy fails here.
		for (Method getter : ITclTvService.class.getMethods()) {
			if (getter.getName().startsWith("get") && getter.getParameterCount() == 0) {
				IInterface proxy = (IInterface) getter.invoke(tv);
				assertNotNull(getter.getName(), proxy);
				assertEquals(getter.getName(), getter.getReturnType().getName(),
						proxy.asBinder().getInterfaceDescriptor());
				getters++;
			}
		}
		// Exactly 23 such getters must exist, so adding or removing one on ITclTvService means
		// updating this count.
		assertEquals(23, getters);
		assertNotNull(tv.getTvPlayerProxy().getInputSource());
	}
}
