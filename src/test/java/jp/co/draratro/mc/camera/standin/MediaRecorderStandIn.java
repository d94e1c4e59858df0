/*
 * Stands in for the platform's video encoder behind MediaRecorder on the host (Robolectric), whose
 * recorder writes nothing: while recording, it writes the stream of encoded data (a chunk each
 * frame time, its bytes counting up) into the output the recorder was given. Registered in
 * robolectric.properties, for the tests and the Start class.
 */
package jp.co.draratro.mc.camera.standin;

import android.media.MediaRecorder;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class MediaRecorderStandIn extends ShadowMediaRecorder {
    private static final int CHUNK_BYTES = 4096;
    private static final long FRAME_MS = 33;
    private volatile Thread mEncoder;

    @Override
    @Implementation
    protected void start() {
        super.start();
        FileOutputStream out = new FileOutputStream(getOutputFileDescriptor());
        mEncoder = new Thread(() -> {
            byte[] chunk = new byte[CHUNK_BYTES];
            try {
                for (int n = 0; mEncoder == Thread.currentThread(); n++) {
                    for (int i = 0; i < chunk.length; i++) chunk[i] = (byte) (n + i);
                    out.write(chunk);
                    Thread.sleep(FRAME_MS);
                }
            } catch (IOException | InterruptedException e) {
                // the output was closed, or the recording stopped
            }
        }, "MediaRecorderStandIn");
        mEncoder.start();
    }

    @Override
    @Implementation
    protected void stop() {
        Thread encoder = mEncoder;
        mEncoder = null;
        if (encoder != null) {
            encoder.interrupt();
            try {
                encoder.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        super.stop();
    }
}
