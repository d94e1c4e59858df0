/*
 * The frame rate ranges the device states ask auto exposure for: a video's range (held at the
 * capture rate, or down to half of it in the dark with auto frame rate on), the range of a bokeh
 * burst's preview, and whether a rate needs a high-speed session.
 */
package jp.co.draratro.mc.camera.device;

import android.util.Range;

import jp.co.draratro.mc.camera.util.FpsUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public final class FpsProvider {
    private static final int BOKEH_MAX_FPS = 30;

    private FpsProvider() {
    }

    /** [fps, fps], or [fps / 2, fps] when the rate may drop in the dark (isExtendFps). */
    public static Range<Integer> getFpsRangeForVideoRecording(int fps, boolean isExtendFps) {
        return new Range<>(isExtendFps ? fps / 2 : fps, fps);
    }

    /**
     * {lower, upper} of the camera's widest auto exposure range that stays within 30 fps (bokeh
     * computes on each preview frame); {30, 30} when it lists none.
     */
    public static int[] getFpsRangeForBokeh(CameraInfo.CameraId cameraId) {
        Range<Integer> best = null;
        for (Range<Integer> range : PlatformCapability.getCameraCapability(cameraId).AE_TARGET_FPS_RANGES.get()) {
            if (range.getUpper() > BOKEH_MAX_FPS) {
                continue;
            }
            if (best == null || range.getUpper() > best.getUpper()
                    || (range.getUpper().equals(best.getUpper()) && range.getLower() < best.getLower())) {
                best = range;
            }
        }
        return best == null ? new int[] {BOKEH_MAX_FPS, BOKEH_MAX_FPS} : new int[] {best.getLower(), best.getUpper()};
    }

    /** Rates of 120 fps and more are recorded in a constrained high-speed session. */
    public static boolean isHighSpeedFps(int fps) {
        return FpsUtil.INSTANCE.isHighSpeedFps(fps);
    }
}
