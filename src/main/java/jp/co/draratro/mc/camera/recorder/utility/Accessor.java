/*
 * Access to the platform pieces a recorder is made of: the MediaRecorder and the content resolver
 * that opens the file the video is written to.
 */
package jp.co.draratro.mc.camera.recorder.utility;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public class Accessor {
    private final Context mContext;

    public Accessor(Context context) {
        mContext = context.getApplicationContext();
    }

    public MediaRecorder createMediaRecorder() {
        return new MediaRecorder(mContext);
    }

    /**
     * Opens the output for writing: a content Uri through its provider, a file Uri directly.
     */
    public ParcelFileDescriptor openOutput(Uri uri) throws FileNotFoundException {
        return mContext.getContentResolver().openFileDescriptor(uri, "rw");
    }
}
