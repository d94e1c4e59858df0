/*
 * A watcher of one thing in the capture results (focus, exposure lock, crop region ...). The
 * session's capture callback hands every checker each stage of every capture; a checker looks at
 * what it watches and tells its callback on the checker's handler. Stages a checker does not
 * watch are passed by.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.view.Surface;

public abstract class CaptureResultCheckerBase {
    private final Handler mHandler;

    protected CaptureResultCheckerBase(Handler handler) {
        mHandler = handler;
    }

    /** Runs the notice on the checker's handler. */
    protected void post(Runnable notice) {
        mHandler.post(notice);
    }

    public void checkOnStarted(CaptureRequest request) {
    }

    public void checkOnPartial(CaptureRequest request, CaptureResult partialResult) {
    }

    public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
    }

    public void checkOnFailed(CaptureRequest request, CaptureFailure failure) {
    }

    public void checkOnBufferLost(CaptureRequest request, Surface target, long frameNumber) {
    }
}
