/*
 * Logs the capture requests a session is sent, for debugging: every value of each request (FULL)
 * or only the values that changed since the request before (DIFF).
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jp.co.draratro.mc.camera.util.CamLog;

public class CaptureRequestDumper {
    public enum Type {
        FULL,
        DIFF
    }

    private final Type mType;
    private final CameraCaptureSession mSession;
    /**
     * Values from the previous update, keyed by key name in the request's key order. It starts
     * empty, so the first DIFF update reports every key.
     */
    private Map<String, String> mLast = new LinkedHashMap<>();
    /**
     * What dump logs. Each update clears and refills it, so it holds only the latest update's
     * entries.
     */
    private final Map<String, String> mChanged = new LinkedHashMap<>();

    public CaptureRequestDumper(Type type, CameraCaptureSession session) {
        mType = type;
        mSession = session;
    }

    /** Takes the request's values as the ones to dump next. */
    public synchronized void update(CaptureRequest request) {
        Map<String, String> values = new LinkedHashMap<>();
        for (CaptureRequest.Key<?> key : request.getKeys()) {
            Object value = request.get(key);
            // Arrays are rendered by content rather than by identity so that equal arrays give
            // equal strings and DIFF does not report them as changed. A null value becomes "null".
            values.put(key.getName(), value instanceof Object[] ? Arrays.deepToString((Object[]) value)
                    : value instanceof int[] ? Arrays.toString((int[]) value)
                    : value instanceof float[] ? Arrays.toString((float[]) value)
                    : value instanceof double[] ? Arrays.toString((double[]) value)
                    : value instanceof long[] ? Arrays.toString((long[]) value)
                    : value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value));
        }
        mChanged.clear();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // A key missing from the last request counts as changed, since get returns null. A key
            // the new request dropped is never reported.
            if (mType == Type.FULL || !Objects.equals(mLast.get(entry.getKey()), entry.getValue())) {
                mChanged.put(entry.getKey(), entry.getValue());
            }
        }
        // Replaced, not merged, so the next DIFF compares only against this request's keys.
        mLast = values;
    }

    public synchronized void dump() {
        // Logs nothing before the first update. Calling dump twice repeats the same entries.
        for (Map.Entry<String, String> entry : mChanged.entrySet()) {
            CamLog.d("[" + mSession.hashCode() + "] " + entry.getKey() + " = " + entry.getValue());
        }
    }
}
