/*
 * Watches how the camera is held (camera2's lens pose, a rotation quaternion x, y, z, w) and tells
 * each change of its pitch and roll, in whole degrees.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

public class PoseRotationResultChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.PoseRotationCallback mCallback;
    /**
     * NaN never equals any value, including itself, so the first pose read always gets past the
     * check below.
     */
    private float mLastPitch = Float.NaN;
    private float mLastRoll = Float.NaN;

    public PoseRotationResultChecker(Handler handler, CaptureResultNotifier.PoseRotationCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        float[] q = holder.getLatest(CaptureResult.LENS_POSE_ROTATION);
        if (q == null || q.length < 4) {
            return;
        }
        float x = q[0];
        float y = q[1];
        float z = q[2];
        float w = q[3];
        // Pitch is asin(2(wx − yz)). The argument is clamped to [−1, 1] because float rounding can
        // push it just outside that range, where asin gives NaN. For the identity quaternion (0,
        // 0, 0, 1), the pitch is 0.
        final float pitch = Math.round(Math.toDegrees(Math.asin(Math.max(-1f, Math.min(1f, 2f * (w * x - y * z))))));
        // Roll is atan2(2(wz + xy), 1 − 2(x² + z²)). For example, with x = y = 0 and z = w ≈
        // 0.7071, this is atan2(1, 0), which gives 90 degrees.
        final float roll = Math.round(Math.toDegrees(Math.atan2(2f * (w * z + x * y), 1f - 2f * (x * x + z * z))));
        // The comparison uses whole degrees, so jitter that does not change the rounded value is
        // not told.
        if (pitch == mLastPitch && roll == mLastRoll) {
            return;
        }
        mLastPitch = pitch;
        mLastRoll = roll;
        post(() -> mCallback.onPoseRotationChanged(new CaptureResultNotifier.PoseRotationResult(pitch, roll)));
    }
}
