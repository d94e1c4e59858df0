/*
 * Keeps the most recent completed capture results, newest last, for the result checkers to read.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayDeque;
import java.util.Deque;

import jp.co.draratro.mc.camera.util.CamLog;

public class CaptureResultHolder {
    private static final int MAX_RESULTS = 8;

    private final Deque<TotalCaptureResult> mResults = new ArrayDeque<>();

    public synchronized void add(TotalCaptureResult result) {
        if (mResults.size() == MAX_RESULTS) {
            mResults.pollFirst();
        }
        mResults.addLast(result);
    }

    public synchronized void clear() {
        mResults.clear();
    }

    /** The newest result, or null. */
    public synchronized TotalCaptureResult getLatest() {
        return mResults.peekLast();
    }

    /** The value of the key in the newest result, or null when there is none. */
    public synchronized <T> T getLatest(CaptureResult.Key<T> key) {
        TotalCaptureResult latest = mResults.peekLast();
        return latest == null ? null : latest.get(key);
    }

    public synchronized void dumpLatest() {
        TotalCaptureResult latest = mResults.peekLast();
        if (latest != null) {
            CamLog.v("frame " + latest.getFrameNumber() + ": " + latest.getKeys());
        }
    }
}
