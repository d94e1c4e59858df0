/*
 * The values a capture request carries (the camera parameters as applied, the triggers of the
 * moment), kept apart from any camera device so that each request is built from a copy. The kind
 * handed to createCaptureRequest is either a camera2 template (TEMPLATE_PREVIEW, TEMPLATE_RECORD,
 * TEMPLATE_VIDEO_SNAPSHOT, the last also the kind of a burst's captures and the preview requests
 * between them) or one of the one-time requests the device states send:
 *   2     the preview requests that follow a single capture,
 *   16    auto focus start, 32 auto focus cancel,
 *   64    snapshot prepare (AE precapture), 128 its cancel,
 *   256   snapshot prepare with auto focus, 512 its cancel,
 *   1024  a single still capture.
 * The tag is the request's tag (the capture's shutter callback, a thumbnail listener), except a
 * request key: the kind is then registered under that key as its value (the vendor's snapshot
 * prepare flag).
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.draratro.mc.camera.util.CamLog;

public class CaptureRequestHolder {
    private static final int PREVIEW_AFTER_CAPTURE = 2;
    private static final int BURST = 4;
    private static final int AF_START = 16;
    private static final int AF_CANCEL = 32;
    private static final int PREPARE = 64;
    private static final int PREPARE_CANCEL = 128;
    private static final int PREPARE_AF = 256;
    private static final int PREPARE_AF_CANCEL = 512;
    private static final int STILL_CAPTURE = 1024;

    private final Map<CaptureRequest.Key<?>, Object> mValues;
    private CaptureRequest.Builder mPreparedStillBuilder;

    public CaptureRequestHolder() {
        mValues = new LinkedHashMap<>();
    }

    private CaptureRequestHolder(Map<CaptureRequest.Key<?>, Object> values) {
        mValues = new LinkedHashMap<>(values);
    }

    public synchronized <T> void set(CaptureRequest.Key<T> key, T value) {
        mValues.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(CaptureRequest.Key<T> key) {
        return (T) mValues.get(key);
    }

    /** A holder with the same values; array values (regions, ranges) are shared. */
    public synchronized CaptureRequestHolder copy() {
        return new CaptureRequestHolder(mValues);
    }

    /** A holder with the same values, metering regions copied, that later changes leave alone. */
    public synchronized CaptureRequestHolder deepCopy() {
        CaptureRequestHolder copy = new CaptureRequestHolder(mValues);
        for (Map.Entry<CaptureRequest.Key<?>, Object> entry : copy.mValues.entrySet()) {
            if (entry.getValue() instanceof MeteringRectangle[]) {
                entry.setValue(((MeteringRectangle[]) entry.getValue()).clone());
            }
        }
        return copy;
    }

    /**
     * Makes the still-capture builder ahead of the shutter, while the preview starts, so that the
     * capture itself only copies the values in. Without the vendor's snapshot prepare the capture
     * is built when it is asked for.
     */
    public synchronized void preparedCaptureRequestBuilder(CameraDevice device, boolean isAvailableSnapshotPrepare) {
        mPreparedStillBuilder = null;
        if (!isAvailableSnapshotPrepare || device == null) {
            return;
        }
        try {
            mPreparedStillBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
        } catch (CameraAccessException | IllegalStateException e) {
            CamLog.e("preparedCaptureRequestBuilder failed.", e);
        }
    }

    /** The request of this kind over the targets, or null when the device cannot build one. */
    @SuppressWarnings("unchecked")
    public synchronized CaptureRequest createCaptureRequest(CameraDevice device, Object tag, int kind,
                                                           Surface... targets) {
        if (device == null || targets == null) {
            return null;
        }
        try {
            CaptureRequest.Builder builder;
            if (kind == STILL_CAPTURE && mPreparedStillBuilder != null) {
                builder = mPreparedStillBuilder;
                mPreparedStillBuilder = null;
            } else {
                builder = device.createCaptureRequest(templateOf(kind));
            }
            for (Map.Entry<CaptureRequest.Key<?>, Object> entry : mValues.entrySet()) {
                builder.set((CaptureRequest.Key<Object>) entry.getKey(), entry.getValue());
            }
            setTriggers(builder, kind);
            if (tag instanceof CaptureRequest.Key) {
                builder.set((CaptureRequest.Key<Integer>) tag, kind);
            } else {
                builder.setTag(tag);
            }
            for (Surface target : targets) {
                if (target != null) {
                    builder.addTarget(target);
                }
            }
            return builder.build();
        } catch (CameraAccessException | IllegalStateException | IllegalArgumentException e) {
            CamLog.e("createCaptureRequest failed.", e);
            return null;
        }
    }

    private static int templateOf(int kind) {
        switch (kind) {
            case CameraDevice.TEMPLATE_PREVIEW:
            case CameraDevice.TEMPLATE_RECORD:
            case CameraDevice.TEMPLATE_VIDEO_SNAPSHOT:
                return kind;
            case STILL_CAPTURE:
                return CameraDevice.TEMPLATE_STILL_CAPTURE;
            default:
                return CameraDevice.TEMPLATE_PREVIEW;
        }
    }

    private static void setTriggers(CaptureRequest.Builder builder, int kind) {
        switch (kind) {
            case AF_START:
                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                break;
            case AF_CANCEL:
                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                break;
            case PREPARE:
                builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                break;
            case PREPARE_CANCEL:
                builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
                break;
            case PREPARE_AF:
                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                break;
            case PREPARE_AF_CANCEL:
                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
                break;
            case PREVIEW_AFTER_CAPTURE:
            case BURST:
            default:
                // no trigger: the template and the held values alone
                break;
        }
    }
}
