/*
 * Executors for the app's background work: one thread each, named for the work, at the given
 * Android thread priority (the default priority when none is given).
 */
package jp.co.draratro.mc.camera.util;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static ExecutorService buildExecutor(String name) {
        return buildExecutor(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    public static ExecutorService buildExecutor(final String name, final int priority) {
        return Executors.newSingleThreadExecutor(task -> new Thread(() -> {
            Process.setThreadPriority(priority);
            task.run();
        }, name));
    }
}
