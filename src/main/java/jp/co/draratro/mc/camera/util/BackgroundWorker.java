/*
 * A named worker thread with a handler to post work to; quit lets the posted work finish and waits
 * for the thread to end.
 */
package jp.co.draratro.mc.camera.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundWorker {
    private final HandlerThread mThread;
    private final Handler mHandler;

    public BackgroundWorker(String name) {
        mThread = new HandlerThread(name);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void quit() throws InterruptedException {
        mThread.quitSafely();
        mThread.join();
    }
}
