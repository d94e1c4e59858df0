/*
 * Maps Android storage volumes to the app's StorageType values (primary becomes INTERNAL, any
 * other volume becomes EXTERNAL_CARD) and translates between those types, file paths, URIs, volume
 * UUIDs and MediaStore volume names. Most lookups walk the app's per-volume directories from
 * getExternalFilesDirs and ask StorageManager which volume each directory lives on, so only
 * volumes that currently expose such a directory can ever be matched. The file also probes write
 * access by creating a temporary file, queries, renames and deletes MediaStore rows, clears the
 * pending flag on saved items, and wraps StatFs creation in a Callable for running off the
 * caller's thread.
 */
package jp.co.draratro.mc.camera.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.mediasaving.updator.CrQueryParameter;
import jp.co.draratro.mc.camera.storage.Storage.StorageType;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.contentsview.PhotoStackQueryHelper;

/**
 * Common storage access utilities.
 */
public class StorageUtil {

    public static final String TAG = "StorageUtil";

    private static final String DUMMY_FILE_MIME_TYPE = "image/jpeg";
    private static final String DUMMY_FILE_NAME = "sdcard_write_test.jpg";

    /**
     * Shared mutable list returned as-is by getMountableStorageTypes, so a caller that modifies it
     * changes the result for every later caller; the static block fills it with the external card
     * first, then internal.
     */
    private static final List<Storage.StorageType> MOUNTABLE_STORAGE_TYPES = new ArrayList<>();

    static {
        // Order of storage type.
        MOUNTABLE_STORAGE_TYPES.add(Storage.StorageType.EXTERNAL_CARD);
        MOUNTABLE_STORAGE_TYPES.add(Storage.StorageType.INTERNAL);
    }

    /**
     * Has no body; calling it only forces class initialization, which runs the static block that
     * fills MOUNTABLE_STORAGE_TYPES.
     */
    public static void preload() {
    }

    public static String getVolumeState(Storage.StorageType type, Context context) {
        // Stays MEDIA_REMOVED when no per-volume directory maps to the requested type, for example
        // when no card is inserted.
        String state = Environment.MEDIA_REMOVED;
        for (File file : context.getExternalFilesDirs(null)) {
            if (file != null) {
                // getExternalFilesDirs can hold null entries for volumes that are not currently
                // available, which the check above skips.
                StorageVolume volume = getStorageManager(context).getStorageVolume(file);
                if (getVolumeType(volume) == type) {
                    state = volume.getState();
                    break;
                }
            }
        }

        if (CamLog.VERBOSE) {
            CamLog.d("getVolumeState type: " + type + " = " + state);
        }

        return state;
    }

    public static StorageType getStorageType(StorageVolume volume, String path, Context context) {
        StorageType type = StorageType.UNKNOWN;
        if (CamLog.VERBOSE) {
            CamLog.d("getStorageType: " + path);
        }

        // A null path gives UNKNOWN even when a volume is passed in.
        if (path == null) {
            return type;
        }

        // The path is used only when no volume is given; a given volume takes precedence over the
        // path.
        if (volume == null) {
            File file = new File(path);
            volume = getStorageManager(context).getStorageVolume(file);
        }

        type = getVolumeType(volume);

        if (CamLog.VERBOSE) {
            CamLog.d("getStorageType: " + type);
        }

        return type;
    }

    public static String getPathFromType(StorageType type, Context context) {
        // Returns the app-specific directory on the matching volume, not the volume root, or null
        // when no volume of that type has one.
        for (File file : context.getExternalFilesDirs(null)) {
            if (file != null && getVolumeType(getStorageManager(context).getStorageVolume(file)) == type) {
                return file.getPath();
            }
        }

        return null;
    }

    public static StorageType getOneShotStorageTypeFromUri(Uri uri, Context context) {
        if (CamLog.VERBOSE) {
            CamLog.d("getOneShotStorageTypeFromUri uri: " + uri);
        }

        // INTERNAL is the default for any URI that is neither a file URI nor a content URI with
        // the media authority, and also when the resolved volume is neither emulated nor
        // removable.
        StorageType type = StorageType.INTERNAL;
        if (uri == null) {
            if (CamLog.VERBOSE) {
                CamLog.d("uri: null");
            }
            return StorageType.UNKNOWN;
        }
        if (uri.getPath() == null) {
            if (CamLog.VERBOSE) {
                CamLog.d("getPath(): null");
            }
            return StorageType.UNKNOWN;
        }

        if ("file".equalsIgnoreCase(uri.getScheme())) {
            File file = new File(uri.getPath());
            StorageVolume volume = getStorageManager(context).getStorageVolume(file);
            if (volume.isEmulated() || volume.isRemovable()) {
                type = getVolumeType(volume);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme()) && "media".equalsIgnoreCase(uri.getAuthority())) {
            // Uses the StorageManager overload that resolves a MediaStore content URI to its
            // volume.
            StorageVolume volume = getStorageManager(context).getStorageVolume(uri);
            if (volume.isEmulated() || volume.isRemovable()) {
                type = getVolumeType(volume);
            }
        }

        if (CamLog.VERBOSE) {
            CamLog.d("getOneShotStorageTypeFromUri type: " + type);
        }

        return type;
    }

    private static StorageManager getStorageManager(Context context) {
        return (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    public static StorageType getVolumeType(String volumeName, Context context) {
        StorageType type = StorageType.UNKNOWN;
        // The primary external volume always maps to INTERNAL without touching StorageManager.
        if (volumeName.equals(MediaStore.VOLUME_EXTERNAL_PRIMARY)) {
            type = StorageType.INTERNAL;
        } else {
            // Match the media volume name against the normalized UUID of each mounted volume.
            for (File file : context.getExternalFilesDirs(null)) {
                if (file != null) {
                    StorageVolume volume = getStorageManager(context).getStorageVolume(file);
                    // MediaStore names non-primary volumes by their lowercase UUID, so the volume
                    // UUID is lowercased before comparing; a volume with a null UUID never
                    // matches.
                    if (Objects.equals(normalizeUuid(volume.getUuid()), volumeName)) {
                        return getVolumeType(volume);
                    }
                }
            }
        }
        return type;
    }

    /**
     * Gives the MediaStore volume name to use for a type: the fixed primary name for INTERNAL,
     * otherwise the external volume name equal to the lowercased UUID of the volume of that type;
     * stays null when nothing matches.
     */
    public static String getVolume(StorageType type, Context context) {
        String volume = null;
        if (type == StorageType.INTERNAL) {
            volume = MediaStore.VOLUME_EXTERNAL_PRIMARY;
        } else {
            for (String tempVolume : MediaStore.getExternalVolumeNames(context)) {
                // The loop has no break, so if several names matched the last one would be
                // returned.
                if (Objects.equals(normalizeUuid(getVolumeUuid(type, context)), tempVolume)) {
                    volume = tempVolume;
                }
            }
        }
        return volume;
    }

    private static String normalizeUuid(String uuid) {
        // Locale.US keeps the lowercasing independent of the device language.
        return uuid != null ? uuid.toLowerCase(Locale.US) : null;
    }

    public static String getVolumeUuid(StorageType type, Context context) {
        String uuid = null;
        for (File file : context.getExternalFilesDirs(null)) {
            if (file != null) {
                StorageVolume volume = getStorageManager(context).getStorageVolume(file);
                if (getVolumeType(volume) == type) {
                    uuid = volume.getUuid();
                    break;
                }
            }
        }

        if (CamLog.VERBOSE) {
            CamLog.d("getVolumeUuid : " + uuid);
        }

        return uuid;
    }

    /**
     * Only isPrimary decides the type, so any non-primary volume is reported as EXTERNAL_CARD
     * whether or not it is removable.
     */
    private static StorageType getVolumeType(StorageVolume volume) {
        if (volume == null) {
            return StorageType.UNKNOWN;
        } else if (volume.isPrimary()) {
            return StorageType.INTERNAL;
        } else {
            return StorageType.EXTERNAL_CARD;
        }
    }

    public static List<StorageType> getMountableStorageTypes() {
        return MOUNTABLE_STORAGE_TYPES;
    }

    /**
     * True as soon as any app-specific directory lies on removable storage; null entries for
     * unavailable volumes are skipped.
     */
    public static boolean isExistRemovableStorage(Context context) {
        for (File file : context.getExternalFilesDirs(null)) {
            if (file != null && Environment.isExternalStorageRemovable(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the URI resolves to at least one row; a null cursor, an empty result or a
     * RuntimeException from the provider all give false.
     */
    public static boolean exists(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                cursor.close();
                return true;
            }
        } catch (RuntimeException e) {
            CamLog.w("exists not found", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public static boolean updateBurstCaptureName(String fullPath) {
        CrQueryParameter itemQueryParam =  new CrQueryParameter();
        itemQueryParam.projection = new String[] { MediaStore.Images.ImageColumns._ID };
        // For "/DCIM/Camera/DSC_0001.JPG" this gives relativePath "DCIM/Camera/" (leading
        // separator dropped, trailing one kept, as MediaStore stores RELATIVE_PATH) and fileName
        // "DSC_0001.JPG".
        String relativePath = fullPath.substring(1, fullPath.lastIndexOf(File.separator) + 1);
        String fileName = fullPath.substring(fullPath.lastIndexOf(File.separator) + 1);
        // Single quotes are doubled because the values are spliced into the SQL text rather than
        // bound as arguments.
        itemQueryParam.where = String.format(Locale.US,"%s like '%s' AND %s like '%s'", MediaStore.MediaColumns.RELATIVE_PATH, relativePath.replace("'", "''"), MediaStore.MediaColumns.DISPLAY_NAME, fileName.replace("'", "''"));

        ContentResolver resolver = CameraApplication.getContext().getContentResolver();
        // Only the primary volume's image collection is searched, so a file on a card is never
        // found here.
        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Cursor queryTargetCursor = PhotoStackQueryHelper.crQuery(resolver, collection, itemQueryParam);
        if (queryTargetCursor != null) {
            try {
                // Only the first matching row is renamed.
                if (queryTargetCursor.moveToFirst()) {
                    String id = queryTargetCursor.getString(queryTargetCursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    Uri desUri = Uri.withAppendedPath(Uri.parse(collection.toString()), "" + id);

                    if (desUri != null) {
                        String extention = ".JPG";
                        // Removes the last four characters and appends "_COVER.JPG", so
                        // "DSC_0001.JPG" becomes "DSC_0001_COVER.JPG".
                        String newFileName = fileName.substring(0, fileName.length() - extention.length()) + "_COVER.JPG";
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName);
                        // True is returned only when the provider reports at least one row
                        // updated.
                        int updateCount = resolver.update(desUri, values, null, null);

                        if (updateCount > 0) {
                            return true;
                        }
                    }
                }
            } finally {
                queryTargetCursor.close();
            }
        }
        return false;
    }

    /**
     * Deletes the MediaStore video row whose relative path and display name match fullPath, on the
     * volume of the given storage type; gives up with an error log when that type has no
     * MediaStore volume.
     */
    public static void deleteVideoFile(StorageType storageType, String fullPath) {
        String volume = getVolume(storageType, CameraApplication.getContext());
        if (volume == null) {
            CamLog.e("Unable to delete file.");
            return;
        }

        // Including pending items lets this remove a recording whose IS_PENDING flag has not been
        // cleared yet.
        Uri collection = MediaStore.setIncludePending(MediaStore.Video.Media.getContentUri(volume));
        String relativePath = fullPath.substring(1, fullPath.lastIndexOf(File.separator) + 1);
        String fileName = fullPath.substring(fullPath.lastIndexOf(File.separator) + 1);
        ContentResolver resolver = CameraApplication.getContext().getContentResolver();
        // Values are bound as selection arguments here; with LIKE, any "_" or "%" in the name
        // still acts as a wildcard.
        int deleteCount = resolver.delete(
                collection,
                String.format(Locale.US,"%s like ? AND %s like ?", MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME),
                new String[] { relativePath, fileName });
        // Anything other than exactly one deleted row, including zero or several, is logged as a
        // failure.
        if (deleteCount != 1) {
            CamLog.e("Unable to delete file.");
            return;
        }
        CamLog.e("outputFile delete success");
    }

    public static class GetStatFsTask implements Callable<StatFs> {

        /**
         * Path whose file system StatFs reports on; the constructor guarantees it is non-null.
         */
        private final String mPath;

        public GetStatFsTask(String path) {
            // Rejecting null here makes a bad path fail when the task is built instead of later
            // inside call.
            if (path == null) {
                throw new IllegalArgumentException("Target path is null.");
            }
            mPath = path;
        }

        @Override
        public StatFs call() {
            StatFs statFs = null;
            try {
                statFs = new StatFs(mPath);
            } catch (IllegalArgumentException e) {
                // create StatFs failed.
                CamLog.e("Create StatFs failed.", e);
            }
            return statFs;
        }
    }

    /**
     * Stops at the first DCIM directory on a volume of the given type, so only that one directory
     * is tested; it must both report canWrite and accept a real temporary file.
     */
    public static boolean checkWritable(StorageType type, Context context) {
        boolean writable = false;
        for (File file : context.getExternalFilesDirs(Environment.DIRECTORY_DCIM)) {
            if (file != null && getVolumeType(
                    getStorageManager(context).getStorageVolume(file)) == type) {
                if (file.canWrite() && checkStorageWritable(file.getPath())) {
                    writable = true;
                }
                break;
            }
        }
        return writable;
    }

    private static boolean checkStorageWritable(String path) {

        File tempFile = null;
        // The current time in milliseconds gives a prefix well over the three characters
        // createTempFile requires.
        String write_test = String.valueOf(new Date().getTime());
        boolean result = false;

        if (path != null) {
            try {
                tempFile = File.createTempFile(write_test, null, new File(path));
                // Success means the file was created; any failure to create it leaves result
                // false.
                result = true;
            } catch (IllegalArgumentException e) {
                CamLog.e("Failed createTempFile() parameter error : " + path);
            } catch (IOException e) {
                CamLog.e("Failed createTempFile() : " + path);
            } catch (SecurityException e) {
                CamLog.e("Failed createTempFile() not allowed : " + path);
            }
        }

        try {
            // The probe file is always removed afterwards, and a failed removal is only logged
            // without changing the result.
            if (tempFile != null && !tempFile.delete()) {
                CamLog.e("tempFile delete error");
            }
        } catch (SecurityException e) {
            CamLog.e("Failed delete() not allowed");
        }
        return result;
    }

    /**
     * Setting IS_PENDING to 0 ends the pending state so the saved item becomes visible to other
     * apps; a null URI is ignored and an IllegalArgumentException from the provider is only
     * logged.
     */
    public static void releasePending(Uri uri) {
        if (uri != null) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                CameraApplication.getContext().getContentResolver().update(uri, values, null, null);
            } catch (IllegalArgumentException e) {
                CamLog.e("Failed update item: " + uri);
                CamLog.e("Failed update exception: " + e);
            }
        }
    }
}
