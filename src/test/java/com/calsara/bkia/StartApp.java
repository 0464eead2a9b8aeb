/*
 * Follows the app's launch chain: each started intent is turned back into an activity class, then
 * built, set up, idled long enough for any delayed launch, and reported. The loop stops when an
 * activity starts nothing.
 */
package com.calsara.bkia;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: starts the app under Robolectric as the launcher does, from SplashScreen, and follows
 * each activity that it opens, printing what shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Showing " + type.getSimpleName());
            // Idling 3000 ms lets the delayed start of MainActivity from SplashScreen run before
            // the next intent is read.
            ShadowLooper.idleMainLooper(3000, MILLISECONDS);
            // Only activities whose layout has this id have a WebView; the others return null and
            // print nothing more.
            WebView webView = activity.findViewById(R.id.mywebView);
            if (webView != null) {
                System.out.println("  its WebView loads " + shadowOf(webView).getLastLoadedUrl());
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
