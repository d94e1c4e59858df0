/*
 * The camera's sounds. Only the kinds of sound are here yet: the self-timer counts down with a
 * tick each second, or with the faster tick of its last seconds.
 */
package jp.co.draratro.mc.camera.sound;

public class SoundPlayer {
    public enum Type {
        SELF_TIMER_1SEC,
        SELF_TIMER_3SEC
    }
}
