/*
 * What the camera is doing (previewing, taking a picture, recording ...) as a per-camera status
 * value under the key "device_status".
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Wraps the camera's current activity so that EachCameraStatusPublisher can send it under the key
 * "device_status"; put one of these each time the activity changes, then call publish.
 */
public class DeviceStatus extends EnumValue<DeviceStatus.Value> implements EachCameraStatusValue {

    private static final String KEY = "device_status";
    private static int REQUIRED_PROVIDER_VERSION = 1;

    public enum Value {
        STILL_PREVIEW("still_preview"),
        PICTURE_TAKING("picture_taking"),
        VIDEO_PREVIEW("video_preview"),
        VIDEO_RECORDING("video_recording"),
        VIDEO_STREAMING("video_streaming"),
        PICTURE_TAKING_DURING_VIDEO_RECORDING("picture_taking_during_video_recording");

        private final String mStringExpression;
        Value(final String str) {
            mStringExpression = str;
        }
        /**
         * EnumValue.toString reaches this method, so PICTURE_TAKING is sent as "picture_taking",
         * the form the service reads.
         */
        public String toString() { return mStringExpression; }
    }

    public DeviceStatus(Value value) {
        super(value);
    }

    @Override
    public int minRequiredVersion() {
        // The publish method compares this to the service's version code; with 1, every service at
        // version 1 or higher receives the status.
        return REQUIRED_PROVIDER_VERSION;
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
