/*
 * Performance marks along the camera's start and capture paths: a step is either a span (begin,
 * end, logged with its length) or a single transit point. Logged only when verbose logging is on.
 */
package jp.co.draratro.mc.camera.util;

import android.os.SystemClock;

public enum PerfLog {
    ADD_VIEW_SURFACE,
    AF_REQUEST,
    CAPTURE_REQUEST,
    FRAGMENT_ON_CREATE_VIEW,
    FRAGMENT_ON_DESTROY_VIEW,
    FRAGMENT_ON_PAUSE,
    FRAGMENT_ON_RESUME,
    FRAGMENT_ON_VIEW_CREATED,
    IMAGE_CAPTURED,
    NEW_SURFACE,
    ON_CHANGE_TO_READY,
    ON_CONFIGURED,
    ON_OPENED,
    ON_SHUTTER_PROGRESS_FINISH,
    ON_SHUTTER_PROGRESS_START,
    REPEATING_REQUEST,
    SET_REPEATING_BURST_REQUEST,
    START_PREVIEW,
    SURFACE_CHANGED,
    SURFACE_CREATED,
    SURFACE_DESTROYED;

    private long mBeginMillis;

    public void begin() {
        mBeginMillis = SystemClock.elapsedRealtime();
        if (CamLog.VERBOSE) {
            CamLog.v("[PERF] " + name() + " begin");
        }
    }

    public void end() {
        if (CamLog.VERBOSE) {
            CamLog.v("[PERF] " + name() + " end " + (SystemClock.elapsedRealtime() - mBeginMillis) + " ms");
        }
    }

    public void transit() {
        transit(SystemClock.elapsedRealtime());
    }

    /** A transit point that was passed at atMillis (elapsed realtime). */
    public void transit(long atMillis) {
        if (CamLog.VERBOSE) {
            CamLog.v("[PERF] " + name() + " at " + atMillis);
        }
    }
}
