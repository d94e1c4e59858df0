/*
 * The app's storage: which volume a file goes to, the state each volume is in now, who is told
 * when a volume is ready, and who is told when a saving request is stored.
 */
package jp.co.draratro.mc.camera.storage;

import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.draratro.mc.camera.CameraApplication;

public class Storage {
    private final List<StorageReadyStateListener> mStorageReadyStateListeners = new CopyOnWriteArrayList<>();

    /**
     * The volume kinds the app tells apart: the primary volume, any other volume, or none found.
     */
    public enum StorageType {
        INTERNAL,
        EXTERNAL_CARD,
        UNKNOWN
    }

    /**
     * Given with a saving request to hear when its file has been stored.
     */
    public interface OnStoreCompletedListener {
        void onStoreCompleted(SavingRequest request, Uri uri, boolean isSuccess);
    }

    /**
     * Told when a file has been written to a volume, so that its free space can be read anew.
     */
    public interface StorageWriteNotifier {
        void onWritten(StorageType storageType);
    }

    /**
     * A volume's state: usable, full, read-only, taken out, damaged (its file system can't be
     * read) or otherwise unusable. Files can go to an available or full volume.
     */
    public enum StorageState {
        AVAILABLE,
        FULL,
        READ_ONLY,
        REMOVED,
        CORRUPT,
        UNAVAILABLE;

        public boolean isWritable() {
            return this == AVAILABLE || this == FULL;
        }
    }

    /** How far a volume has got in becoming ready. */
    public enum StorageReadyState {
        PREPARING,
        COMPLETED
    }

    public interface StorageReadyStateListener {
        void onStorageReadyStateChanged(StorageType type, StorageReadyState state);
    }

    public void addStorageReadyStateListener(StorageReadyStateListener listener) {
        mStorageReadyStateListeners.add(listener);
    }

    public void removeStorageReadyStateListener(StorageReadyStateListener listener) {
        mStorageReadyStateListeners.remove(listener);
    }

    /** The volume's state from its media state. */
    public StorageState getCurrentState(StorageType type) {
        String state = StorageUtil.getVolumeState(type, CameraApplication.getContext());
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return StorageState.AVAILABLE;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return StorageState.READ_ONLY;
        } else if (state == null || Environment.MEDIA_REMOVED.equals(state)) {
            return StorageState.REMOVED;
        } else if (Environment.MEDIA_UNMOUNTABLE.equals(state) || Environment.MEDIA_NOFS.equals(state)) {
            return StorageState.CORRUPT;
        }
        return StorageState.UNAVAILABLE;
    }

    /** Free space left on the volume, in kilobytes (1000 bytes); 0 when the volume isn't there. */
    public long getRemainStorage(StorageType type) {
        String path = StorageUtil.getPathFromType(type, CameraApplication.getContext());
        StatFs statFs = path == null ? null : new StorageUtil.GetStatFsTask(path).call();
        return statFs == null ? 0 : statFs.getAvailableBytes() / 1000;
    }
}
