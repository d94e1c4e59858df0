/*
 * Checks how StorageUtil tells internal storage from an SD card by file path, by MediaStore volume
 * name, and by file or content URI. The volumes are a primary emulated one and a removable card,
 * both mounted in temporary folders. Every call gets the test's own context, whose
 * getExternalFilesDirs puts the app's files directory on each mounted volume, as a device does and
 * the host does not.
 */
package jp.co.draratro.mc.camera.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import java.io.File;
import java.util.List;
import jp.co.draratro.mc.camera.storage.Storage.StorageType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilTest {
    /**
     * Holds both volume roots; JUnit deletes the folders after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Context device;
    private File internalDir;
    private File cardDir;

    @Before
    public void setUp() throws Exception {
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("emulated;0", tmp.newFolder("emulated"), "Internal",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // The card's file-system UUID is upper case, and its MediaStore volume name, checked
        // below, is the same text in lower case.
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("public:179,1", tmp.newFolder("ABCD-1234"), "SD card",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(false).setIsRemovable(true).setFsUuid("ABCD-1234").build());
        // the device's context gives the app one directory on each mounted volume
        device = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                List<StorageVolume> volumes = getSystemService(StorageManager.class).getStorageVolumes();
                File[] dirs = new File[volumes.size()];
                // Builds one directory per volume, in the order StorageManager lists them. Each is
                // created on disk so paths under it exist.
                for (int i = 0; i < dirs.length; i++) {
                    dirs[i] = new File(volumes.get(i).getDirectory(), "Android/data/" + getPackageName() + "/files");
                    dirs[i].mkdirs();
                }
                return dirs;
            }
        };
        // Index 0 is taken as internal and 1 as the card, matching the order the volumes were
        // added above.
        internalDir = device.getExternalFilesDirs(null)[0];
        cardDir = device.getExternalFilesDirs(null)[1];
    }

    @Test
    public void mapsThePrimaryVolumeToInternalAndAnotherToTheCardByPathAndVolumeName() {
        // With a null first argument, the type follows from the path alone: a file under the
        // card's directory is the card, and one under the primary's is internal.
        assertEquals(StorageType.INTERNAL, StorageUtil.getStorageType(null, internalDir + "/a.jpg", device));
        assertEquals(StorageType.EXTERNAL_CARD, StorageUtil.getStorageType(null, cardDir + "/a.jpg", device));
        assertEquals(internalDir.getPath(), StorageUtil.getPathFromType(StorageType.INTERNAL, device));
        assertEquals(cardDir.getPath(), StorageUtil.getPathFromType(StorageType.EXTERNAL_CARD, device));

        // The primary volume maps to MediaStore's primary volume name and the card to its
        // lower-case UUID. Both mappings also work in reverse.
        assertEquals(MediaStore.VOLUME_EXTERNAL_PRIMARY, StorageUtil.getVolume(StorageType.INTERNAL, device));
        assertEquals("abcd-1234", StorageUtil.getVolume(StorageType.EXTERNAL_CARD, device));
        assertEquals(StorageType.INTERNAL, StorageUtil.getVolumeType(MediaStore.VOLUME_EXTERNAL_PRIMARY, device));
        assertEquals(StorageType.EXTERNAL_CARD, StorageUtil.getVolumeType("abcd-1234", device));
    }

    @Test
    public void mapsFileAndMediaUrisToTheirVolume() {
        assertEquals(StorageType.EXTERNAL_CARD,
                StorageUtil.getOneShotStorageTypeFromUri(Uri.fromFile(new File(cardDir, "a.mp4")), device));
        assertEquals(StorageType.INTERNAL,
                StorageUtil.getOneShotStorageTypeFromUri(Uri.fromFile(new File(internalDir, "a.mp4")), device));
        // A content URI carries its volume name as a path segment. The appended 1 makes it an item
        // URI, and the volume segment alone decides the type.
        assertEquals(StorageType.EXTERNAL_CARD, StorageUtil.getOneShotStorageTypeFromUri(
                MediaStore.Video.Media.getContentUri("abcd-1234").buildUpon().appendPath("1").build(), device));
        assertEquals(StorageType.INTERNAL, StorageUtil.getOneShotStorageTypeFromUri(
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon().appendPath("1").build(), device));
    }
}
