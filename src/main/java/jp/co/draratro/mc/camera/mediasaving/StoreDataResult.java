/*
 * The outcome of storing one saving request: which request it was, whether it is the last
 * file of its saving group, and, once stored, whether that worked, the content's uri, its MIME
 * type and the kind of file it is.
 */
package jp.co.draratro.mc.camera.mediasaving;

import android.net.Uri;

import jp.co.draratro.mc.camera.storage.SavingTaskManager;

public class StoreDataResult {
    private final int mRequestedId;
    private final boolean mIsFinalInSavingGroup;
    private final boolean mIsSuccess;
    private final Uri mUri;
    private final String mMimeType;
    private final SavingTaskManager.SavedFileType mSavedFileType;

    public StoreDataResult(int requestedId, boolean isFinalInSavingGroup) {
        this(requestedId, isFinalInSavingGroup, false, null, null, null);
    }

    public StoreDataResult(int requestedId, boolean isFinalInSavingGroup, boolean isSuccess,
            Uri uri, String mimeType, SavingTaskManager.SavedFileType savedFileType) {
        mRequestedId = requestedId;
        mIsFinalInSavingGroup = isFinalInSavingGroup;
        mIsSuccess = isSuccess;
        mUri = uri;
        mMimeType = mimeType;
        mSavedFileType = savedFileType;
    }

    public int getRequestedId() {
        return mRequestedId;
    }

    public boolean isFinalInSavingGroup() {
        return mIsFinalInSavingGroup;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public Uri getUri() {
        return mUri;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public SavingTaskManager.SavedFileType getSavedFileType() {
        return mSavedFileType;
    }
}
