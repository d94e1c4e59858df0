/*
 * Stores taken media one after another on a thread of its own and tells each request's listener
 * the outcome. A recorded video is already written into its pending MediaStore item; storing it
 * makes the item visible.
 */
package jp.co.draratro.mc.camera.storage;

import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SavingTaskManager {

    /**
     * What a saved file is.
     */
    public enum SavedFileType {
        PHOTO,
        PHOTO_DURING_REC,
        BURST,
        VIDEO
    }

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public void storeVideo(final VideoSavingRequest request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                RequestFactory.VideoSavingRequestBuilder builder =
                        (RequestFactory.VideoSavingRequestBuilder) request.requestBuilder;
                Uri uri = builder.getExtraOutput();
                StorageUtil.releasePending(uri);
                request.listener.onStoreCompleted(request, uri, uri != null);
            }
        });
    }
}
