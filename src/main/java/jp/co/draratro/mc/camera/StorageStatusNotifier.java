/*
 * Tells its listener the state and free space of the storage the app saves to, when the listener
 * registers and again each time a volume is mounted, removed or taken out. A storage with less
 * free space than one photo or a few seconds of video needs counts as FULL. The listener also
 * learns whether the other storage could take the files instead, and whether burst shooting is on.
 */
package jp.co.draratro.mc.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.StatFs;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.storage.StorageUtil;

public class StorageStatusNotifier {
    /** Below this many free bytes a storage is full. */
    static final long FULL_THRESHOLD_BYTES = 50L * 1024 * 1024;

    public interface StorageStateListener {
        void onStorageStateChanged(Storage.StorageType storageType, Storage.StorageState storageState,
                boolean isChangeable, boolean isBurstMode);

        /** The free space, in kilobytes as Storage.getRemainStorage gives it. */
        void onStorageSizeChanged(Storage.StorageType storageType, long storageSize);

        void onRecordingFileSizeChanged(long recordedSize);
    }

    private final Context mContext;
    private final Storage mStorage;
    private StorageStateListener mListener;

    private final BroadcastReceiver mMediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyCurrentState();
        }
    };

    public StorageStatusNotifier(Context context, Storage storage) {
        mContext = context;
        mStorage = storage;
    }

    public void registerStorageStateListener(StorageStateListener listener) {
        if (mListener == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_REMOVED);
            filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            filter.addAction(Intent.ACTION_MEDIA_EJECT);
            filter.addDataScheme("file");
            mContext.registerReceiver(mMediaReceiver, filter, Context.RECEIVER_EXPORTED);
        }
        mListener = listener;
        notifyCurrentState();
    }

    /** Stops listening; the registered listener hears nothing more. */
    public void unregisterSystemEventListener() {
        if (mListener != null) {
            mContext.unregisterReceiver(mMediaReceiver);
            mListener = null;
        }
    }

    private void notifyCurrentState() {
        StorageStateListener listener = mListener;
        if (listener == null) {
            return;
        }
        CameraProSetting setting = CameraProSetting.getInstance();
        Storage.StorageType type = setting.get(CommonSettings.SAVE_DESTINATION).getType();
        Storage.StorageType other = type == Storage.StorageType.INTERNAL
                ? Storage.StorageType.EXTERNAL_CARD : Storage.StorageType.INTERNAL;
        long freeBytes = getFreeBytes(type);
        listener.onStorageStateChanged(type, getState(type, freeBytes),
                getState(other, getFreeBytes(other)) == Storage.StorageState.AVAILABLE,
                setting.get(CameraSettings.DRIVE_MODE).isBurstMode());
        if (freeBytes >= 0) {
            listener.onStorageSizeChanged(type, freeBytes / 1000);
        }
    }

    private Storage.StorageState getState(Storage.StorageType type, long freeBytes) {
        Storage.StorageState state = mStorage.getCurrentState(type);
        if (state == Storage.StorageState.AVAILABLE && freeBytes >= 0 && freeBytes < FULL_THRESHOLD_BYTES) {
            return Storage.StorageState.FULL;
        }
        return state;
    }

    /** The free bytes of the storage, or -1 when it has no directory for the app. */
    private long getFreeBytes(Storage.StorageType type) {
        String path = StorageUtil.getPathFromType(type, mContext);
        if (path == null) {
            return -1;
        }
        StatFs statFs = new StorageUtil.GetStatFsTask(path).call();
        return statFs != null ? statFs.getAvailableBytes() : -1;
    }
}
