/*
 * Last state of a state machine: stops the result checkers, the recorder and the session, closes
 * the camera device and, once the device reports it closed (at once when none was opened), frees
 * the session's readers, tells the owner through the life cycle callback and quits the context's
 * threads. Every request that comes after is ignored.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStateCameraClosing extends DeviceState {
    private boolean mIsFinished = false;

    DeviceStateCameraClosing() {
        super("StateCameraClosing");
    }

    @Override
    public void entry(@NonNull DeviceStateContext context) {
        context.stopDeferredSurfaceTimeout();
        context.clearResultCheckersForCameraClose();
        context.releaseRecorder();
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();
        if (sessionInfo != null && sessionInfo.captureSession != null) {
            try {
                sessionInfo.captureSession.close();
            } catch (IllegalStateException e) {
                CamLog.w("CameraCaptureSession#close failed.", e);
            }
        }
        CameraDevice device = context.getCameraInfo().getCameraDevice();
        if (device == null) {
            finish(context);
            return;
        }
        device.close();
    }

    @Override
    public void handleOnCameraDeviceClosed(@NonNull DeviceStateContext context, Object... objects) {
        finish(context);
    }

    @Override
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... objects) {
        // already closing
    }

    @Override
    public void handleError(@NonNull DeviceStateContext context, Object... objects) {
        CamLog.w("ignored while closing: " + objects[0]);
    }

    private void finish(@NonNull DeviceStateContext context) {
        if (mIsFinished) {
            return;
        }
        mIsFinished = true;
        context.clearCaptureSessionInfo();
        context.clearSurfaceInfo();
        context.getCameraInfo().clearCameraDevice();
        context.getIDeviceStateMachineLifeCycle().onFinished(context.getCameraInfo().getSessionId());
        context.quitDeviceThread();
    }
}
