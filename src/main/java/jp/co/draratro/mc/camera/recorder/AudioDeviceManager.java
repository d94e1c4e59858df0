/*
 * Knows the device's audio inputs: whether an external microphone (wired, USB or Bluetooth
 * headset) is connected (while a recording runs: was, when it started), and the built-in
 * microphones by where they sit (the main pair left and right at the bottom, the rear one, the top
 * one, as the platform addresses them). Listeners are told when the inputs change.
 */
package jp.co.draratro.mc.camera.recorder;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.EnumMap;
import java.util.Map;

import jp.co.draratro.mc.camera.CameraApplication;

public class AudioDeviceManager {
    private static AudioDeviceManager sInstance;

    public interface AudioResourceChangedListener {
        void onAudioResourceChanged();
    }

    /** The built-in microphones, and an external one. */
    public enum AudioDeviceType {
        LR,
        REAR,
        TOP,
        EXTERNAL_MIC
    }

    private final AudioManager mAudioManager;
    private Boolean mRecordingBaseExternalMic;

    private AudioDeviceManager(Context context) {
        mAudioManager = context.getSystemService(AudioManager.class);
    }

    public static synchronized AudioDeviceManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioDeviceManager(CameraApplication.getContext());
        }
        return sInstance;
    }

    /**
     * While a recording runs, whether an external microphone was connected when it started: the
     * recording keeps the source it started with. Else whether one is connected now.
     */
    public synchronized boolean isExternalMicConnected() {
        if (mRecordingBaseExternalMic != null) {
            return mRecordingBaseExternalMic;
        }
        for (AudioDeviceInfo device : mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            if (isExternalMic(device)) {
                return true;
            }
        }
        return false;
    }

    /** A recording starts (its audio source is the one connected now) or ends. */
    public synchronized void updateRecordingBaseAudioSource(boolean isRecording) {
        mRecordingBaseExternalMic = null;
        if (isRecording) {
            mRecordingBaseExternalMic = isExternalMicConnected();
        }
    }

    public boolean isExternalMic(AudioDeviceInfo device) {
        switch (device.getType()) {
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_USB_DEVICE:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return true;
            default:
                return false;
        }
    }

    /**
     * The microphones: of the built-in ones, the one addressed "back" is the rear one, "top" the
     * top one, any other (the first such) the main pair; the first external one connected.
     */
    public Map<AudioDeviceType, AudioDeviceInfo> getAudioDeviceInfos() {
        Map<AudioDeviceType, AudioDeviceInfo> devices = new EnumMap<>(AudioDeviceType.class);
        for (AudioDeviceInfo device : mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            AudioDeviceType type;
            if (isExternalMic(device)) {
                type = AudioDeviceType.EXTERNAL_MIC;
            } else if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                String address = device.getAddress();
                type = "back".equals(address) ? AudioDeviceType.REAR
                        : "top".equals(address) ? AudioDeviceType.TOP : AudioDeviceType.LR;
            } else {
                continue;
            }
            if (!devices.containsKey(type)) {
                devices.put(type, device);
            }
        }
        return devices;
    }
}
