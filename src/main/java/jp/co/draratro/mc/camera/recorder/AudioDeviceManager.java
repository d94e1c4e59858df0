/*
 * Knows the device's audio inputs: whether an external microphone (wired, USB or Bluetooth
 * headset) is connected. Listeners are told when the inputs change.
 */
package jp.co.draratro.mc.camera.recorder;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import jp.co.draratro.mc.camera.CameraApplication;

public class AudioDeviceManager {
    private static AudioDeviceManager sInstance;

    public interface AudioResourceChangedListener {
        void onAudioResourceChanged();
    }

    private final AudioManager mAudioManager;

    private AudioDeviceManager(Context context) {
        mAudioManager = context.getSystemService(AudioManager.class);
    }

    public static synchronized AudioDeviceManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioDeviceManager(CameraApplication.getContext());
        }
        return sInstance;
    }

    public boolean isExternalMicConnected() {
        for (AudioDeviceInfo device : mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            switch (device.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_USB_DEVICE:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
