/*
 * The network state that live streaming goes by: what kind of network the device is on and how
 * well it is connected.
 */
package jp.co.draratro.mc.camera.rtmp;

public class NetworkManager {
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
}
