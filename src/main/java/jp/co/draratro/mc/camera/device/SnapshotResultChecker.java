/*
 * Follows the frames of one still capture or burst. Its requests carry their ShutterStateCallback
 * as tag; the checker follows the first such callback it sees and tells it: the shutter opened
 * (the first frame started), each frame taken (index from 1, and whether focus was locked, always
 * so for a capture taken as it stands), and the end once captureNum frames are in, or, for a burst,
 * when it is shut down first; a failed frame fails the capture. Nothing is told after the end.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;

public class SnapshotResultChecker extends CaptureResultCheckerBase {
    private final int mCaptureNum;
    private final boolean mIsTemplateCapture;
    private final boolean mIsBurst;
    private CaptureResultNotifier.ShutterStateCallback mCallback;
    private boolean mIsStarted;
    private boolean mIsFinished;
    private int mCount;
    private int mCaptureId;

    /**
     * @param isShowShutterProgressFrame the vendor's progress frames are shown; the frames
     *                                   themselves are told the same way.
     * @param isTemplateCapture          the frames are taken as they stand, with no focus lock.
     */
    public SnapshotResultChecker(Handler handler, int captureNum, boolean isShowShutterProgressFrame,
            boolean isTemplateCapture, boolean isBurst) {
        super(handler);
        mCaptureNum = captureNum;
        mIsTemplateCapture = isTemplateCapture;
        mIsBurst = isBurst;
    }

    /** The callback of this capture when the request carries it, else null. */
    private CaptureResultNotifier.ShutterStateCallback follow(CaptureRequest request) {
        Object tag = request == null ? null : request.getTag();
        if (mIsFinished || !(tag instanceof CaptureResultNotifier.ShutterStateCallback)) {
            return null;
        }
        if (mCallback == null) {
            mCallback = (CaptureResultNotifier.ShutterStateCallback) tag;
        }
        return tag == mCallback ? mCallback : null;
    }

    @Override
    public synchronized void checkOnStarted(CaptureRequest request) {
        final CaptureResultNotifier.ShutterStateCallback callback = follow(request);
        if (callback != null && !mIsStarted) {
            mIsStarted = true;
            post(callback::onShutterProcessStart);
        }
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        final CaptureResultNotifier.ShutterStateCallback callback = follow(request);
        final TotalCaptureResult result = holder.getLatest();
        if (callback == null || result == null) {
            return;
        }
        final int captureId = result.getSequenceId();
        final int index = ++mCount;
        mCaptureId = captureId;
        final boolean isLockSuccessful = mIsTemplateCapture || isFocused(holder);
        post(() -> callback.onShutterProcessing(captureId, index, isLockSuccessful, result));
        if (index >= mCaptureNum) {
            finish(callback);
        }
    }

    @Override
    public synchronized void checkOnFailed(CaptureRequest request, CaptureFailure failure) {
        final CaptureResultNotifier.ShutterStateCallback callback = follow(request);
        if (callback != null) {
            mIsFinished = true;
            final int captureId = failure.getSequenceId();
            post(() -> callback.onShutterProcessFail(captureId));
        }
    }

    /** Ends a burst before its last frame: the frames taken so far are all it has. */
    public synchronized void shutdown(CaptureResultNotifier.ShutterStateCallback callback) {
        if (!mIsFinished) {
            finish(callback);
        }
    }

    private void finish(final CaptureResultNotifier.ShutterStateCallback callback) {
        mIsFinished = true;
        final int captureId = mCaptureId;
        final int captureNum = mCount;
        post(() -> {
            callback.onShutterProcessFinish(captureId, captureNum);
            if (mIsBurst) {
                callback.onBurstShutterDone();
            }
        });
    }

    private static boolean isFocused(CaptureResultHolder holder) {
        Boolean locked = AutoFocusResultChecker.lockResult(holder);
        if (locked != null) {
            return locked;
        }
        Integer afState = holder.getLatest(CaptureResult.CONTROL_AF_STATE);
        return afState != null && afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED;
    }
}
