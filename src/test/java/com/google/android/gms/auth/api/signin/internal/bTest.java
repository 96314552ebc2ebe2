/*
 * Tests under Robolectric that the sign-in hub hands back what it holds. The callbacks object b
 * wraps a hub whose l and m are set, makes a loader with a(0, null), and is then told that loader
 * finished with a(loader, null). After that the hub must carry l as its result code and m as its
 * result data, and it must be finishing.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.a.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class bTest {

	@Test
	public void hubReturnsItsResultWhenTheLoaderDelivers() {
		SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class).setup().get();
		// 7 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the result-code check can only
		// pass if the code came from l.
		hub.l = 7;
		hub.m = new Intent("signed-in");
		b callbacks = new b(hub);

		m loader = callbacks.a(0, null);
		callbacks.a(loader, null);

		assertEquals(7, shadowOf(hub).getResultCode());
		// assertSame demands the very Intent object held in m, not an equal one.
		assertSame(hub.m, shadowOf(hub).getResultIntent());
		assertTrue(hub.isFinishing());
	}
}
