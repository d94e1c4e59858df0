/*
 * The limits of a recording: its file may take the free space of the storage it goes to, less a
 * reserve kept free; its length is not limited (0).
 */
package jp.co.draratro.mc.camera.util;

import android.content.res.Configuration;
import android.os.StatFs;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.storage.StorageUtil;

public class MaxVideoSize {
    static final long RESERVED_BYTES = 50L * 1024 * 1024;

    private final long mMaxFileSize;
    private final long mMaxDuration;

    MaxVideoSize(long maxFileSize, long maxDuration) {
        mMaxFileSize = maxFileSize;
        mMaxDuration = maxDuration;
    }

    /**
     * The configuration and profile are taken for the caller's form; no limit here depends on
     * them. A storage that is not writable, or whose free space can't be read, gives no size limit
     * (0), as the recording request reads it.
     */
    public static MaxVideoSize create(Configuration configuration, RecordingProfile profile,
            Storage storage, Storage.StorageType type) {
        long maxFileSize = 0;
        String path = StorageUtil.getPathFromType(type, CameraApplication.getContext());
        if (path != null && storage.getCurrentState(type).isWritable()) {
            StatFs statFs = new StorageUtil.GetStatFsTask(path).call();
            if (statFs != null) {
                maxFileSize = Math.max(1, statFs.getAvailableBytes() - RESERVED_BYTES);
            }
        }
        return new MaxVideoSize(maxFileSize, 0);
    }

    public long getMaxFileSize() {
        return mMaxFileSize;
    }

    public long getMaxDuration() {
        return mMaxDuration;
    }
}
