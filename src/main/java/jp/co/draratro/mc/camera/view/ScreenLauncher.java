/*
 * Opens the screens the operation fragments offer: memory recall, camera settings and the lens
 * app. FragmentController implements it and hands it to the fragments.
 */
package jp.co.draratro.mc.camera.view;

public interface ScreenLauncher {
    void launchMemoryRecall();

    void launchCameraSettings();

    void launchGoogleLensActivity();
}
