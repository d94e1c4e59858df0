/*
 * Counts the frames a video stream drops: it keeps the sensor timestamps of the last seconds of
 * frames at the expected rate, and dump logs how many frames came and how many went missing
 * (a gap of more than one and a half frame periods lost the frames that would have filled it).
 */
package jp.co.draratro.mc.camera.device;

import java.util.ArrayDeque;
import java.util.Deque;

import jp.co.draratro.mc.camera.util.CamLog;

public class FramedropProfiler {
    private final long mFramePeriodNs;
    private final int mMaxFrames;
    private final Deque<Long> mTimestamps = new ArrayDeque<>();

    /**
     * @param fps     the rate the stream should run at.
     * @param seconds how many seconds of frames are kept.
     */
    public FramedropProfiler(int fps, int seconds) {
        mFramePeriodNs = 1_000_000_000L / Math.max(fps, 1);
        mMaxFrames = Math.max(fps, 1) * seconds;
    }

    /** One frame's sensor timestamp in ns; a null one is not counted. */
    public synchronized void add(Long timestamp) {
        if (timestamp == null) {
            return;
        }
        if (mTimestamps.size() == mMaxFrames) {
            mTimestamps.pollFirst();
        }
        mTimestamps.addLast(timestamp);
    }

    /** Frames missing between the kept timestamps. */
    public synchronized int getDroppedFrameCount() {
        int dropped = 0;
        Long previous = null;
        for (Long timestamp : mTimestamps) {
            if (previous != null && (timestamp - previous) * 2 > mFramePeriodNs * 3) {
                dropped += (int) Math.round((double) (timestamp - previous) / mFramePeriodNs) - 1;
            }
            previous = timestamp;
        }
        return dropped;
    }

    public synchronized void dump() {
        CamLog.i("Framedrop: " + getDroppedFrameCount() + " dropped in " + mTimestamps.size() + " frames.");
    }
}
