/*
 * Video preview: the preview runs as the repeating request until a recording is asked for, which
 * hands the recording's arguments to DeviceStateVideoStartRecording.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

public class DeviceStateVideoPreview extends DeviceStateVideoBase {
    /**
     * Whether entry sends the preview request again: true when the session's repeating request is
     * not the preview (a new session, or one that was recording).
     */
    private final boolean mNeedRestartPreview;

    DeviceStateVideoPreview(boolean needRestartPreview) {
        super("StateVideoPreview");
        mNeedRestartPreview = needRestartPreview;
    }

    @Override
    public void entry(@NonNull DeviceStateContext context) {
        context.setPreviewResultChecker();
        if (mNeedRestartPreview) {
            repeatingRequest(context);
        }
    }

    /**
     * objects: the saving request builder, mic enable, the profile, the storage write notifier,
     * the recorder accessor, ultra low power; see DeviceStateVideoStartRecording.
     */
    @Override
    public void handleStartRecording(@NonNull DeviceStateContext context, Object... objects) {
        setNextState(new DeviceStateVideoStartRecording(true, objects));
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
    public void handleChangeSelectedFace(@NonNull DeviceStateContext context, Object... objects) {
        changeSelectedFace(context, objects);
    }

    @Override
    public void handleStopPreview(@NonNull DeviceStateContext context, Object... objects) {
        stopRepeating(context);
    }
}
