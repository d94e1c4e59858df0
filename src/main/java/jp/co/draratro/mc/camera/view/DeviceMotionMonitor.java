/*
 * Works out whether the device is being moved by sampling the accelerometer every 20 ms on a
 * background handler thread, and tells registered listeners each time the moving state flips.
 * Sensor events reach SensorEventListenerImpl, which turns each sample into a squared acceleration
 * magnitude. MotionChecker then judges that value over a sliding window of the last 25 samples,
 * and the result goes to setMoving, which notifies listeners only on a change. The first listener
 * to register starts the sensor and removing the last one stops it. Stopping also resets the
 * window and forces the state to not moving, and release quits the worker thread.
 */
package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.draratro.mc.camera.util.BackgroundWorker;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceMotionMonitor {
    /**
     * The period is in microseconds; it sets the sensor rate and also sizes the judgment window in
     * MotionChecker.
     */
    private static final int SAMPLING_PERIOD_MICROS = 20 * 1000;
    private static final String THREAD_NAME = "MoveMon";

    private SensorManager mSensorManager;
    private boolean mIsMonitoring;
    private boolean mIsMoving;
    private final CopyOnWriteArrayList<MotionChangedListener> mMotionChangedListeners =
            new CopyOnWriteArrayList<>();
    /**
     * Kept as one instance so the same object can later be passed to unregisterListener.
     */
    private final SensorEventListenerImpl mSensorEventListener = new SensorEventListenerImpl(this);

    private final BackgroundWorker mWorker = new BackgroundWorker(THREAD_NAME);

    public DeviceMotionMonitor(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Pending callbacks are dropped before the thread quits; an InterruptedException from quit is
     * only logged and not rethrown.
     */
    public synchronized void release() {
        mWorker.getHandler().removeCallbacksAndMessages(null);
        try {
            mWorker.quit();
        } catch (InterruptedException e) {
            CamLog.e("Failed to quit background thread.", e);
        }
    }

    /**
     * addIfAbsent ignores duplicates. Because setMoving only fires on a change, a listener joining
     * while the device is already moving would never hear true, so it is told directly here.
     */
    public synchronized void registerListener(MotionChangedListener listener) {
        mMotionChangedListeners.addIfAbsent(listener);
        if (!mIsMonitoring) {
            startMonitoring();
        }

        if (mIsMoving) {
            listener.onMotionChanged(true);
        }
    }

    public synchronized void unregisterListener(MotionChangedListener listener) {
        mMotionChangedListeners.remove(listener);
        if (mMotionChangedListeners.isEmpty()) {
            stopMonitoring();
        }
    }

    /**
     * With no listeners this does nothing. mIsMonitoring becomes true only if an accelerometer
     * exists. Passing the worker's handler makes sensor callbacks, and so setMoving, run on that
     * thread.
     */
    public synchronized void startMonitoring() {
        if (mMotionChangedListeners.isEmpty()) {
            return;
        }

        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mIsMonitoring = (sensor != null);
            if (sensor != null) {
                mSensorManager.registerListener(mSensorEventListener, sensor, SAMPLING_PERIOD_MICROS,
                        0, mWorker.getHandler());
            }
        }
        // Replays the current moving state to every listener, for the same reason as in
        // registerListener.
        if (mIsMoving) {
            for (MotionChangedListener listener : mMotionChangedListeners) {
                listener.onMotionChanged(true);
            }
        }
    }

    /**
     * Clearing the checker keeps stale samples from affecting the next session. setMoving(false)
     * then tells any remaining listeners that movement ended.
     */
    public synchronized void stopMonitoring() {
        if (mSensorManager != null && mIsMonitoring) {
            mSensorManager.unregisterListener(mSensorEventListener);
            mSensorEventListener.clear();
            mIsMonitoring = false;
        }
        setMoving(false);
    }

    public synchronized boolean isMoving() {
        return mIsMoving;
    }

    /**
     * Synchronized because it is called from the sensor thread while the public methods run on the
     * caller's thread; listeners hear nothing when the state is unchanged.
     */
    private synchronized void setMoving(boolean moving) {
        boolean updated = (mIsMoving != moving);
        if (updated) {
            mIsMoving = moving;
            for (MotionChangedListener listener : mMotionChangedListeners) {
                if (moving) {
                    listener.onMotionChanged(true);
                } else {
                    listener.onMotionChanged(false);
                }
            }
        }
    }

    /**
     * Holds the monitor only through a weak reference, so a registered listener does not keep the
     * monitor reachable; events that arrive after it is gone are dropped.
     */
    private static class SensorEventListenerImpl implements SensorEventListener {
        private final WeakReference<DeviceMotionMonitor> mParentRef;
        private MotionChecker mChecker;

        SensorEventListenerImpl(DeviceMotionMonitor parent) {
            mParentRef = new WeakReference<>(parent);
            mChecker = new MotionChecker();
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (CamLog.VERBOSE) {
                CamLog.d("Get " + event.sensor.getName() + ": x=" + event.values[0] + ", y="
                        + event.values[1] + ", z=" + event.values[2]);
            }
            DeviceMotionMonitor monitor = mParentRef.get();
            if (monitor == null) {
                return;
            }

            // The square root is skipped, so the sum is compared against squared limits. For
            // example, values (0, 6, 8) give 0 + 36 + 64 = 100, which lies inside 80..120.
            float sum = (float) (
                Math.pow(event.values[0], 2)
                + Math.pow(event.values[1], 2)
                + Math.pow(event.values[2], 2));
            boolean moved = !mChecker.isStable(sum);
            if (CamLog.DEBUG && moved) {
                CamLog.d("Detect acceleration. sum=" + sum);
            }
            monitor.setMoving(moved);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        private void clear() {
            mChecker.clear();
        }
    }

    public interface MotionChangedListener {
        void onMotionChanged(boolean isMoving);
    }

    private static class MotionChecker {
        private static final float ACC_SUM_MIN_THRESHOLD = 80.0f;
        private static final float ACC_SUM_MAX_THRESHOLD = 120.0f;
        private static final int JUDGMENT_PERIOD_MILLIS = 500;
        /**
         * 500 * 1000 / 20000 = 25 samples, that is, the window covers 500 ms at the nominal rate.
         */
        private static final int MAX_NUMBER_OF_OBJECTS = JUDGMENT_PERIOD_MILLIS * 1000
                / SAMPLING_PERIOD_MICROS;
        private static final int ACCEPTABLE_NUMBER_OUTSIDE_THRESHOLDS = 0;
        private static final int ABOVE_THRESHOLD = 1;
        private static final int BELOW_THRESHOLD = 0;
        private Queue<Integer> mMotionDetectionQueue = new LinkedList<>();
        private int mDetectionCount;

        /**
         * Queues 1 for an out-of-range sample and 0 for an in-range one, and keeps mDetectionCount
         * equal to the number of 1s in the queue. Because the acceptable count is 0, a single
         * out-of-range sample marks the device as moving until 25 further samples have pushed it
         * out of the window.
         */
        private boolean isStable(float sum) {
            boolean isOutOfRange = isMoved(sum);
            if (isOutOfRange) {
                mMotionDetectionQueue.offer(ABOVE_THRESHOLD);
                mDetectionCount++;
            } else {
                mMotionDetectionQueue.offer(BELOW_THRESHOLD);
            }
            if (mMotionDetectionQueue.size() > MAX_NUMBER_OF_OBJECTS) {
                // poll returns the evicted 1 or 0, so subtracting it keeps the count in step with
                // the window.
                mDetectionCount -= mMotionDetectionQueue.poll();
            }

            return (mDetectionCount <= ACCEPTABLE_NUMBER_OUTSIDE_THRESHOLDS);
        }

        protected void clear() {
            mMotionDetectionQueue.clear();
            mDetectionCount = 0;
        }

        private boolean isMoved(float sum) {
            return sum < ACC_SUM_MIN_THRESHOLD || ACC_SUM_MAX_THRESHOLD < sum;
        }
    }
}
