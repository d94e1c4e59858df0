/*
 * Photo preview: the preview runs as the repeating request while the state focuses (an auto focus
 * lock, told when it locks or is cancelled) and takes still pictures.
 * A capture request is kept in the context and sent as a one-shot capture; the shutter's end and
 * the captured images go to the owner, and the camera status is back to the still preview once
 * the picture is taken.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

import java.util.List;

import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;

public class DeviceStatePhotoPreview extends DeviceStatePhotoBase {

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
        context.setSnapshotRequestInfo((SnapshotRequest) objects[0], false);
        doCapture(context);
    }

    /**
     * objects: capture id, number of frames taken, whether focus locked, the SnapshotRequest.
     */
    @Override
    public void handleOnExposureDone(@NonNull DeviceStateContext context, Object... objects) {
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
