/*
 * Photo preview: the preview runs as the repeating request while the state focuses (an auto focus
 * lock, told when it locks or is cancelled) and takes still pictures.
 * A capture request is kept in the context and sent as a one-shot capture; the shutter's end and
 * the captured images go to the owner, and the camera status is back to the still preview once
 * the picture is taken. A burst waits for focus to settle, then runs as a repeating burst until
 * its cancel: the preview takes the burst's place, and once a preview frame comes in again the
 * burst is over. A cancel with no burst aborts the captures in progress and the focus lock.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

import java.util.Deque;
import java.util.List;

import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;

public class DeviceStatePhotoPreview extends DeviceStatePhotoBase {
    /** The burst asked for, until it is over; null when none. */
    private SnapshotRequest mBurst;
    /** The burst's frames are being taken (its focus has settled). */
    private boolean mIsBurstCapturing;
    /** The burst's end of exposure (capture id, frames taken, focus locked), told once it is over. */
    private Object[] mBurstExposure;

    DeviceStatePhotoPreview() {
        super("StatePhotoPreview");
    }

    @Override
    public void entry(@NonNull DeviceStateContext context) {
        context.setPreviewResultChecker();
        repeatingRequest(context);
    }

    /**
     * objects[0]: the SnapshotRequest (then whether RAW is kept and the template, which the video
     * states read).
     */
    @Override
    public void handleCapture(@NonNull DeviceStateContext context, Object... objects) {
        SnapshotRequest request = (SnapshotRequest) objects[0];
        context.setSnapshotRequestInfo(request, false);
        if (request.fileType == SavingTaskManager.SavedFileType.BURST) {
            mBurst = request;
            mBurstExposure = null;
            context.setPrepareBurstStateChecker();
            return;
        }
        doCapture(context);
    }

    /**
     * objects[0]: whether focus settled for the burst (false: it was cancelled before).
     */
    @Override
    public void handleOnPrepareBurstDone(@NonNull DeviceStateContext context, Object... objects) {
        context.removePrepareBurstStateChecker();
        if (mBurst == null) {
            return;
        }
        if ((boolean) objects[0]) {
            mIsBurstCapturing = true;
            doCapture(context);
        } else {
            handleOnBurstCaptureDone(context, false);
        }
    }

    /**
     * The burst is cancelled (the shutter's release); with no burst, a capture's preparation (a
     * capture already taken goes on).
     */
    @Override
    public void handleCancelCapture(@NonNull DeviceStateContext context, Object... objects) {
        if (mBurst == null) {
            if (!context.getCaptureProcessQueue().isEmpty()) {
                return;
            }
            cancelAutoFocus(context);
            context.cancelCaptureRequest();
        } else if (mIsBurstCapturing) {
            stopBurst(context);
        } else {
            context.removePrepareBurstStateChecker();
            context.setCancelBurstStateChecker(false);
        }
    }

    /**
     * The preview takes the repeating burst's place, and the burst's frames end with those taken.
     */
    private void stopBurst(@NonNull DeviceStateContext context) {
        mIsBurstCapturing = false;
        repeatingRequest(context);
        context.runOnDeviceThread(() -> {
            Deque<DeviceStateContext.CaptureProcessAdapter> queue = context.getCaptureProcessQueue();
            if (!queue.isEmpty()) {
                queue.getLast().shutdown();
            }
        });
        context.setCancelBurstStateChecker(true);
    }

    /**
     * The burst is over: the owner hears its end of exposure.
     */
    @Override
    public void handleOnBurstCaptureDone(@NonNull DeviceStateContext context, Object... objects) {
        context.removeCancelBurstStateChecker();
        context.removePrepareBurstStateChecker();
        SnapshotRequest burst = mBurst;
        Object[] exposure = mBurstExposure != null ? mBurstExposure : new Object[]{0, 0, false};
        mBurst = null;
        mIsBurstCapturing = false;
        if (burst != null) {
            context.getCameraDeviceHandlerCallback().onShutterDone((int) exposure[0], (int) exposure[1],
                    (boolean) exposure[2], burst);
        }
    }

    /**
     * objects: capture id, number of frames taken, whether focus locked, the SnapshotRequest.
     * A burst's is kept until the burst is over; a burst that ends by itself stops as a cancelled one.
     */
    @Override
    public void handleOnExposureDone(@NonNull DeviceStateContext context, Object... objects) {
        if (objects[3] == mBurst) {
            mBurstExposure = objects;
            if (mIsBurstCapturing) {
                stopBurst(context);
            }
            return;
        }
        context.getCameraDeviceHandlerCallback().onShutterDone((int) objects[0], (int) objects[1],
                (boolean) objects[2], (SnapshotRequest) objects[3]);
    }

    @Override
    public void handleOnShutterProcessFail(@NonNull DeviceStateContext context, Object... objects) {
        context.getCameraDeviceHandlerCallback().onSnapshotRequestFailed();
    }

    /**
     * objects[0]: the images (CameraDeviceHandler.ImageDataInfo); objects[1]: the SnapshotRequest.
     */
    @Override
    public void handleOnTakePictureDone(@NonNull DeviceStateContext context, Object... objects) {
        context.getCameraDeviceHandlerCallback().onCaptureDone(context.getCameraInfo().getSessionId(),
                (List) objects[0], (SnapshotRequest) objects[1]);
        new EachCameraStatusPublisher(context.getApplicationContext(), context.getCameraInfo().getCameraId())
                .put(new DeviceStatus(DeviceStatus.Value.STILL_PREVIEW))
                .publish();
    }

    @Override
    public void handleRequestAutoFocus(@NonNull DeviceStateContext context, Object... objects) {
        requestAutoFocus(context);
    }

    @Override
    public void handleCancelAutoFocus(@NonNull DeviceStateContext context, Object... objects) {
        cancelAutoFocus(context);
    }

    /**
     * objects: the lock's number and whether focus locked.
     */
    @Override
    public void handleOnAutoFocusDone(@NonNull DeviceStateContext context, Object... objects) {
        context.removeAutoFocusChecker();
        context.removeFocusRegionChecker();
        context.getCameraDeviceHandlerCallback().onAutoFocusDone((int) objects[0], (boolean) objects[1]);
    }

    @Override
    public void handleOnAutoFocusCanceled(@NonNull DeviceStateContext context, Object... objects) {
        context.removeAutoFocusChecker();
        context.removeFocusRegionChecker();
        context.getCameraDeviceHandlerCallback().onAutoFocusCanceled();
    }

    @Override
    public void handleStartObjectTracking(@NonNull DeviceStateContext context, Object... objects) {
        startObjectTracking(context, objects);
    }

    @Override
    public void handleStopObjectTracking(@NonNull DeviceStateContext context, Object... objects) {
        stopObjectTracking(context, objects);
    }

    @Override
    public void handleStopPreview(@NonNull DeviceStateContext context, Object... objects) {
        stopRepeating(context);
    }
}
