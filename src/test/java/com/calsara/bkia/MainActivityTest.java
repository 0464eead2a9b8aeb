/*
 * Drives MainActivity under Robolectric with the network forced online or offline through Network,
 * then reads the activity's WebView, progress bar, window colours and started intents through
 * shadows. Together the tests pin down launch behaviour, link handling, progress display, back
 * navigation and the isConnected check. Each test sets the network before calling open, since the
 * launch result depends on the connection at creation.
 */
package com.calsara.bkia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The address the activity is expected to load first when online.
     */
    private static final String PORTAL = "https://www.portal.example";

    /**
     * setup runs the activity through create, start and resume, so the page load or redirect from
     * onCreate has already happened on return.
     */
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.mywebView);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next launch
     * and a later null check sees only newer ones.
     */
    private static void assertOpened(Class<?> expected, MainActivity activity) {
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineItLoadsThePortalWithJavaScriptOnAfterClearingCacheAndHistory() {
        Network.online();
        MainActivity activity = open();
        ShadowWebView web = shadowOf(webView(activity));

        assertEquals(PORTAL, web.getLastLoadedUrl());
        assertTrue(webView(activity).getSettings().getJavaScriptEnabled());
        assertTrue(webView(activity).getSettings().getJavaScriptCanOpenWindowsAutomatically());
        assertTrue(web.wasClearCacheCalled());
        assertTrue(web.wasClearHistoryCalled());
        int black = activity.getColor(R.color.black);
        assertEquals(black, activity.getWindow().getStatusBarColor());
        assertEquals(black, activity.getWindow().getNavigationBarColor());
        // Online, nothing else may be started, so NoInternet must not open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineAtLaunchItOpensNoInternetAndLoadsNoPage() {
        Network.offline();
        MainActivity activity = open();

        assertOpened(NoInternet.class, activity);
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void aLinkLoadsInTheSameWebViewOnlineAndOpensNoInternetOffline() {
        Network.online();
        MainActivity activity = open();
        WebView webView = webView(activity);
        String link = "https://portal.example/news";

        // The client must report the URL as handled and load it in the same WebView rather than
        // start another activity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Network.offline();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://portal.example/other"));
        // Offline, the last loaded URL stays the earlier link: no load happened, and NoInternet
        // opened instead.
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertOpened(NoInternet.class, activity);
    }

    @Test
    public void theProgressBarShowsEachValueAndIsGoneAt100() {
        Network.online();
        MainActivity activity = open();
        WebView webView = webView(activity);
        ProgressBar bar = activity.findViewById(R.id.progressBar);

        // The chrome client is called directly, as the WebView would call it while a page loads.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void backGoesBackInTheWebViewWhenItCanElseClosesTheActivity() {
        Network.online();
        MainActivity activity = open();
        ShadowWebView web = shadowOf(webView(activity));

        web.setCanGoBack(true);
        activity.onBackPressed();
        // With history present, back calls goBack once and keeps the activity open.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        activity.onBackPressed();
        // The count stays at 1 because, without history, the press finishes the activity instead
        // of going back.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void isConnectedIsFalseWithNoActiveNetworkOrWhenTheLookupThrows() {
        Network.online();
        MainActivity activity = open();
        assertTrue(activity.isConnected());

        Network.offline();
        assertFalse(activity.isConnected());

        Network.online();
        // Removing the connectivity service from the application's base context leaves no manager
        // to ask, and isConnected must then report false.
        ShadowContextImpl appContext = Shadow.extract(activity.getApplication().getBaseContext());
        appContext.removeSystemService(Context.CONNECTIVITY_SERVICE);
        assertFalse(activity.isConnected());
    }
}
