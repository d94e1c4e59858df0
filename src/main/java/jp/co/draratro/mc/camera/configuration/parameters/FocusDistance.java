/*
 * The manual focus distance, in diopters as camera2 takes it (0 is infinity, the camera's
 * minimum focus distance the nearest). The MF slider has a fixed number of steps from infinity
 * (step 0) to the nearest distance.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public final class FocusDistance {
    private static final int STEP_SIZE = 100;

    private FocusDistance() {
    }

    public static int getStepSize() {
        return STEP_SIZE;
    }

    public static Float getDefaultValue() {
        return 0f;
    }

    /** The distance at a step of the slider, steps beyond either end taken as that end. */
    public static float calculateFocusDistance(CameraId cameraId, float step) {
        float clamped = Math.max(0f, Math.min(STEP_SIZE, step));
        return PlatformCapability.getMinimumFocusDistance(cameraId) * clamped / STEP_SIZE;
    }
}
