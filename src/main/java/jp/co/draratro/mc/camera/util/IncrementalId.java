/*
 * Hands out ids counting up from 1, safe across threads.
 */
package jp.co.draratro.mc.camera.util;

import java.util.concurrent.atomic.AtomicInteger;

public class IncrementalId {
    private final AtomicInteger mLast = new AtomicInteger();

    public int getNext() {
        return mLast.incrementAndGet();
    }
}
