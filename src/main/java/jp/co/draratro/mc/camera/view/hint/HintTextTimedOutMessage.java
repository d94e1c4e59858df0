/*
 * A hint text that goes away by itself after a while, one for each message type.
 */
package jp.co.draratro.mc.camera.view.hint;

public class HintTextTimedOutMessage extends HintTextContent {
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

    public static String createTag(MessageType messageType) {
        return HintTextTimedOutMessage.class.getSimpleName() + "." + messageType.name();
    }

    @Override
    public String getTag() {
        return createTag(mMessageType);
    }
}
