/*
 * The app was launched, or handed the camera over to an app chosen on the mode dial. CameraApp has
 * no launch message: the launch is reported through the launch trigger and mode in IddContext,
 * which the events that follow carry, so send() has nothing of its own to hand over.
 */
package jp.co.draratro.mc.camera.idd.event

class IddLaunchEvent {
    fun send() {
    }
}
