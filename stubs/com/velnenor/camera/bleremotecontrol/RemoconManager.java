/*
 * Stand-in for the camera vendor's Bluetooth LE remote-control library (a device: the remote
 * commander). It has the members the app calls. Bluetooth is available when the platform's
 * adapter is on; the remote's side (connecting, disconnecting, key presses) comes in through
 * remoteConnected, remoteDisconnected, remoteKeyDown and remoteKeyUp, which the paired remote
 * would trigger; the feedback the app sends back (the remote's lamps) is dropped.
 */
package com.velnenor.camera.bleremotecontrol;

import android.bluetooth.BluetoothManager;
import android.content.Context;

public class RemoconManager {
    public enum BleRemoteKeyEvents {
        KEY_CODE_S1,
        KEY_CODE_S2,
        KEY_CODE_REC,
        KEY_CODE_C1,
        KEY_CODE_AF_ON,
        KEY_CODE_ZOOM_PLUS,
        KEY_CODE_ZOOM_MINUS,
        KEY_CODE_FOCUS_PLUS,
        KEY_CODE_FOCUS_MINUS
    }

    public interface AvailabilityCallback {
        void onBluetoothAvailable();

        void onBluetoothUnavailable();
    }

    public interface DeviceStateCallback {
        void onConnected();

        void onDisconnected();
    }

    public interface KeyCallback {
        void onKeyDown(BleRemoteKeyEvents type, Integer level);

        void onKeyUp(BleRemoteKeyEvents type, Integer level);
    }

    private final Context mContext;
    private AvailabilityCallback mAvailabilityCallback;
    private DeviceStateCallback mDeviceStateCallback;
    private KeyCallback mKeyCallback;
    private boolean mIsStarted;

    public RemoconManager(Context context) {
        mContext = context;
    }

    public void registerAvailbilityCallback(AvailabilityCallback callback) {
        mAvailabilityCallback = callback;
    }

    public void registerDeviceStateCallback(DeviceStateCallback callback) {
        mDeviceStateCallback = callback;
    }

    public void registerKeyCallback(KeyCallback callback) {
        mKeyCallback = callback;
    }

    /** Starts listening for the remote and tells whether Bluetooth can be used. */
    public void start() {
        BluetoothManager manager = mContext.getSystemService(BluetoothManager.class);
        boolean available = manager != null && manager.getAdapter() != null && manager.getAdapter().isEnabled();
        mIsStarted = available;
        if (mAvailabilityCallback != null) {
            if (available) {
                mAvailabilityCallback.onBluetoothAvailable();
            } else {
                mAvailabilityCallback.onBluetoothUnavailable();
            }
        }
    }

    public void stop() {
        mIsStarted = false;
    }

    public boolean isStarted() {
        return mIsStarted;
    }

    public void setAfStatusFeedback(boolean focused) {
    }

    public void setRecFeedback(boolean recording) {
    }

    public void setSelfTimerFeedback(int seconds) {
    }

    public void setShutterFeedback(boolean shutter) {
    }

    public void remoteConnected() {
        if (mIsStarted && mDeviceStateCallback != null) {
            mDeviceStateCallback.onConnected();
        }
    }

    public void remoteDisconnected() {
        if (mDeviceStateCallback != null) {
            mDeviceStateCallback.onDisconnected();
        }
    }

    public void remoteKeyDown(BleRemoteKeyEvents key, Integer level) {
        if (mIsStarted && mKeyCallback != null) {
            mKeyCallback.onKeyDown(key, level);
        }
    }

    public void remoteKeyUp(BleRemoteKeyEvents key, Integer level) {
        if (mIsStarted && mKeyCallback != null) {
            mKeyCallback.onKeyUp(key, level);
        }
    }
}
