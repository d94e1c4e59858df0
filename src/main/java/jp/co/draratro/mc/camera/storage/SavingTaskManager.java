/*
 * Stores taken media one after another on a thread of its own and tells each request's listener
 * the outcome. A recorded video is already written into its pending MediaStore item; storing it
 * makes the item visible. A picture is written into a new pending MediaStore image at its path on
 * its volume, then made visible, or into the item a calling app gave for it.
 */
package jp.co.draratro.mc.camera.storage;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.util.CamLog;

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

    public void storePhoto(final SavingRequest request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                RequestFactory.PhotoSavingRequestBuilder builder =
                        (RequestFactory.PhotoSavingRequestBuilder) request.requestBuilder;
                Context context = CameraApplication.getContext();
                String path = builder.getFilePath();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        path.substring(1, path.lastIndexOf(File.separator) + 1));
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, path.substring(path.lastIndexOf(File.separator) + 1));
                values.put(MediaStore.MediaColumns.MIME_TYPE, builder.getMimeType());
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri output = builder.getExtraOutput();
                Uri uri = output != null ? output : context.getContentResolver().insert(MediaStore.Images.Media.getContentUri(
                        StorageUtil.getVolume(builder.getStorageType(), context)), values);
                boolean isSuccess = false;
                if (uri != null) {
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        out.write(builder.getData());
                        isSuccess = true;
                    } catch (IOException | RuntimeException e) {
                        CamLog.e("Failed to write " + path, e);
                    }
                    if (isSuccess) {
                        StorageUtil.releasePending(uri);
                    } else if (output == null) {
                        context.getContentResolver().delete(uri, null, null);
                        uri = null;
                    }
                }
                request.listener.onStoreCompleted(request, uri, isSuccess);
            }
        });
    }
}
