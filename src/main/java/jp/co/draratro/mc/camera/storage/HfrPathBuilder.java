/*
 * Builds a unique relative path for a high-frame-rate video under DCIM/Camera/120FPS_VIDEO, naming
 * it from the capture time plus a caller-given suffix. Each candidate is checked against
 * MediaStore on the chosen storage volume. If an entry with the same volume, relative path and
 * display name exists, the time is moved one second later and tried again, up to ten times. A
 * separate static check matches file paths by their name pattern.
 */
package jp.co.draratro.mc.camera.storage;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.mediasaving.updator.CrQueryParameter;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.contentsview.PhotoStackQueryHelper;

public class HfrPathBuilder extends BasePathBuilder {
    private static final int RETRY_COUNT = 10;
    private static final String DIR_NAME_FREE_WORD_XPERIA_HFR = DIR_NAME_FREE_WORD_XPERIA + File.separator + "120FPS_VIDEO";
    /**
     * Matches a path ending in a slash, a name of FILE_NAME_DATE_FORMAT's digits (eight, an
     * underscore, nine) and an mp4 extension at the very end of input, ignoring case.
     */
    private static final Pattern mHighFrameRateDetector = Pattern.compile("/\\d{8}_\\d{9}.mp4\\z", Pattern.CASE_INSENSITIVE);
    private final String mSuffix;

    public HfrPathBuilder(String suffix) {
        mSuffix = suffix;
    }

    public String get(long createdDate, Storage.StorageType storageType) {
        Calendar calendar = Calendar.getInstance();
        // The ten attempts cover createdDate through createdDate plus nine seconds.
        for (int tryCount = 0; tryCount < RETRY_COUNT; tryCount++) {
            // Increase a second each tryCount to try different filename
            calendar.setTimeInMillis(createdDate + tryCount * 1000);
            // Locale.US keeps the digits ASCII whatever the device locale is.
            String dirName = new SimpleDateFormat(FILE_NAME_DATE_FORMAT, Locale.US).format(calendar.getTime());
            String genPath = File.separator + Environment.DIRECTORY_DCIM
                    + File.separator + DIR_NAME_FREE_WORD_XPERIA_HFR
                    + File.separator + dirName + mSuffix;

            CrQueryParameter crQueryParameter = new CrQueryParameter();
            crQueryParameter.projection = new String[] {MediaStore.MediaColumns._ID };
            String volume = StorageUtil.getVolume(storageType, CameraApplication.getContext());
            // For "/DCIM/Camera/120FPS_VIDEO/NAME" this gives dirPath "DCIM/Camera/120FPS_VIDEO/"
            // (no leading slash, trailing slash kept), matching the MediaStore relative path form,
            // and fName "NAME".
            String dirPath = genPath.substring(1, genPath.lastIndexOf(File.separator) + 1);
            String fName = genPath.substring(genPath.lastIndexOf(File.separator) + 1);
            crQueryParameter.where = String.format(Locale.US,
                    "%s like '%s' AND %s like '%s' AND %s like '%s'",
                    MediaStore.MediaColumns.VOLUME_NAME, volume,
                    MediaStore.MediaColumns.RELATIVE_PATH, dirPath,
                    MediaStore.MediaColumns.DISPLAY_NAME, fName);
            Cursor cursor = PhotoStackQueryHelper.crQuery(
                    CameraApplication.getContext().getContentResolver(),
                    MediaStore.Video.Media.getContentUri(volume),
                    crQueryParameter);

            // A null cursor counts as no match, so the path is returned without confirmation.
            if (cursor != null && cursor.getCount() > 0) {
                CamLog.w("Generated path already exists. Try to generate next path. tryCount:" + tryCount);
                cursor.close();
                continue;
            } else if (cursor != null) {
                cursor.close();
            }
            if (CamLog.VERBOSE) {
                CamLog.d("Generate path:" + genPath);
            }
            return genPath;
        }

        // All ten timestamps collided; callers must handle null.
        CamLog.e("Failed to generate path. retry:" + RETRY_COUNT);
        return null;
    }

    public static boolean isHfrVideo(String filePath) {
        return mHighFrameRateDetector.matcher(filePath).find();
    }
}
