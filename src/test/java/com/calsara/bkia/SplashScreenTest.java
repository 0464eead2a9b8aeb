/*
 * Checks that the launcher intent targets SplashScreen and that the splash runs full screen with
 * the app name in its layout. It also checks that MainActivity opens only after 3000 ms, and that
 * a splash destroyed before then opens nothing.
 */
package com.calsara.bkia;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherShowsTheSplashFullScreenThenOpensThePortalAfter3000ms() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        // The time is taken before setup, so the delay is measured from the activity's creation.
        long created = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The first child of the content frame is the inflated layout, and its first child is
        // expected to be the TextView holding the name.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), ((TextView) layout.getChildAt(0)).getText().toString());

        // Idles up to 2999 ms after creation. If creation was at 1000, the clock reaches 3999 and
        // nothing must start; one more ms reaches 4000 and MainActivity opens.
        ShadowLooper.idleMainLooper(created + 2999 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void destroyedBeforeTheDelayItNeverOpensThePortal() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // Destroying the activity first means the pending launch must be dropped, so idling the
        // full 3000 ms starts nothing.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
