/*
 * Stands in for the audio service's parameters on the host (Robolectric's ShadowAudioManager takes
 * "key=value;" pairs only): the platform also takes a last pair without its ';', as the USB
 * sub-display's "somc_selfie_accessary=..." comes. Registered in robolectric.properties.
 */
package jp.co.draratro.mc.camera.standin;

import android.media.AudioManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

@Implements(AudioManager.class)
public class AudioManagerStandIn extends ShadowAudioManager {
    @Implementation
    @Override
    protected void setParameters(String keyValuePairs) {
        super.setParameters(keyValuePairs.endsWith(";") ? keyValuePairs : keyValuePairs + ";");
    }
}
