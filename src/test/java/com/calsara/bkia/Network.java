/*
 * A test helper that replaces the active NetworkInfo on the application's shadowed
 * ConnectivityManager. offline clears it and online installs a connected, available Wi-Fi network.
 */
package com.calsara.bkia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Sets the active network that Robolectric's ConnectivityManager reports to every context. */
final class Network {
    /**
     * The constructor is private because only the static methods are used.
     */
    private Network() {}

    static void set(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /**
     * A null active network is what the tests treat as offline.
     */
    static void offline() {
        set(null);
    }

    static void online() {
        set(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
