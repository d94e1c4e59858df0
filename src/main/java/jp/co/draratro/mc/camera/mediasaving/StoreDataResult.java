/*
 * The outcome of storing one saving request: which request it was, whether it is the last file of
 * its saving group, how the storing ended, what kind of file it is, and where it went (its
 * content Uri, file path and MIME type; no Uri when it failed).
 */
package jp.co.draratro.mc.camera.mediasaving;

import android.net.Uri;

import jp.co.draratro.mc.camera.storage.SavingTaskManager;

public class StoreDataResult {
    private final int mRequestedId;
    private final boolean mIsFinalInSavingGroup;
    private final MediaSavingResult mMediaSavingResult;
    private final SavingTaskManager.SavedFileType mSavedFileType;
    private final Uri mUri;
    private final String mSavedFilePath;
    private final String mMimeType;

    public StoreDataResult(int requestedId, boolean isFinalInSavingGroup, MediaSavingResult mediaSavingResult,
            SavingTaskManager.SavedFileType savedFileType, Uri uri, String savedFilePath, String mimeType) {
        mRequestedId = requestedId;
        mIsFinalInSavingGroup = isFinalInSavingGroup;
        mMediaSavingResult = mediaSavingResult;
        mSavedFileType = savedFileType;
        mUri = uri;
        mSavedFilePath = savedFilePath;
        mMimeType = mimeType;
    }

    public int getRequestedId() {
        return mRequestedId;
    }

    public boolean isFinalInSavingGroup() {
        return mIsFinalInSavingGroup;
    }

    public MediaSavingResult getMediaSavingResult() {
        return mMediaSavingResult;
    }

    public int getResultCode() {
        return mMediaSavingResult.getCode();
    }

    public boolean isSuccess() {
        return mMediaSavingResult == MediaSavingResult.SUCCESS;
    }

    public SavingTaskManager.SavedFileType getSavedFileType() {
        return mSavedFileType;
    }

    /** A photo (during a recording too, or of a burst), not a video. */
    public boolean isPhotoSavingResult() {
        return mSavedFileType != SavingTaskManager.SavedFileType.VIDEO;
    }

    public Uri getUri() {
        return mUri;
    }

    public String getSavedFilePath() {
        return mSavedFilePath;
    }

    public String getMimeType() {
        return mMimeType;
    }
}
