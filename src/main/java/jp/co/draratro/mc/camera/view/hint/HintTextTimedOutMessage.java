/*
 * A hint text that goes away by itself after a while, one for each message type.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.R;

/**
 * Every instance reports the same fixed duration, so HintTextViewController schedules a cancel for
 * it on posting and clearToastContent drops it along with other timed hints.
 */
public class HintTextTimedOutMessage extends HintTextContent {
    /**
     * In milliseconds; being positive is what makes HintTextViewController post a delayed cancel
     * by tag. For example, a hint posted at time t goes at t+3000, unless it is posted again,
     * which removes the old timeout and starts a fresh 3000.
     */
    private static final int DURATION_MILLIS = 3000;

    public enum MessageType {
        BURST_IMAGES_ARE_SAVED_TO_INTERNAL_STORAGE,
        CANNOT_BURST_DUE_TO_SHUTTER_SPEED,
        CANNOT_FOCUS_MAGNIFICATION_DUE_TO_FOCUS_MODE,
        CANNOT_SNAPSHOT_DUE_TO_VIDEO_HDR,
        ENDURANCE_MODE_ACTIVATE,
        REMOCON_CUSTOM_AF_C,
        REMOCON_CUSTOM_AF_S,
        REMOCON_CUSTOM_MF,
        ZOOM_NOT_AVAILABLE,
        ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT,
        ZOOM_NOT_SUPPORTED_IN_FRONT,
        ZOOM_NOT_SUPPORTED_IN_THIS_MODE
    }

    private final MessageType mMessageType;

    public HintTextTimedOutMessage(MessageType messageType) {
        mMessageType = messageType;
    }

    public MessageType getMessageType() {
        return mMessageType;
    }

    @Override
    public String getMessageString() {
        // ZOOM_NOT_AVAILABLE has no case of its own and is served by the default branch, which
        // likewise catches any constant that lacks a case.
        switch (mMessageType) {
            case BURST_IMAGES_ARE_SAVED_TO_INTERNAL_STORAGE:
                return getString(R.string.hint_burst_images_saved_to_internal_storage_txt);
            case CANNOT_BURST_DUE_TO_SHUTTER_SPEED:
                return getString(R.string.hint_cannot_burst_due_to_shutter_speed_txt);
            case CANNOT_FOCUS_MAGNIFICATION_DUE_TO_FOCUS_MODE:
                return getString(R.string.hint_cannot_focus_magnification_due_to_focus_mode_txt);
            case CANNOT_SNAPSHOT_DUE_TO_VIDEO_HDR:
                return getString(R.string.hint_cannot_snapshot_due_to_video_hdr_txt);
            case ENDURANCE_MODE_ACTIVATE:
                return getString(R.string.hint_endurance_mode_activate_txt);
            case REMOCON_CUSTOM_AF_C:
                return getString(R.string.hint_remocon_custom_af_c_txt);
            case REMOCON_CUSTOM_AF_S:
                return getString(R.string.hint_remocon_custom_af_s_txt);
            case REMOCON_CUSTOM_MF:
                return getString(R.string.hint_remocon_custom_mf_txt);
            case ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT:
                return getString(R.string.hint_zoom_not_supported_in_bokeh_effect_txt);
            case ZOOM_NOT_SUPPORTED_IN_FRONT:
                return getString(R.string.hint_zoom_not_supported_in_front_txt);
            case ZOOM_NOT_SUPPORTED_IN_THIS_MODE:
                return getString(R.string.hint_zoom_not_supported_in_this_mode_txt);
            default:
                return getString(R.string.hint_zoom_not_available_txt);
        }
    }

    @Override
    public int getDurationMillis() {
        return DURATION_MILLIS;
    }

    /**
     * The tag joins the class name and the constant's name, for example
     * "HintTextTimedOutMessage.ZOOM_NOT_AVAILABLE". Messages of different types can therefore wait
     * in the controller's list together, while a repeat of one type replaces the earlier one, and
     * callers can cancel or test isHintTextDisplayed without holding an instance.
     */
    public static String createTag(MessageType messageType) {
        return HintTextTimedOutMessage.class.getSimpleName() + "." + messageType.name();
    }

    @Override
    public String getTag() {
        return createTag(mMessageType);
    }
}
