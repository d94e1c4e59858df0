/*
 * A self-timer countdown: how long it runs, the icon shown while it counts and the sound it starts
 * with (null for none). The self-timer drive modes are such countdowns.
 */
package jp.co.draratro.mc.camera.setting;

import jp.co.draratro.mc.camera.sound.SoundPlayer;

public interface SelfTimerInterface {
    int getCountDownIconId();

    int getDurationInMillisecond();

    SoundPlayer.Type getSoundType();
}
