/*
 * Robolectric tests of Validation. They cover the offline checks of challenge and reply numbers,
 * the codes verify returns, and the answer while LicenceServer runs and after it stops. They also
 * cover the app's status, date and counter files.
 */
package com.belvovio.nepali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import licence.LicenceServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {
	// The check digits of this challenge are right: (101 * digit sum of its first 12 digits) % 97 = 95.
	static final String CHALLENGE = "12345678901295";
	Application app;
	Validation validation = new Validation();

	@Before
	public void device() {
		app = RuntimeEnvironment.getApplication();
		// The permission and device id are set so any read of the device id by Validation gets
		// this value.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("490154203237518");
	}

	@Test
	public void offlineCheck() {
		assertTrue(validation.checkChallengeNo(CHALLENGE));
		assertFalse(validation.checkChallengeNo("12345678901200"));
		assertFalse(validation.checkChallengeNo("11111111111111"));
		assertTrue(validation.checkReplyNo("1234567890"));
		assertFalse(validation.checkReplyNo("0000000000"));

		// verify gives 3 when the challenge fails its check and 2 when it passes with this reply,
		// and neither call registers the app.
		assertEquals(3, validation.verify("12345678901200", "1234567890", app));
		assertEquals(2, validation.verify(CHALLENGE, "1234567890", app));
		assertFalse(Validation.isSucessfullyRegistered(app));
	}

	@Test
	public void licenceServerRefuses() throws Exception {
		HttpServer server = LicenceServer.start();
		try {
			assertEquals("Wrong Challenge Number", validation.getReplyFromURL(CHALLENGE, app));
		} finally {
			server.stop(0);
		}
		// With the server stopped, the reply is the string 0 rather than an exception.
		assertEquals("0", validation.getReplyFromURL(CHALLENGE, app));
	}

	@Test
	public void statusDayAndCounterFiles() throws Exception {
		assertTrue(Validation.isStatusExist(app));
		Validation.writestatus(app);
		assertFalse(Validation.isStatusExist(app));

		assertTrue(Validation.isTodaysDate(app));
		Validation.writeDate(app, 1);
		assertFalse(Validation.isTodaysDate(app));
		Validation.writeDate(app, 0);
		assertTrue(Validation.isTodaysDate(app));
		// A second call straight after gives false, so each call changes what the next one sees
		// and their order matters.
		assertFalse(Validation.isTodaysDate(app));

		// With no counter written yet, the read gives 0; writeCounter takes text and readCounter
		// returns it as an int.
		assertEquals(0, validation.readCounter(app));
		Validation.writeCounter(app, "7");
		assertEquals(7, validation.readCounter(app));
	}
}
