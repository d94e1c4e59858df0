/*
 * The app's storage: which volume a file goes to, and who is told when a saving request is stored.
 */
package jp.co.draratro.mc.camera.storage;

public class Storage {

    /**
     * The volume kinds the app tells apart: the primary volume, any other volume, or none found.
     */
    public enum StorageType {
        INTERNAL,
        EXTERNAL_CARD,
        UNKNOWN
    }

    /**
     * Whether a volume can take new files.
     */
    public enum StorageState {
        AVAILABLE,
        FULL,
        READ_ONLY,
        REMOVED,
        UNAVAILABLE
    }

    /**
     * Given with a saving request to hear when its file has been stored.
     */
    public interface OnStoreCompletedListener {
    }
}
