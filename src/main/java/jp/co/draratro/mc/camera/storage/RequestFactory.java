/*
 * Builds the saving requests the capture side hands to storage.
 */
package jp.co.draratro.mc.camera.storage;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusVideo;

public class RequestFactory {

    /**
     * What a saving request is built from.
     */
    public static class RequestBuilder {
    }

    /**
     * A taken picture to store: its request id, status and kind (photo, photo during a recording,
     * a burst frame), whether it ends its saving group, its volume and path (under the volume, e.g.
     * "/DCIM/Camera/20240102_030405678.jpg"), its MIME type and its encoded bytes (JPEG or DNG).
     */
    public static class PhotoSavingRequestBuilder extends RequestBuilder {
        public final TakenStatusCommon mCommonStatus;
        private final int mRequestId;
        private final SavingTaskManager.SavedFileType mFileType;
        private final boolean mIsFinalInSavingGroup;
        private final Storage.StorageType mStorageType;
        private final String mFilePath;
        private final String mMimeType;
        private final byte[] mData;
        private Uri mExtraOutput;

        public PhotoSavingRequestBuilder(int requestId, TakenStatusCommon commonStatus,
                SavingTaskManager.SavedFileType fileType, boolean isFinalInSavingGroup,
                Storage.StorageType storageType, String filePath, String mimeType, byte[] data) {
            mRequestId = requestId;
            mCommonStatus = commonStatus;
            mFileType = fileType;
            mIsFinalInSavingGroup = isFinalInSavingGroup;
            mStorageType = storageType;
            mFilePath = filePath;
            mMimeType = mimeType;
            mData = data;
        }

        public int getRequestId() {
            return mRequestId;
        }

        public SavingTaskManager.SavedFileType getFileType() {
            return mFileType;
        }

        public boolean isFinalInSavingGroup() {
            return mIsFinalInSavingGroup;
        }

        public Storage.StorageType getStorageType() {
            return mStorageType;
        }

        public String getFilePath() {
            return mFilePath;
        }

        public String getMimeType() {
            return mMimeType;
        }

        public byte[] getData() {
            return mData;
        }

        /** Where the calling app asked for the picture, or null for a new MediaStore item at the path. */
        public Uri getExtraOutput() {
            return mExtraOutput;
        }

        public PhotoSavingRequestBuilder setExtraOutput(Uri extraOutput) {
            mExtraOutput = extraOutput;
            return this;
        }

        public SavingRequest build(Storage.OnStoreCompletedListener listener) {
            return new SavingRequest(mCommonStatus, this, listener);
        }
    }

    /**
     * A picture request named for its time in the camera folder, as a video is (extension e.g.
     * ".jpg" or ".dng").
     */
    public static PhotoSavingRequestBuilder createPhotoSavingRequestBuilder(int requestId,
            TakenStatusCommon commonStatus, SavingTaskManager.SavedFileType fileType, boolean isFinalInSavingGroup,
            Storage.StorageType storageType, long createdDate, String mimeType, String extension, byte[] data) {
        return new PhotoSavingRequestBuilder(requestId, commonStatus, fileType, isFinalInSavingGroup, storageType,
                new VideoPathBuilder().getVideoPath(extension, createdDate), mimeType, data);
    }

    /**
     * A video to record and then store: its request id, status, volume and path (under the
     * volume, e.g. "/DCIM/Camera/20240102_030405678.mp4"), and the MediaStore item it is written
     * into while it is recorded.
     */
    public static class VideoSavingRequestBuilder extends RequestBuilder {
        public final TakenStatusCommon mCommonStatus;
        public final TakenStatusVideo mVideoStatus;
        private final int mRequestId;
        private final Storage.StorageType mStorageType;
        private final String mFilePath;
        private final String mMimeType;
        private Uri mExtraOutput;

        public VideoSavingRequestBuilder(int requestId, TakenStatusCommon commonStatus,
                TakenStatusVideo videoStatus, Storage.StorageType storageType, String filePath,
                String mimeType) {
            mRequestId = requestId;
            mCommonStatus = commonStatus;
            mVideoStatus = videoStatus;
            mStorageType = storageType;
            mFilePath = filePath;
            mMimeType = mimeType;
        }

        public int getRequestId() {
            return mRequestId;
        }

        public TakenStatusVideo getVideo() {
            return mVideoStatus;
        }

        public Storage.StorageType getStorageType() {
            return mStorageType;
        }

        public String getFilePath() {
            return mFilePath;
        }

        public String getMimeType() {
            return mMimeType;
        }

        /**
         * The MediaStore item the recorder writes into, or null to write to the file path.
         */
        public Uri getExtraOutput() {
            return mExtraOutput;
        }

        /** Records into the item the calling app asked for. */
        public Uri setExtraOutput(Uri extraOutput) {
            mExtraOutput = extraOutput;
            return mExtraOutput;
        }

        /**
         * Adds the video's MediaStore item, pending until it is stored, at the file path on the
         * request's volume, and records into it.
         */
        public Uri createExtraOutput(Context context) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    mFilePath.substring(1, mFilePath.lastIndexOf(File.separator) + 1));
            values.put(MediaStore.MediaColumns.DISPLAY_NAME,
                    mFilePath.substring(mFilePath.lastIndexOf(File.separator) + 1));
            values.put(MediaStore.MediaColumns.MIME_TYPE, mMimeType);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            mExtraOutput = context.getContentResolver().insert(
                    MediaStore.Video.Media.getContentUri(StorageUtil.getVolume(mStorageType, context)),
                    values);
            return mExtraOutput;
        }

        public VideoSavingRequest build(Storage.OnStoreCompletedListener listener) {
            return new VideoSavingRequest(mCommonStatus, mVideoStatus, this, listener);
        }
    }

    /**
     * A video request named for its time: high-frame-rate video goes to its own folder through
     * HfrPathBuilder, other video to the camera folder through VideoPathBuilder.
     */
    public static VideoSavingRequestBuilder createVideoSavingRequestBuilder(int requestId,
            TakenStatusCommon commonStatus, TakenStatusVideo videoStatus,
            Storage.StorageType storageType, long createdDate, String mimeType, String extension) {
        String path = videoStatus.mIsHfr
                ? new HfrPathBuilder(extension).get(createdDate, storageType)
                : new VideoPathBuilder().getVideoPath(extension, createdDate);
        return new VideoSavingRequestBuilder(requestId, commonStatus, videoStatus, storageType, path,
                mimeType);
    }
}
