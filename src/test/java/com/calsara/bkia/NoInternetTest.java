/*
 * Checks NoInternet's refresh button in both network states, starting the screen from the exact
 * intent that MainActivity launches when offline.
 */
package com.calsara.bkia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {

    @Test
    public void refreshStaysWithAToastOfflineAndReturnsToThePortalOnline() {
        Network.offline();
        // Launching MainActivity offline yields the intent that opens NoInternet, so the screen is
        // built the way the app would start it.
        MainActivity portal = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent opened = shadowOf(portal).getNextStartedActivity();
        NoInternet screen = Robolectric.buildActivity(NoInternet.class, opened).setup().get();

        screen.findViewById(R.id.refresh).performClick();
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Offline, the click only shows a toast: the screen stays open and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Switching online between clicks shows that the check runs on each click, not once at
        // creation.
        Network.online();
        screen.findViewById(R.id.refresh).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
