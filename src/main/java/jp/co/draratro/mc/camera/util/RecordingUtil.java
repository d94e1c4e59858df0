/*
 * Recording helpers: whether the microphone is taken by another recording at the moment.
 */
package jp.co.draratro.mc.camera.util;

import android.content.Context;
import android.media.AudioManager;

public final class RecordingUtil {
    private RecordingUtil() {
    }

    /**
     * True while the audio policy has an active recording on the microphone, in which case the
     * video is recorded without sound.
     */
    public static boolean isAudioPolicyActive(Context context) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        return !audioManager.getActiveRecordingConfigurations().isEmpty();
    }
}
