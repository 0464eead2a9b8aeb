/*
 * Checks DetectConnection.checkInternetConnection against four active-network states set through
 * Network. A connected, available Wi-Fi network gives true, while no network, a disconnected one,
 * or a connected one marked unavailable all give false.
 */
package com.calsara.bkia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DetectConnectionTest {
    /**
     * The same application whose ConnectivityManager Network changes, so each set call is seen by
     * the check.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void trueOnlyForAnActiveNetworkThatIsAvailableAndConnected() {
        Network.online();
        assertTrue(DetectConnection.checkInternetConnection(context));

        Network.offline();
        assertFalse(DetectConnection.checkInternetConnection(context));

        Network.set(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(DetectConnection.checkInternetConnection(context));

        // The state is connected but isAvailable is false, which proves availability is checked as
        // well as connection.
        Network.set(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.CONNECTED));
        assertFalse(DetectConnection.checkInternetConnection(context));
    }
}
