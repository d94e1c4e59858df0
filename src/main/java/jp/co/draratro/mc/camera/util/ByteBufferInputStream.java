/*
 * Reads a ByteBuffer as a stream, from its position to its limit; the reads move the position.
 */
package jp.co.draratro.mc.camera.util;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream {
    private final ByteBuffer mBuffer;

    public ByteBufferInputStream(ByteBuffer buffer) {
        mBuffer = buffer;
    }

    @Override
    public int read() {
        return mBuffer.hasRemaining() ? mBuffer.get() & 0xff : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        if (!mBuffer.hasRemaining()) {
            return -1;
        }
        int count = Math.min(length, mBuffer.remaining());
        mBuffer.get(bytes, offset, count);
        return count;
    }

    @Override
    public int available() {
        return mBuffer.remaining();
    }
}
