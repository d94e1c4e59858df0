/*
 * The network state that live streaming goes by: what kind of network the device is on and how
 * well it is connected. While a streaming mode is on, the camera registers for the platform's
 * network callbacks; each change is handed to the registered listeners.
 */
package jp.co.draratro.mc.camera.rtmp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import jp.co.draratro.mc.camera.CameraApplication;

/**
 * A lazily created singleton. The listener list and the platform callback are shared by every
 * caller of getInstance.
 */
public class NetworkManager {
    /**
     * ERROR stands for a network that reports none of the VPN, Wi-Fi or cellular transports, such
     * as Ethernet.
     */
    public enum NetworkState {
        NO_NETWORK,
        WIFI,
        MOBILE,
        VPN,
        ERROR
    }

    /** Signal strength, from none to full. */
    public enum ConnectLevel {
        LEVEL_0,
        LEVEL_1,
        LEVEL_2,
        LEVEL_3,
        LEVEL_4
    }

    /**
     * Called from inside the platform network callback, once for each registered listener, in
     * registration order.
     */
    public interface NetworkStateListener {
        void onConnectStateChanged(NetworkState state, ConnectLevel connectLevel);
    }

    private static NetworkManager sInstance;
    /**
     * Copy-on-write lets notifyState iterate a snapshot while listeners are being added or removed
     * on other threads.
     */
    private final List<NetworkStateListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null exactly while a callback is registered with ConnectivityManager; both register and
     * unregister test it.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    public static synchronized NetworkManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkManager();
        }
        return sInstance;
    }

    public void registerNetworkStateListener(NetworkStateListener listener) {
        // A listener that is already present isn't added again, so it hears each change only once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterNetworkStateListener(NetworkStateListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Synchronized with unregisterNetworkCallback so the field and the platform registration stay
     * in step; a second call while registered returns early.
     */
    public synchronized void registerNetworkCallback() {
        if (mNetworkCallback != null) {
            return;
        }
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // For example, Wi-Fi reporting -70 dBm is sent as WIFI with LEVEL_2.
                notifyState(toState(capabilities), toLevel(capabilities.getSignalStrength()));
            }

            @Override
            public void onLost(Network network) {
                // A lost default network is always reported as NO_NETWORK with LEVEL_0.
                notifyState(NetworkState.NO_NETWORK, ConnectLevel.LEVEL_0);
            }
        };
        // Follows the system default network, so when the default switches, the new network's
        // capabilities are reported.
        getConnectivityManager().registerDefaultNetworkCallback(mNetworkCallback);
    }

    public synchronized void unregisterNetworkCallback() {
        if (mNetworkCallback == null) {
            return;
        }
        getConnectivityManager().unregisterNetworkCallback(mNetworkCallback);
        // Cleared after unregistering so that a later registerNetworkCallback builds a fresh
        // callback.
        mNetworkCallback = null;
    }

    private static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) CameraApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void notifyState(NetworkState state, ConnectLevel level) {
        for (NetworkStateListener listener : mListeners) {
            listener.onConnectStateChanged(state, level);
        }
    }

    private static NetworkState toState(NetworkCapabilities capabilities) {
        // VPN is tested first, so a network that reports VPN together with Wi-Fi or cellular
        // counts as VPN; Wi-Fi in turn wins over cellular.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return NetworkState.VPN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkState.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkState.MOBILE;
        }
        return NetworkState.ERROR;
    }

    /** dBm to bars: unknown strength counts as full, as a wired or unmeasured link. */
    private static ConnectLevel toLevel(int signalStrength) {
        // SIGNAL_STRENGTH_UNSPECIFIED is Integer.MIN_VALUE, so without this test an unmeasured
        // link would fall through every threshold to LEVEL_0.
        if (signalStrength == NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED || signalStrength >= -55) {
            return ConnectLevel.LEVEL_4;
        } else if (signalStrength >= -67) {
            return ConnectLevel.LEVEL_3;
        } else if (signalStrength >= -80) {
            return ConnectLevel.LEVEL_2;
        } else if (signalStrength >= -90) {
            // -90 still gives LEVEL_1.
            return ConnectLevel.LEVEL_1;
        }
        // Anything below -90, such as -91, gives LEVEL_0.
        return ConnectLevel.LEVEL_0;
    }
}
