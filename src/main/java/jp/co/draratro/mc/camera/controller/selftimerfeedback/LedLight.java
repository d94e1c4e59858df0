/*
 * The light that blinks during a self-timer countdown.
 */
package jp.co.draratro.mc.camera.controller.selftimerfeedback;

public interface LedLight {
    void turnOn();

    void turnOff();
}
