/*
 * Follows a custom white balance measurement: while auto white balance searches it is measuring,
 * once it converges (or locks) the measurement is done with the colour gains it reached (R, G, B
 * x1000), the colour temperature and tint the camera reports, for the custom preset chosen for the
 * camera; a camera that stops white balance fails it. Each change of status is told.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.RggbChannelVector;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;

public class WbStatusResultChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.WbStateChangedCallback mCallback;
    private CaptureResultNotifier.WbCustomStatus mLastStatus;

    public WbStatusResultChecker(Handler handler, CaptureResultNotifier.WbStateChangedCallback callback,
            CameraInfo.CameraId cameraId) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        Integer awbState = holder.getLatest(CaptureResult.CONTROL_AWB_STATE);
        if (awbState == null) {
            return;
        }
        final CaptureResultNotifier.WbCustomStatus status;
        if (awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED || awbState == CaptureResult.CONTROL_AWB_STATE_LOCKED) {
            status = CaptureResultNotifier.WbCustomStatus.CONVERGED;
        } else if (awbState == CaptureResult.CONTROL_AWB_STATE_SEARCHING) {
            status = CaptureResultNotifier.WbCustomStatus.MEASURING;
        } else {
            status = CaptureResultNotifier.WbCustomStatus.FAILED;
        }
        if (status == mLastStatus) {
            return;
        }
        mLastStatus = status;
        RggbChannelVector gains = holder.getLatest(CaptureResult.COLOR_CORRECTION_GAINS);
        final int[] rgbGain = gains == null ? null : new int[] {Math.round(gains.getRed() * 1000),
                Math.round((gains.getGreenEven() + gains.getGreenOdd()) * 500), Math.round(gains.getBlue() * 1000)};
        Float temperature = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_AWB_COLOR_TEMPERATURE);
        Float tint = holder.getLatest(SomcCaptureResultKeys.SONYMOBILE_CONTROL_AWB_TINT);
        final CaptureResultNotifier.WbCustomStatusResult result = new CaptureResultNotifier.WbCustomStatusResult(status,
                rgbGain, temperature == null ? 0f : temperature, tint == null ? 0f : tint,
                CameraProSetting.getInstance().get(CameraSettings.WHITE_BALANCE).getValue());
        post(() -> mCallback.onStatusChanged(result));
    }
}
